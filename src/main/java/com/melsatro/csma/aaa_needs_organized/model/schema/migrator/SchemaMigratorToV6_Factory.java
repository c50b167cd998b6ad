/*
 * Implements Dagger's Factory for SchemaMigratorToV6 from a single CarShareApplication source.
 * Each get() reads that source once and passes the value through newInstance to the
 * SchemaMigratorToV6 constructor, producing a new object per call.
 */
package com.melsatro.csma.aaa_needs_organized.model.schema.migrator;

import com.melsatro.csma.CarShareApplication;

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
public final class SchemaMigratorToV6_Factory implements Factory<SchemaMigratorToV6> {
  private final Provider<CarShareApplication> carShareApplicationProvider;

  // Only keeps the source; the application is not requested until get().
  public SchemaMigratorToV6_Factory(Provider<CarShareApplication> carShareApplicationProvider) {
    this.carShareApplicationProvider = carShareApplicationProvider;
  }

  @Override
  public SchemaMigratorToV6 get() {
    return newInstance(carShareApplicationProvider.get());
  }

  // Overload for a Provider input, wrapped by Providers.a before it is stored.
  public static SchemaMigratorToV6_Factory create(
      javax.inject.Provider<CarShareApplication> carShareApplicationProvider) {
    return new SchemaMigratorToV6_Factory(Providers.asDaggerProvider(carShareApplicationProvider));
  }

  public static SchemaMigratorToV6_Factory create(
      Provider<CarShareApplication> carShareApplicationProvider) {
    // Stores a source that already has the dagger.internal.Provider type, without wrapping.
    return new SchemaMigratorToV6_Factory(carShareApplicationProvider);
  }

  public static SchemaMigratorToV6 newInstance(CarShareApplication carShareApplication) {
    // Construction path shared by get() and by callers holding an application value.
    return new SchemaMigratorToV6(carShareApplication);
  }
}
