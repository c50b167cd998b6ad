/*
 * Fills a LoginActivity's navigation, application, account, analytics, account data store,
 * car-share API and program-manager fields through seven static setters. Each setter only assigns
 * its argument to one field, so the setters can be called in any order, and calling one twice
 * keeps the last value.
 */
package com.melsatro.csma.login;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.services.carshare.CarShareApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  public static void injectNavigationMediator(LoginActivity instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  public static void injectCarShareApplication(LoginActivity instance,
      CarShareApplication carShareApplication) {
    // The application object lands in the field named carShareApplication2, not in a field named
    // after the parameter, so code that reads the application on the activity must use that field.
    instance.carShareApplication2 = carShareApplication;
  }

  public static void injectAccountManager(LoginActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectEhAnalytics(LoginActivity instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectAccountDataStore(LoginActivity instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  public static void injectCarShareApi(LoginActivity instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectProgramManager(LoginActivity instance, ProgramManager programManager) {
    instance.programManager = programManager;
  }
}
