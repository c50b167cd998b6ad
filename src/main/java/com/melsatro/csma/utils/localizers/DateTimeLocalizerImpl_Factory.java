/*
 * Dagger factory that builds a DateTimeLocalizerImpl from the application, obtained through a
 * provider each time get runs, so every call returns a new instance.
 */
package com.melsatro.csma.utils.localizers;

import com.melsatro.csma.CarShareApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DateTimeLocalizerImpl_Factory implements Factory<DateTimeLocalizerImpl> {
  public final Provider<CarShareApplication> applicationProvider;

  /**
   * Only stores the provider; the application is not requested until get is called.
   */
  public DateTimeLocalizerImpl_Factory(Provider<CarShareApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DateTimeLocalizerImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static DateTimeLocalizerImpl_Factory create(
      Provider<CarShareApplication> applicationProvider) {
    return new DateTimeLocalizerImpl_Factory(applicationProvider);
  }

  /**
   * Used by get and available to callers that already hold the application.
   */
  public static DateTimeLocalizerImpl newInstance(CarShareApplication application) {
    return new DateTimeLocalizerImpl(application);
  }
}
