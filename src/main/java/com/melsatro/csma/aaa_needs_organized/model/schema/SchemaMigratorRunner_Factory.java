/*
 * Implements Dagger's Factory for SchemaMigratorRunner, holding four dependency sources: a
 * SchemaDataStore and three migrators. A constructor or one of two create overloads stores the
 * sources. Each get() then asks every source for one value and passes the four values to
 * newInstance, which calls the SchemaMigratorRunner constructor. Nothing is cached here, so each
 * get() builds a new runner. Whether the dependencies themselves are shared depends on the sources
 * passed in.
 */
package com.melsatro.csma.aaa_needs_organized.model.schema;

import com.melsatro.csma.aaa_needs_organized.model.schema.migrator.ChlorineMigrator;
import com.melsatro.csma.aaa_needs_organized.model.schema.migrator.Helium1Migrator;
import com.melsatro.csma.aaa_needs_organized.model.schema.migrator.SchemaMigratorToV6;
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
public final class SchemaMigratorRunner_Factory implements Factory<SchemaMigratorRunner> {
  private final Provider<SchemaDataStore> schemaDataStoreProvider;

  private final Provider<SchemaMigratorToV6> schemaMigratorToV6Provider;

  private final Provider<ChlorineMigrator> chlorineMigratorProvider;

  private final Provider<Helium1Migrator> helium1MigratorProvider;

  // Only stores the sources and asks none of them for a value, so building the factory never
  // creates a dependency. No source is checked for null; a null one shows up as a
  // NullPointerException only when get() runs.
  public SchemaMigratorRunner_Factory(
      Provider<SchemaDataStore> schemaDataStoreProvider,
      Provider<SchemaMigratorToV6> schemaMigratorToV6Provider,
      Provider<ChlorineMigrator> chlorineMigratorProvider,
      Provider<Helium1Migrator> helium1MigratorProvider) {
    this.schemaDataStoreProvider = schemaDataStoreProvider;
    this.schemaMigratorToV6Provider = schemaMigratorToV6Provider;
    this.chlorineMigratorProvider = chlorineMigratorProvider;
    this.helium1MigratorProvider = helium1MigratorProvider;
  }

  @Override
  public SchemaMigratorRunner get() {
    // Java evaluates the arguments left to right, so the schema store is obtained first and the
    // Helium1Migrator last. If any source throws, the later sources are not called and no runner
    // is built.
    return newInstance(schemaDataStoreProvider.get(), schemaMigratorToV6Provider.get(), chlorineMigratorProvider.get(), helium1MigratorProvider.get());
  }

  // Overload that takes Provider values and passes each through Providers.a before storing
  // it. The argument order must stay the same as in the typed overload.
  public static SchemaMigratorRunner_Factory create(
      javax.inject.Provider<SchemaDataStore> schemaDataStoreProvider,
      javax.inject.Provider<SchemaMigratorToV6> schemaMigratorToV6Provider,
      javax.inject.Provider<ChlorineMigrator> chlorineMigratorProvider,
      javax.inject.Provider<Helium1Migrator> helium1MigratorProvider) {
    return new SchemaMigratorRunner_Factory(Providers.asDaggerProvider(schemaDataStoreProvider), Providers.asDaggerProvider(schemaMigratorToV6Provider), Providers.asDaggerProvider(chlorineMigratorProvider), Providers.asDaggerProvider(helium1MigratorProvider));
  }

  // Takes sources that already have the dagger.internal.Provider type and stores them without
  // wrapping.
  public static SchemaMigratorRunner_Factory create(
      Provider<SchemaDataStore> schemaDataStoreProvider,
      Provider<SchemaMigratorToV6> schemaMigratorToV6Provider,
      Provider<ChlorineMigrator> chlorineMigratorProvider,
      Provider<Helium1Migrator> helium1MigratorProvider) {
    return new SchemaMigratorRunner_Factory(schemaDataStoreProvider, schemaMigratorToV6Provider, chlorineMigratorProvider, helium1MigratorProvider);
  }

  // Builds a runner from ready values without touching any source. get() goes through here, so the
  // four parameters must keep the runner constructor's order.
  public static SchemaMigratorRunner newInstance(SchemaDataStore schemaDataStore,
      SchemaMigratorToV6 schemaMigratorToV6, ChlorineMigrator chlorineMigrator,
      Helium1Migrator helium1Migrator) {
    return new SchemaMigratorRunner(schemaDataStore, schemaMigratorToV6, chlorineMigrator, helium1Migrator);
  }
}
