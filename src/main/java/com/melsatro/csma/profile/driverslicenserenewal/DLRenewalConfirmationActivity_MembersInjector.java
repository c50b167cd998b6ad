/*
 * Holds five static setters that Dagger calls to give a DLRenewalConfirmationActivity its program
 * manager, analytics, account store, navigation mediator and session. Each method assigns exactly
 * one field and touches nothing else, so the methods are independent and can run in any order.
 */
package com.melsatro.csma.profile.driverslicenserenewal;

import com.melsatro.csma.aaa_needs_organized.model.AppSession;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class DLRenewalConfirmationActivity_MembersInjector implements MembersInjector<DLRenewalConfirmationActivity> {
  public static void injectProgramManager(DLRenewalConfirmationActivity instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectEhAnalytics(DLRenewalConfirmationActivity instance,
      EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  /**
   * The parameter is named accountDataStore, but the field it fills is spelled accountDatastore.
   * Renaming either the field or the method must keep this pairing intact.
   */
  public static void injectAccountDataStore(DLRenewalConfirmationActivity instance,
      AccountDataStore accountDataStore) {
    instance.accountDatastore = accountDataStore;
  }

  public static void injectNavigationMediator(DLRenewalConfirmationActivity instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  /**
   * The session is stored exactly as passed, so a null argument leaves appSession null.
   */
  public static void injectAppSession(DLRenewalConfirmationActivity instance,
      AppSession appSession) {
    instance.appSession = appSession;
  }
}
