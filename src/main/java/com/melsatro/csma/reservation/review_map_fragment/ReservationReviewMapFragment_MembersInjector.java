/*
 * Fills three fields of a ReservationReviewMapFragment: a ProgramManager, an EHAnalytics object
 * and a ReservationManager. Each static method assigns one non-private field and does nothing
 * else. The methods are independent, so any order produces the same end state.
 */
package com.melsatro.csma.reservation.review_map_fragment;

import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.ReservationManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class ReservationReviewMapFragment_MembersInjector implements MembersInjector<ReservationReviewMapFragment> {
  public static void injectProgramManager(ReservationReviewMapFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectEhAnalytics(ReservationReviewMapFragment instance,
      EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectReservationManager(ReservationReviewMapFragment instance,
      ReservationManager reservationManager) {
    // The ReservationManager type here matches the one injected into ReservationReviewActivity,
    // but whether both receive the same object depends on what the caller passes.
    instance.reservationManager = reservationManager;
  }
}
