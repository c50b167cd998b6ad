/*
 * Builds ProgramManagerImpl objects for Dagger from four injected dependencies: an account data
 * store, a program selection bus, a network error bus and the car share API. The two create
 * overloads both end in the constructor, which keeps the four providers. get then asks each
 * provider for a value and passes the results to newInstance, which calls the ProgramManagerImpl
 * constructor. The argument order must match that constructor's parameter list.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import com.melsatro.csma.aaa_needs_organized.model.mediator.NetworkErrorBus;
import com.melsatro.csma.aaa_needs_organized.model.mediator.ProgramSelectionBus;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.services.carshare.CarShareApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;



@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProgramManagerImpl_Factory implements Factory<ProgramManagerImpl> {
   /**
    * Each of the four provider fields is set once in the constructor and read on every get call.
    * The factory never caches a provider's result.
    */
   private final Provider<AccountDataStore> accountDataStoreProvider;

   private final Provider<ProgramSelectionBus> programSelectionBusProvider;

   private final Provider<NetworkErrorBus> networkErrorBusProvider;

   private final Provider<CarShareApi> carShareApiProvider;

   public ProgramManagerImpl_Factory(Provider<AccountDataStore> accountDataStoreProvider,
                                     Provider<ProgramSelectionBus> programSelectionBusProvider,
                                     Provider<NetworkErrorBus> networkErrorBusProvider,
                                     Provider<CarShareApi> carShareApiProvider) {
      this.accountDataStoreProvider = accountDataStoreProvider;
      this.programSelectionBusProvider = programSelectionBusProvider;
      this.networkErrorBusProvider = networkErrorBusProvider;
      this.carShareApiProvider = carShareApiProvider;
   }

   /**
    * The providers are resolved left to right: account data store first and car share API last. A
    * provider that throws stops construction before any later provider is asked. Every call builds
    * a new ProgramManagerImpl, so any sharing of one instance has to come from the provider that
    * wraps this factory.
    */
   @Override
   public ProgramManagerImpl get() {
      return newInstance(accountDataStoreProvider.get(), programSelectionBusProvider.get(), networkErrorBusProvider.get(), carShareApiProvider.get());
   }

   /**
    * This overload adapts Provider values through Providers.a. The Provider overload below
    * passes its providers through unchanged.
    */
   public static ProgramManagerImpl_Factory create(
         javax.inject.Provider<AccountDataStore> accountDataStoreProvider,
         javax.inject.Provider<ProgramSelectionBus> programSelectionBusProvider,
         javax.inject.Provider<NetworkErrorBus> networkErrorBusProvider,
         javax.inject.Provider<CarShareApi> carShareApiProvider) {
      return new ProgramManagerImpl_Factory(Providers.asDaggerProvider(accountDataStoreProvider), Providers.asDaggerProvider(programSelectionBusProvider), Providers.asDaggerProvider(networkErrorBusProvider), Providers.asDaggerProvider(carShareApiProvider));
   }

   /**
    * Used when the caller already holds Dagger's own Provider type, so no adapting is needed.
    */
   public static ProgramManagerImpl_Factory create(
         Provider<AccountDataStore> accountDataStoreProvider,
         Provider<ProgramSelectionBus> programSelectionBusProvider,
         Provider<NetworkErrorBus> networkErrorBusProvider,
         Provider<CarShareApi> carShareApiProvider) {
      return new ProgramManagerImpl_Factory(accountDataStoreProvider, programSelectionBusProvider, networkErrorBusProvider, carShareApiProvider);
   }

   /**
    * Static so that code other than the factory can build a ProgramManagerImpl from values it
    * already has, with no providers involved.
    */
   public static ProgramManagerImpl newInstance(AccountDataStore accountDataStore,
                                                ProgramSelectionBus programSelectionBus,
                                                NetworkErrorBus networkErrorBus, CarShareApi carShareApi) {
      return new ProgramManagerImpl(accountDataStore, programSelectionBus, networkErrorBus, carShareApi);
   }
}
