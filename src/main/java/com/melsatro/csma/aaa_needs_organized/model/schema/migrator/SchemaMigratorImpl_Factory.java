/*
 * Builds SchemaMigratorImpl objects for Dagger from two providers, one for the application and one
 * for the schema data store. Either create overload makes a factory that keeps both providers in
 * final fields. Each get call then asks both providers for a value and hands the pair to
 * newInstance, which calls the constructor. The factory caches nothing itself, so whether get
 * returns a shared object or a new one depends only on the providers it was given.
 */
package com.melsatro.csma.aaa_needs_organized.model.schema.migrator;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.persistence.SchemaDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;



@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SchemaMigratorImpl_Factory implements Factory<SchemaMigratorImpl> {
  /**
   * Queried again on every get call, so the application value is never fixed when the factory is
   * built.
   */
  private final Provider<CarShareApplication> carShareApplicationProvider;

  private final Provider<SchemaDataStore> schemaDataStoreProvider;

  public SchemaMigratorImpl_Factory(Provider<CarShareApplication> carShareApplicationProvider,
      Provider<SchemaDataStore> schemaDataStoreProvider) {
    this.carShareApplicationProvider = carShareApplicationProvider;
    this.schemaDataStoreProvider = schemaDataStoreProvider;
  }

  @Override
  public SchemaMigratorImpl get() {
    return newInstance(carShareApplicationProvider.get(), schemaDataStoreProvider.get());
  }

  /**
   * Overload for untyped Provider arguments; each is wrapped by Providers.a into a dagger
   * Provider before the factory is built.
   */
  public static SchemaMigratorImpl_Factory create(
      javax.inject.Provider<CarShareApplication> carShareApplicationProvider,
      javax.inject.Provider<SchemaDataStore> schemaDataStoreProvider) {
    return new SchemaMigratorImpl_Factory(Providers.asDaggerProvider(carShareApplicationProvider), Providers.asDaggerProvider(schemaDataStoreProvider));
  }

  /**
   * Used when the caller already holds Dagger's own Provider type, so the providers are stored as
   * given with no wrapping.
   */
  public static SchemaMigratorImpl_Factory create(
      Provider<CarShareApplication> carShareApplicationProvider,
      Provider<SchemaDataStore> schemaDataStoreProvider) {
    return new SchemaMigratorImpl_Factory(carShareApplicationProvider, schemaDataStoreProvider);
  }

  /**
   * Skips the providers and passes the two arguments straight to the constructor; neither is
   * checked for null here.
   */
  public static SchemaMigratorImpl newInstance(CarShareApplication carShareApplication,
      SchemaDataStore schemaDataStore) {
    return new SchemaMigratorImpl(carShareApplication, schemaDataStore);
  }
}
