/*
 * Produces the URL file data on request. get() fetches the application and the APM object from
 * their providers and passes both to the module's loadUrlFileData. The constructor and create()
 * only store these three references.
 */
package com.melsatro.csma.injection;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.services.data.url_store.UrlFileData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CarShareApplicationModule_UrlFileFactory implements Factory<UrlFileData> {
  public final CarShareApplicationModule module;

  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<CarShareApm> apmProvider;

  public CarShareApplicationModule_UrlFileFactory(CarShareApplicationModule module,
      Provider<CarShareApplication> applicationProvider, Provider<CarShareApm> apmProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.apmProvider = apmProvider;
  }

  @Override
  public UrlFileData get() {
    // The application provider is called before the APM provider. Each call repeats the whole
    // load, so any reuse of the data has to come from outside this class.
    return proxyProvideUrlFile(module, applicationProvider.get(), apmProvider.get());
  }

  public static CarShareApplicationModule_UrlFileFactory create(
      CarShareApplicationModule module, Provider<CarShareApplication> applicationProvider,
      Provider<CarShareApm> apmProvider) {
    return new CarShareApplicationModule_UrlFileFactory(module, applicationProvider, apmProvider);
  }

  /**
   * Static so the load can run with values already in hand. A null from loadUrlFileData becomes a
   * NullPointerException here.
   */
  public static UrlFileData proxyProvideUrlFile(CarShareApplicationModule instance,
      CarShareApplication application, CarShareApm apm) {
    return Preconditions.checkNotNullFromProvides(instance.loadUrlFileData(application, apm));
  }
}
