/*
 * Sets the dependencies of a ConnectingToVehicleActivity one field at a time. Each static method
 * takes the activity and one value and writes that value straight into a field of the activity.
 * The methods share no state and never call one another, so they can run in any order. Calling one
 * again replaces the value stored before.
 */
package com.melsatro.csma.reservation.my_reservation;

import android.os.Handler;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.aaa_needs_organized.persistence.ApplicationDataStore;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer;
import com.melsatro.csma.services.GenericRequestRecordFunction;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.aem_content.AemContentManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public abstract class ConnectingToVehicleActivity_MembersInjector implements MembersInjector<ConnectingToVehicleActivity> {
  // Stores the argument as given, with no null check, so passing null leaves the field null.
  // Because the write is a direct field access from another class in the same package, the target
  // field cannot be private. Renaming it or moving the activity to another package breaks this
  // line at compile time.
  public static void injectAccountDataStore(ConnectingToVehicleActivity instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  public static void injectApplicationDataStore(ConnectingToVehicleActivity instance,
      ApplicationDataStore applicationDataStore) {
    instance.applicationDataStore = applicationDataStore;
  }

  public static void injectAccountManager(ConnectingToVehicleActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectProgramManager(ConnectingToVehicleActivity instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectCarShareApplication(ConnectingToVehicleActivity instance,
      CarShareApplication carShareApplication) {
    instance.carShareApplication = carShareApplication;
  }

  public static void injectCarShareApi(ConnectingToVehicleActivity instance,
      CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectAemContentManager(ConnectingToVehicleActivity instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void injectEHAnalytics(ConnectingToVehicleActivity instance,
      EHAnalytics eHAnalytics) {
    // The casing shifts here: the method and parameter say EHAnalytics, but the field written is
    // ehAnalytics.
    instance.ehAnalytics = eHAnalytics;
  }

  public static void injectCloudboxxDriverContainer(ConnectingToVehicleActivity instance,
      CloudboxxDriverContainer cloudboxxDriverContainer) {
    instance.cloudboxxDriverContainer = cloudboxxDriverContainer;
  }

  // The method name says Handler, but the value lands in the field mainHandler. Search for that
  // field name, not the method's, when tracing where this handler is used.
  public static void injectHandler(ConnectingToVehicleActivity instance, Handler handler) {
    instance.mainHandler = handler;
  }
}
