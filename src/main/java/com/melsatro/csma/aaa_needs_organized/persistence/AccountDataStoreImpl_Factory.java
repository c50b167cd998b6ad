/*
 * Implements Dagger's Factory for AccountDataStoreImpl from a CarShareApplication source and a
 * Gson source. Each get() builds a new store from one value of each.
 */
package com.melsatro.csma.aaa_needs_organized.persistence;

import com.melsatro.csma.CarShareApplication;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountDataStoreImpl_Factory implements Factory<AccountDataStoreImpl> {
  // Public and final: other code may read this source but cannot replace it after construction.
  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<Gson> gsonProvider;

  public AccountDataStoreImpl_Factory(Provider<CarShareApplication> applicationProvider,
      Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AccountDataStoreImpl get() {
    // The application value is requested before the Gson value, in constructor order.
    return newInstance(applicationProvider.get(), gsonProvider.get());
  }

  public static AccountDataStoreImpl_Factory create(
      Provider<CarShareApplication> applicationProvider, Provider<Gson> gsonProvider) {
    // Only overload here, so callers must already hold dagger.internal.Provider sources.
    return new AccountDataStoreImpl_Factory(applicationProvider, gsonProvider);
  }

  public static AccountDataStoreImpl newInstance(CarShareApplication application, Gson gson) {
    return new AccountDataStoreImpl(application, gson);
  }
}
