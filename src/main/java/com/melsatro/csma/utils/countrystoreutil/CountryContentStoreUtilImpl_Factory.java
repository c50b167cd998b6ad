/*
 * Dagger factory that builds a CountryContentStoreUtilImpl from three providers held in its
 * fields. create wraps the providers in a new factory, get resolves each provider afresh and
 * passes the results to newInstance, and newInstance just calls the constructor, so hand-written
 * code can build the object without providers.
 */
package com.melsatro.csma.utils.countrystoreutil;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.services.data.country_store.CountryContentFileData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountryContentStoreUtilImpl_Factory implements Factory<CountryContentStoreUtilImpl> {
  public final Provider<CountryContentFileData> contentFileDataProvider;

  public final Provider<ProgramManager> programManagerProvider;

  public final Provider<CarShareApplication> applicationProvider;

  public CountryContentStoreUtilImpl_Factory(
      Provider<CountryContentFileData> contentFileDataProvider,
      Provider<ProgramManager> programManagerProvider,
      Provider<CarShareApplication> applicationProvider) {
    this.contentFileDataProvider = contentFileDataProvider;
    this.programManagerProvider = programManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CountryContentStoreUtilImpl get() {
    // Arguments are evaluated left to right, so the content file data is requested first, then the
    // program manager, then the application; each get call asks every provider once and returns a
    // new object.
    return newInstance(contentFileDataProvider.get(), programManagerProvider.get(), applicationProvider.get());
  }

  public static CountryContentStoreUtilImpl_Factory create(
      Provider<CountryContentFileData> contentFileDataProvider,
      Provider<ProgramManager> programManagerProvider,
      Provider<CarShareApplication> applicationProvider) {
    return new CountryContentStoreUtilImpl_Factory(contentFileDataProvider, programManagerProvider, applicationProvider);
  }

  /**
   * Takes already-resolved values and does no null checks of its own.
   */
  public static CountryContentStoreUtilImpl newInstance(CountryContentFileData contentFileData,
      ProgramManager programManager, CarShareApplication application) {
    return new CountryContentStoreUtilImpl(contentFileData, programManager, application);
  }
}
