/*
 * Supplies NavigationMediator instances to Dagger: the factory keeps five providers, and get()
 * resolves them in parameter order and passes the results to newInstance, which calls the
 * constructor. No instance is kept between calls, so each get() returns a new NavigationMediator.
 * create mirrors the constructor, and newInstance serves callers that already hold the
 * dependencies.
 */
package com.melsatro.csma.navigation;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.utils.LanguageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NavigationMediator_Factory implements Factory<NavigationMediator> {
  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<ProgramManager> programManagerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<LanguageManager> languageManagerProvider;

  public final Provider<AccountDataStore> accountDataStoreProvider;

  /**
   * Only stores the providers; none of them is called until get() runs.
   */
  public NavigationMediator_Factory(Provider<CarShareApplication> applicationProvider,
      Provider<ProgramManager> programManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<AccountDataStore> accountDataStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.programManagerProvider = programManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.accountDataStoreProvider = accountDataStoreProvider;
  }

  /**
   * Each call invokes every provider exactly once, left to right, before constructing; an
   * exception from any provider stops construction.
   */
  @Override
  public NavigationMediator get() {
    return newInstance(applicationProvider.get(), programManagerProvider.get(), accountManagerProvider.get(), languageManagerProvider.get(), accountDataStoreProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same argument order.
   */
  public static NavigationMediator_Factory create(
      Provider<CarShareApplication> applicationProvider,
      Provider<ProgramManager> programManagerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<AccountDataStore> accountDataStoreProvider) {
    return new NavigationMediator_Factory(applicationProvider, programManagerProvider, accountManagerProvider, languageManagerProvider, accountDataStoreProvider);
  }

  /**
   * Direct construction path for callers that already hold the five dependencies; its parameter
   * order mirrors the NavigationMediator constructor, and get() relies on that order as well.
   */
  public static NavigationMediator newInstance(CarShareApplication application,
      ProgramManager programManager, AccountManager accountManager,
      LanguageManager languageManager, AccountDataStore accountDataStore) {
    return new NavigationMediator(application, programManager, accountManager, languageManager, accountDataStore);
  }
}
