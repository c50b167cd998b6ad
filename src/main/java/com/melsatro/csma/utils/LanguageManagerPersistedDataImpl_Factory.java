/*
 * Constructs LanguageManagerPersistedDataImpl from the CarShareApplication alone. Each get call
 * fetches the application from the stored provider and passes it to newInstance, which calls the
 * constructor. create is equivalent to calling this factory's constructor.
 */
package com.melsatro.csma.utils;

import com.melsatro.csma.CarShareApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LanguageManagerPersistedDataImpl_Factory implements Factory<LanguageManagerPersistedDataImpl> {
  public final Provider<CarShareApplication> applicationProvider;

  public LanguageManagerPersistedDataImpl_Factory(
      Provider<CarShareApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LanguageManagerPersistedDataImpl get() {
    // No instance is kept, so two get calls return two distinct objects even if the provider
    // returns the same application both times.
    return newInstance(applicationProvider.get());
  }

  public static LanguageManagerPersistedDataImpl_Factory create(
      Provider<CarShareApplication> applicationProvider) {
    return new LanguageManagerPersistedDataImpl_Factory(applicationProvider);
  }

  public static LanguageManagerPersistedDataImpl newInstance(CarShareApplication application) {
    return new LanguageManagerPersistedDataImpl(application);
  }
}
