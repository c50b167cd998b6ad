/*
 * Populates seven dependency fields of an existing PasswordChangeActivity: account state,
 * navigation, the car share API, the session, stored account data, content and program settings.
 * Each static method does a single field write with no checks, so calling one twice replaces the
 * earlier value and passing null leaves the field null. Because the instance must already exist,
 * none of these values is available to code running in its constructor.
 */
package com.melsatro.csma.profile;

import com.melsatro.csma.aaa_needs_organized.model.AppSession;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.aem_content.AemContentManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class PasswordChangeActivity_MembersInjector implements MembersInjector<PasswordChangeActivity> {
  public static void injectAccountManager(PasswordChangeActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectNavigationMediator(PasswordChangeActivity instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  /**
   * Assigns the API client the activity uses; like the other methods, it keeps no reference
   * itself.
   */
  public static void injectCarShareApi(PasswordChangeActivity instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectAppSession(PasswordChangeActivity instance, AppSession appSession) {
    instance.appSession = appSession;
  }

  public static void injectAccountDataStore(PasswordChangeActivity instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  public static void injectAemContentManager(PasswordChangeActivity instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void injectProgramManager(PasswordChangeActivity instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }
}
