/*
 * Supplies a TermsOfUseFragment with the same four dependencies the privacy policy screen
 * receives: navigation mediator, analytics, car-share API and program manager. Each static setter
 * assigns its one argument to one field and does nothing else, so no setter relies on another and
 * their order is free. A repeated call simply overwrites the earlier reference.
 */
package com.melsatro.csma.legal;

import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.services.carshare.CarShareApi;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class TermsOfUseFragment_MembersInjector implements MembersInjector<TermsOfUseFragment> {
  public static void injectNavigationMediator(TermsOfUseFragment instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  public static void injectEhAnalytics(TermsOfUseFragment instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectCarShareApi(TermsOfUseFragment instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectProgramManager(TermsOfUseFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }
}
