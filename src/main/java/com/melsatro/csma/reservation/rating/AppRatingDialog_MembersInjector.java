/*
 * Static helpers that each assign one of AppRatingDialog's four dependency fields on the given
 * instance, with no checks on the values.
 */
package com.melsatro.csma.reservation.rating;

import com.melsatro.csma.aaa_needs_organized.model.manager.AppRatingTracker;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class AppRatingDialog_MembersInjector implements MembersInjector<AppRatingDialog> {
  /**
   * onCreateDialog reads the tracker and analytics fields to build the presenter, so both must be
   * assigned before the dialog is created. A null tracker shows up later as a NullPointerException
   * once presenter.start runs.
   */
  public static void injectAppRatingTracker(AppRatingDialog instance,
      AppRatingTracker appRatingTracker) {
    instance.appRatingTracker = appRatingTracker;
  }

  public static void injectEhAnalytics(AppRatingDialog instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectNavigationMediator(AppRatingDialog instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  public static void injectCountryContentStoreUtil(AppRatingDialog instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }
}
