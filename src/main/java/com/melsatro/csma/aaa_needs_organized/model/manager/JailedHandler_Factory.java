/*
 * Supplies JailedHandler objects to Dagger, built from seven providers: the CarShareApplication,
 * an AccountManager, a NetworkErrorBus, a RenewalDataStore, an AppSession, a ProgramManager and a
 * CountryContentStoreUtil. The providers are stored at construction and not called until get().
 * get() then takes one value from each, in that order, and passes them positionally to
 * newInstance, which runs the JailedHandler constructor. Two create overloads exist: one takes
 * Dagger providers as they are, and the other converts javax.inject providers with
 * Providers.asDaggerProvider. Because the argument lists are long and positional, changing the
 * dependency set needs matching edits to the fields, constructor, both overloads, get() and
 * newInstance.
 */
package com.melsatro.csma.aaa_needs_organized.model.manager;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.AppSession;
import com.melsatro.csma.aaa_needs_organized.model.mediator.NetworkErrorBus;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalDataStore;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;



@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class JailedHandler_Factory implements Factory<JailedHandler> {
  /**
   * Application-level dependency; like the others, it is only read when get() runs.
   */
  private final Provider<CarShareApplication> appProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<NetworkErrorBus> networkErrorBusProvider;

  private final Provider<RenewalDataStore> renewalDataStoreProvider;

  private final Provider<AppSession> appSessionProvider;

  private final Provider<ProgramManager> programManagerProvider;

  private final Provider<CountryContentStoreUtil> countryContentStoreUtilProvider;

  public JailedHandler_Factory(Provider<CarShareApplication> appProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<NetworkErrorBus> networkErrorBusProvider,
      Provider<RenewalDataStore> renewalDataStoreProvider, Provider<AppSession> appSessionProvider,
      Provider<ProgramManager> programManagerProvider,
      Provider<CountryContentStoreUtil> countryContentStoreUtilProvider) {
    this.appProvider = appProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.networkErrorBusProvider = networkErrorBusProvider;
    this.renewalDataStoreProvider = renewalDataStoreProvider;
    this.appSessionProvider = appSessionProvider;
    this.programManagerProvider = programManagerProvider;
    this.countryContentStoreUtilProvider = countryContentStoreUtilProvider;
  }

  @Override
  public JailedHandler get() {
    // Seven provider calls run left to right before the constructor. If any provider throws, no
    // handler is built and the providers after it are not asked.
    return newInstance(appProvider.get(), accountManagerProvider.get(), networkErrorBusProvider.get(), renewalDataStoreProvider.get(), appSessionProvider.get(), programManagerProvider.get(), countryContentStoreUtilProvider.get());
  }

  /**
   * Provider overload; each of the seven sources is wrapped by Providers.a, leaving the
   * stored fields identical in type to the other overload.
   */
  public static JailedHandler_Factory create(
      javax.inject.Provider<CarShareApplication> appProvider,
      javax.inject.Provider<AccountManager> accountManagerProvider,
      javax.inject.Provider<NetworkErrorBus> networkErrorBusProvider,
      javax.inject.Provider<RenewalDataStore> renewalDataStoreProvider,
      javax.inject.Provider<AppSession> appSessionProvider,
      javax.inject.Provider<ProgramManager> programManagerProvider,
      javax.inject.Provider<CountryContentStoreUtil> countryContentStoreUtilProvider) {
    return new JailedHandler_Factory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(accountManagerProvider), Providers.asDaggerProvider(networkErrorBusProvider), Providers.asDaggerProvider(renewalDataStoreProvider), Providers.asDaggerProvider(appSessionProvider), Providers.asDaggerProvider(programManagerProvider), Providers.asDaggerProvider(countryContentStoreUtilProvider));
  }

  public static JailedHandler_Factory create(Provider<CarShareApplication> appProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<NetworkErrorBus> networkErrorBusProvider,
      Provider<RenewalDataStore> renewalDataStoreProvider, Provider<AppSession> appSessionProvider,
      Provider<ProgramManager> programManagerProvider,
      Provider<CountryContentStoreUtil> countryContentStoreUtilProvider) {
    // Direct overload: it stores the Dagger providers unchanged, in the same order as the
    // constructor parameters.
    return new JailedHandler_Factory(appProvider, accountManagerProvider, networkErrorBusProvider, renewalDataStoreProvider, appSessionProvider, programManagerProvider, countryContentStoreUtilProvider);
  }

  public static JailedHandler newInstance(CarShareApplication app, AccountManager accountManager,
      NetworkErrorBus networkErrorBus, RenewalDataStore renewalDataStore, AppSession appSession,
      ProgramManager program, CountryContentStoreUtil countryContentStoreUtil) {
    // The ProgramManager arrives here under the parameter name program. It sits sixth of seven and
    // must stay in that slot to match both get() and the JailedHandler constructor.
    return new JailedHandler(app, accountManager, networkErrorBus, renewalDataStore, appSession, program, countryContentStoreUtil);
  }
}
