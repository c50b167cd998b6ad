/*
 * Supplies NotificationManagerImpl objects to Dagger from a single CarShareApplication provider.
 * The provider is stored when the factory is built and is asked for the application on each get()
 * call, which then constructs a new manager through newInstance. The two create overloads differ
 * only in accepting a Dagger provider or a javax.inject provider, and the latter is adapted before
 * storage.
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
public final class NotificationManagerImpl_Factory implements Factory<NotificationManagerImpl> {
  private final Provider<CarShareApplication> carShareApplicationProvider;

  public NotificationManagerImpl_Factory(
      Provider<CarShareApplication> carShareApplicationProvider) {
    this.carShareApplicationProvider = carShareApplicationProvider;
  }

  @Override
  public NotificationManagerImpl get() {
    // A new NotificationManagerImpl is built on each call. Whether every instance sees the same
    // application object is decided by the provider.
    return newInstance(carShareApplicationProvider.get());
  }

  /**
   * Provider overload; the source is adapted with Providers.a so the stored field is always
   * a Provider.
   */
  public static NotificationManagerImpl_Factory create(
      javax.inject.Provider<CarShareApplication> carShareApplicationProvider) {
    return new NotificationManagerImpl_Factory(Providers.asDaggerProvider(carShareApplicationProvider));
  }

  public static NotificationManagerImpl_Factory create(
      Provider<CarShareApplication> carShareApplicationProvider) {
    // Direct overload: the provider already has the field's type, so it is stored as given.
    return new NotificationManagerImpl_Factory(carShareApplicationProvider);
  }

  public static NotificationManagerImpl newInstance(CarShareApplication carShareApplication) {
    return new NotificationManagerImpl(carShareApplication);
  }
}
