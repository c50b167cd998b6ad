/*
 * Gives a PrivacyPolicyFragment its navigation, analytics, car-share API and program-manager
 * dependencies through four static setters, each writing one argument directly into the matching
 * fragment field. The setters share no state and do not depend on one another, so they can run in
 * any order, and calling one again keeps the last value passed. The fragment fields must be
 * visible from this package for these assignments to compile.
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
public abstract class PrivacyPolicyFragment_MembersInjector implements MembersInjector<PrivacyPolicyFragment> {
  public static void injectNavigationMediator(PrivacyPolicyFragment instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  public static void injectEhAnalytics(PrivacyPolicyFragment instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectCarShareApi(PrivacyPolicyFragment instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectProgramManager(PrivacyPolicyFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }
}
