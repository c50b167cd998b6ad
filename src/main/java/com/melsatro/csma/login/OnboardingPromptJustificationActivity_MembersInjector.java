/*
 * Wires an OnboardingPromptJustificationActivity with navigation, account, analytics,
 * terms-of-use, content, program and URL-store dependencies. Seven static setters each copy one
 * argument into one activity field and touch nothing else. Their order therefore does not matter,
 * and repeated calls keep the last value passed. The TermsOfUseUtil accepted here is the same type
 * TermsOfUseUtil_Factory builds.
 */
package com.melsatro.csma.login;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.legal.TermsOfUseUtil;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class OnboardingPromptJustificationActivity_MembersInjector implements MembersInjector<OnboardingPromptJustificationActivity> {
  public static void injectNavigationMediator(OnboardingPromptJustificationActivity instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  public static void injectAccountManager(OnboardingPromptJustificationActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * The parameter is named analytics but is stored in the ehAnalytics field, the same field name
   * the other screens' setters fill.
   */
  public static void injectEhAnalytics(OnboardingPromptJustificationActivity instance,
      EHAnalytics analytics) {
    instance.ehAnalytics = analytics;
  }

  /**
   * No check is made that the TermsOfUseUtil is non-null before it is stored.
   */
  public static void injectTermsOfUseUtil(OnboardingPromptJustificationActivity instance,
      TermsOfUseUtil termsOfUseUtil) {
    instance.termsOfUseUtil = termsOfUseUtil;
  }

  public static void injectAemContentManager(OnboardingPromptJustificationActivity instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void injectProgramManager(OnboardingPromptJustificationActivity instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectUrlStoreUtil(OnboardingPromptJustificationActivity instance,
      UrlStoreUtil urlStoreUtil) {
    instance.urlStoreUtil = urlStoreUtil;
  }
}
