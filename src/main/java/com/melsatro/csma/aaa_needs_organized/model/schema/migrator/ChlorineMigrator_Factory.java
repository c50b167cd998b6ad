/*
 * Implements Dagger's Factory for ChlorineMigrator using two sources, the CarShareApplication and
 * an AccountDataStore. The sources are stored once. Each get() pulls one value from each and
 * passes them to newInstance, which calls the ChlorineMigrator constructor, so every call yields a
 * new migrator.
 */
package com.melsatro.csma.aaa_needs_organized.model.schema.migrator;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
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
public final class ChlorineMigrator_Factory implements Factory<ChlorineMigrator> {
  private final Provider<CarShareApplication> carShareApplicationProvider;

  private final Provider<AccountDataStore> accountDataStoreProvider;

  // Stores the sources without calling them; no dependency is created until get().
  public ChlorineMigrator_Factory(Provider<CarShareApplication> carShareApplicationProvider,
      Provider<AccountDataStore> accountDataStoreProvider) {
    this.carShareApplicationProvider = carShareApplicationProvider;
    this.accountDataStoreProvider = accountDataStoreProvider;
  }

  @Override
  public ChlorineMigrator get() {
    // The application is requested before the account store, the same order the constructor takes
    // them in.
    return newInstance(carShareApplicationProvider.get(), accountDataStoreProvider.get());
  }

  // Overload for Provider inputs, each wrapped by Providers.a. The first argument is the
  // application source and the second is the account store source.
  public static ChlorineMigrator_Factory create(
      javax.inject.Provider<CarShareApplication> carShareApplicationProvider,
      javax.inject.Provider<AccountDataStore> accountDataStoreProvider) {
    return new ChlorineMigrator_Factory(Providers.asDaggerProvider(carShareApplicationProvider), Providers.asDaggerProvider(accountDataStoreProvider));
  }

  // Stores dagger.internal.Provider sources as given, with no asDaggerProvider wrapping.
  public static ChlorineMigrator_Factory create(
      Provider<CarShareApplication> carShareApplicationProvider,
      Provider<AccountDataStore> accountDataStoreProvider) {
    return new ChlorineMigrator_Factory(carShareApplicationProvider, accountDataStoreProvider);
  }

  // Builds a migrator straight from ready values, skipping both sources; get() relies on it.
  public static ChlorineMigrator newInstance(CarShareApplication carShareApplication,
      AccountDataStore accountDataStore) {
    return new ChlorineMigrator(carShareApplication, accountDataStore);
  }
}
