/*
 * Performs Dagger member injection for a PasswordChangeFragment through eight static methods. Each
 * method copies one dependency into the fragment field of the same name, with no null check and no
 * link to the others. The caller decides the order, and every field stays at its previous value
 * until its method runs. The class is abstract and holds no fields, so it only groups these
 * assignments.
 */
package com.melsatro.csma.profile;

import com.melsatro.csma.aaa_needs_organized.model.AppSession;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class PasswordChangeFragment_MembersInjector implements MembersInjector<PasswordChangeFragment> {
  /**
   * Direct field access means the fragment's field must be visible from this package and cannot be
   * private.
   */
  public static void injectAccountDataStore(PasswordChangeFragment instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  public static void injectAccountManager(PasswordChangeFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectCarShareApi(PasswordChangeFragment instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  /**
   * Replaces any session already held by the fragment; after two calls, the later session is the
   * one kept.
   */
  public static void injectAppSession(PasswordChangeFragment instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  public static void injectAemContentManager(PasswordChangeFragment instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void injectNavigationMediator(PasswordChangeFragment instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  public static void injectCountryContentStoreUtil(PasswordChangeFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }

  /**
   * Like the other methods, this only stores the reference and does not read or start the program
   * manager.
   */
  public static void injectProgramManager(PasswordChangeFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }
}
