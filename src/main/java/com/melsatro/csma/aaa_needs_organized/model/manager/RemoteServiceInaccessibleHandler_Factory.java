/*
 * Builds RemoteServiceInaccessibleHandler objects for Dagger, and the only dependency is the
 * CarShareApplication. create wraps or keeps the application provider. get resolves it and passes
 * it to newInstance, which runs the handler's constructor. One handler is made per get call.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import com.melsatro.csma.CarShareApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;



@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteServiceInaccessibleHandler_Factory implements Factory<RemoteServiceInaccessibleHandler> {
   private final Provider<CarShareApplication> carShareApplicationProvider;

   public RemoteServiceInaccessibleHandler_Factory(
         Provider<CarShareApplication> carShareApplicationProvider) {
      this.carShareApplicationProvider = carShareApplicationProvider;
   }

   /**
    * The application provider is asked again on each call. Whether that returns one shared
    * application object depends on the provider, not on this factory.
    */
   @Override
   public RemoteServiceInaccessibleHandler get() {
      return newInstance(carShareApplicationProvider.get());
   }

   /**
    * Wraps a Provider with Providers.a. The overload below takes a Provider and keeps it as
    * given.
    */
   public static RemoteServiceInaccessibleHandler_Factory create(
         javax.inject.Provider<CarShareApplication> carShareApplicationProvider) {
      return new RemoteServiceInaccessibleHandler_Factory(Providers.asDaggerProvider(carShareApplicationProvider));
   }

   /**
    * Takes the Dagger Provider type directly and stores it without wrapping.
    */
   public static RemoteServiceInaccessibleHandler_Factory create(
         Provider<CarShareApplication> carShareApplicationProvider) {
      return new RemoteServiceInaccessibleHandler_Factory(carShareApplicationProvider);
   }

   /**
    * Static entry point that builds a handler from an application object already in hand.
    */
   public static RemoteServiceInaccessibleHandler newInstance(
         CarShareApplication carShareApplication) {
      return new RemoteServiceInaccessibleHandler(carShareApplication);
   }
}
