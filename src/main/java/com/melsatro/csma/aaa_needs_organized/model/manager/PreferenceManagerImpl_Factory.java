/*
 * Supplies PreferenceManagerImpl objects to Dagger from a PreferenceDataStore, a
 * NotificationManager and a UserAuthenticationEventBus. The providers are recorded when the
 * factory is built. On each get() call they are queried in that order, and the results pass
 * through newInstance to the PreferenceManagerImpl constructor. The javax.inject overload of
 * create adapts each argument to Dagger's Provider type before the constructor stores it.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import com.melsatro.csma.aaa_needs_organized.model.mediator.UserAuthenticationEventBus;
import com.melsatro.csma.aaa_needs_organized.persistence.PreferenceDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;



@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferenceManagerImpl_Factory implements Factory<PreferenceManagerImpl> {
  private final Provider<PreferenceDataStore> preferenceDataStoreProvider;

  /**
   * Typed as NotificationManager rather than a concrete class, so which implementation reaches
   * PreferenceManagerImpl depends on how the provider is bound.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider;

  public PreferenceManagerImpl_Factory(
      Provider<PreferenceDataStore> preferenceDataStoreProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider) {
    this.preferenceDataStoreProvider = preferenceDataStoreProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.userAuthenticationEventBusProvider = userAuthenticationEventBusProvider;
  }

  @Override
  public PreferenceManagerImpl get() {
    // All three providers are queried on every call, and a new PreferenceManagerImpl is
    // constructed each time. If a provider throws, construction stops before the manager exists.
    return newInstance(preferenceDataStoreProvider.get(), notificationManagerProvider.get(), userAuthenticationEventBusProvider.get());
  }

  /**
   * Provider overload; Providers.a adapts each source so both create variants store Provider
   * fields.
   */
  public static PreferenceManagerImpl_Factory create(
      javax.inject.Provider<PreferenceDataStore> preferenceDataStoreProvider,
      javax.inject.Provider<NotificationManager> notificationManagerProvider,
      javax.inject.Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider) {
    return new PreferenceManagerImpl_Factory(Providers.asDaggerProvider(preferenceDataStoreProvider), Providers.asDaggerProvider(notificationManagerProvider), Providers.asDaggerProvider(userAuthenticationEventBusProvider));
  }

  public static PreferenceManagerImpl_Factory create(
      Provider<PreferenceDataStore> preferenceDataStoreProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<UserAuthenticationEventBus> userAuthenticationEventBusProvider) {
    // Direct overload: the providers are stored as given because they already match the field
    // type.
    return new PreferenceManagerImpl_Factory(preferenceDataStoreProvider, notificationManagerProvider, userAuthenticationEventBusProvider);
  }

  public static PreferenceManagerImpl newInstance(PreferenceDataStore preferenceDataStore,
      NotificationManager notificationManager,
      UserAuthenticationEventBus userAuthenticationEventBus) {
    // get() supplies its arguments in this same positional order, which must match the
    // PreferenceManagerImpl constructor.
    return new PreferenceManagerImpl(preferenceDataStore, notificationManager, userAuthenticationEventBus);
  }
}
