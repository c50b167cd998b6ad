/*
 * Implements Dagger's Factory for Helium1Migrator from an AccountDataStore source and a
 * SchemaDataStore source. A constructor or create overload keeps both sources. Every get() fetches
 * one value from each and hands them to newInstance, which calls the Helium1Migrator constructor.
 * No result is cached, so each get() returns a new migrator.
 */
package com.melsatro.csma.aaa_needs_organized.model.schema.migrator;

import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.SchemaDataStore;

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
public final class Helium1Migrator_Factory implements Factory<Helium1Migrator> {
  private final Provider<AccountDataStore> accountDataStoreProvider;

  private final Provider<SchemaDataStore> schemaDataStoreProvider;

  // Keeps the sources uncalled until get(); neither is null-checked here.
  public Helium1Migrator_Factory(Provider<AccountDataStore> accountDataStoreProvider,
      Provider<SchemaDataStore> schemaDataStoreProvider) {
    this.accountDataStoreProvider = accountDataStoreProvider;
    this.schemaDataStoreProvider = schemaDataStoreProvider;
  }

  @Override
  public Helium1Migrator get() {
    // The account store is fetched first and the schema store second; if the first source throws,
    // the second is never called.
    return newInstance(accountDataStoreProvider.get(), schemaDataStoreProvider.get());
  }

  // Overload for Provider inputs, each wrapped by Providers.a. The account source comes
  // first and the schema source second.
  public static Helium1Migrator_Factory create(
      javax.inject.Provider<AccountDataStore> accountDataStoreProvider,
      javax.inject.Provider<SchemaDataStore> schemaDataStoreProvider) {
    return new Helium1Migrator_Factory(Providers.asDaggerProvider(accountDataStoreProvider), Providers.asDaggerProvider(schemaDataStoreProvider));
  }

  public static Helium1Migrator_Factory create(
      Provider<AccountDataStore> accountDataStoreProvider,
      Provider<SchemaDataStore> schemaDataStoreProvider) {
    // Stores the dagger.internal.Provider sources directly, keeping the account-then-schema order.
    return new Helium1Migrator_Factory(accountDataStoreProvider, schemaDataStoreProvider);
  }

  public static Helium1Migrator newInstance(AccountDataStore accountDataStore,
      SchemaDataStore schemaDataStore) {
    // Used by get(); also lets a caller build a migrator from values it already holds.
    return new Helium1Migrator(accountDataStore, schemaDataStore);
  }
}
