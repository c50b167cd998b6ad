/*
 * Supplies AccountSharedPrefDataStore instances to Dagger: get() pulls the application and a Gson
 * from two providers and hands both to the store's constructor through newInstance.
 */
package com.melsatro.csma.aaa_needs_organized.persistence;

import com.melsatro.csma.CarShareApplication;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import dagger.internal.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountSharedPrefDataStore_Factory implements Factory<AccountSharedPrefDataStore> {
  public final Provider applicationProvider;

  public final Provider gsonProvider;

  public AccountSharedPrefDataStore_Factory(Provider applicationProvider,
      Provider gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AccountSharedPrefDataStore get() {
    // Each call asks both providers again and builds a new store. The raw Provider results are
    // cast, so a provider that yields the wrong type fails here with ClassCastException.
    return newInstance((CarShareApplication) applicationProvider.get(), (Gson) gsonProvider.get());
  }

  public static AccountSharedPrefDataStore_Factory create(
      Provider applicationProvider, Provider gsonProvider) {
    return new AccountSharedPrefDataStore_Factory(applicationProvider, gsonProvider);
  }

  public static AccountSharedPrefDataStore newInstance(CarShareApplication application, Gson gson) {
    return new AccountSharedPrefDataStore(application, gson);
  }
}
