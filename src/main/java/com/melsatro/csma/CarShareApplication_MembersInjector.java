/*
 * Stores dependencies into fields of a CarShareApplication, with one static method per field. Each
 * method only writes its own field and reads nothing from the instance, so the methods can be
 * called in any order. Null arguments are stored as given.
 */
package com.melsatro.csma;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.PlaceMarkManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.PreferenceManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapper;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.reservation.ReservationManager;
import com.melsatro.csma.utils.DeviceInfo;
import com.melsatro.csma.utils.LanguageManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class CarShareApplication_MembersInjector implements MembersInjector<CarShareApplication> {
  public static void injectAccountManager(CarShareApplication instance,
      AccountManager accountManager) {
    // Replaces any earlier value in accountManager.
    instance.accountManager = accountManager;
  }

  public static void injectPreferenceManager(CarShareApplication instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectReservationManager(CarShareApplication instance,
      ReservationManager reservationManager) {
    instance.reservationManager = reservationManager;
  }

  public static void injectNavigationMediator(CarShareApplication instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  public static void injectLanguageManager(CarShareApplication instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  public static void injectDeviceInfo(CarShareApplication instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectProgramManager(CarShareApplication instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectLanvoTroWrapper(CarShareApplication instance,
      LanvoTroWrapper lanvoTroWrapper) {
    instance.lanvoTroWrapper = lanvoTroWrapper;
  }

  public static void injectPlaceMarkManager(CarShareApplication instance,
      PlaceMarkManager placeMarkManager) {
    // The field is spelled placemarkManager with a lowercase m, unlike the method and parameter
    // names.
    instance.placemarkManager = placeMarkManager;
  }

  public static void injectCircularDependencyFix(CarShareApplication instance,
      CircularDependencyFix circularDependencyFix) {
    // Stores the given CircularDependencyFix object in its own field, like the other dependencies.
    instance.circularDependencyFix = circularDependencyFix;
  }

  public static void injectCarShareApm(CarShareApplication instance, CarShareApm carShareApm) {
    // Last of the eleven setters; it writes only carShareApm.
    instance.carShareApm = carShareApm;
  }
}
