/*
 * Builds ReservationCache objects for Dagger from a reservation data store. The provider given to
 * create is stored by the constructor. get resolves it and passes the result to newInstance. Each
 * get call makes a new cache.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import com.melsatro.csma.aaa_needs_organized.persistence.ReservationDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;



@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReservationCache_Factory implements Factory<ReservationCache> {
   private final Provider<ReservationDataStore> dataStoreProvider;

   public ReservationCache_Factory(Provider<ReservationDataStore> dataStoreProvider) {
      this.dataStoreProvider = dataStoreProvider;
   }

   /**
    * The data store provider is asked on every call, so each new cache gets whatever store that
    * provider returns at that moment.
    */
   @Override
   public ReservationCache get() {
      return newInstance(dataStoreProvider.get());
   }

   /**
    * This overload adapts a Provider through Providers.a.
    */
   public static ReservationCache_Factory create(
         javax.inject.Provider<ReservationDataStore> dataStoreProvider) {
      return new ReservationCache_Factory(Providers.asDaggerProvider(dataStoreProvider));
   }

   /**
    * Takes Dagger's own Provider type directly and keeps it as given.
    */
   public static ReservationCache_Factory create(
         Provider<ReservationDataStore> dataStoreProvider) {
      return new ReservationCache_Factory(dataStoreProvider);
   }

   /**
    * Static so a ReservationCache can be made from a store already in hand, without going through
    * a provider.
    */
   public static ReservationCache newInstance(ReservationDataStore dataStore) {
      return new ReservationCache(dataStore);
   }
}
