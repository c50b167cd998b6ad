/*
 * Dagger-generated static setters, one for each injected field of EndReservationFragment. Each one
 * writes its argument into the matching public field with no null check. The fragment reads these
 * fields through its getters, first in onCreateView when it builds the presenter, so they need
 * values before that point. Each setter works on its own, and none depends on another having run
 * first.
 */
package com.melsatro.csma.reservation.endreservation;

import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.TelematicsManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.utils.FormatUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class EndReservationFragment_MembersInjector implements MembersInjector<EndReservationFragment> {
  public static void injectNavigationMediator(EndReservationFragment instance,
      NavigationMediator navigationMediator) {
    // Used by closeScreen to open home.
    instance.navigationMediator = navigationMediator;
  }

  public static void injectTelematicsManager(EndReservationFragment instance,
      TelematicsManager telematicsManager) {
    // Only passed on to the presenter.
    instance.telematicsManager = telematicsManager;
  }

  public static void injectProgramManager(EndReservationFragment instance,
      ProgramManager programManager) {
    // Source of the brand contact number shown in the damage text.
    instance.programManager = programManager;
  }

  public static void injectEhAnalytics(EndReservationFragment instance, EHAnalytics ehAnalytics) {
    // Passed to the presenter and used by onNoReturnToTrip for its event.
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectFormatUtils(EndReservationFragment instance, FormatUtils formatUtils) {
    // Formats the contact number and applies the link spans.
    instance.formatUtils = formatUtils;
  }

  public static void injectReservationManager(EndReservationFragment instance,
      ReservationManager reservationManager) {
    // Only passed on to the presenter.
    instance.reservationManager = reservationManager;
  }

  public static void injectAccountDataStore(EndReservationFragment instance,
      AccountDataStore accountDataStore) {
    // Supplies the country id and auth-token presence that onNoReturnToTrip logs.
    instance.accountDataStore = accountDataStore;
  }
}
