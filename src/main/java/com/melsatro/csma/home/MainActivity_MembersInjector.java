/*
 * Writes the six dependency fields of a MainActivity: account data store, account manager,
 * analytics, navigation mediator, program manager and URL store utility. Each set-named static
 * method assigns its field directly without calling a setter, and none reads another field. The
 * calls can therefore come in any order, and each can be repeated to replace its single reference.
 */
package com.melsatro.csma.home;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  public static void setAccountDataStore(MainActivity instance, AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  public static void setAccountManager(MainActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * The capitalised EHAnalytics in the method name differs from the target field ehAnalytics; only
   * the field name matters for the assignment.
   */
  public static void setEHAnalytics(MainActivity instance, EHAnalytics eHAnalytics) {
    instance.ehAnalytics = eHAnalytics;
  }

  public static void setNavigationMediator(MainActivity instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  public static void setProgramManager(MainActivity instance, ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void setUrlStoreUtil(MainActivity instance, UrlStoreUtil urlStoreUtil) {
    // The object passed in is kept by reference, so the activity shares it with whatever else
    // holds it.
    instance.urlStoreUtil = urlStoreUtil;
  }
}
