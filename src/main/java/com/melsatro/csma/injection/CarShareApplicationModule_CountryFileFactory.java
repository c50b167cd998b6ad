/*
 * Produces the country content data on request. get() fetches the application and the APM object
 * from their providers, then hands both to the module's loadCountryContentFileData. A null result
 * is rejected instead of returned, so a successful call never yields null.
 */
package com.melsatro.csma.injection;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.services.data.country_store.CountryContentFileData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarShareApplicationModule_CountryFileFactory implements Factory<CountryContentFileData> {
  public final CarShareApplicationModule module;

  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<CarShareApm> apmProvider;

  public CarShareApplicationModule_CountryFileFactory(CarShareApplicationModule module,
      Provider<CarShareApplication> applicationProvider, Provider<CarShareApm> apmProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apmProvider = apmProvider;
  }

  @Override
  public CountryContentFileData get() {
    // The application is fetched before the APM object. Every call repeats both fetches and the
    // module load, with nothing cached in this class.
    return proxyProvideCountryFile(module, applicationProvider.get(), apmProvider.get());
  }

  public static CarShareApplicationModule_CountryFileFactory create(
      CarShareApplicationModule module, Provider<CarShareApplication> applicationProvider,
      Provider<CarShareApm> apmProvider) {
    return new CarShareApplicationModule_CountryFileFactory(module, applicationProvider, apmProvider);
  }

  /**
   * A NullPointerException comes from here when the module returns null, so a failed load stops at
   * this point rather than surfacing later as a null field.
   */
  public static CountryContentFileData proxyProvideCountryFile(CarShareApplicationModule instance,
      CarShareApplication application, CarShareApm apm) {
    return Preconditions.checkNotNullFromProvides(instance.loadCountryContentFileData(application, apm));
  }
}
