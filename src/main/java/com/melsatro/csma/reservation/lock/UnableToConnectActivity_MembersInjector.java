/*
 * Provides static Dagger setters that fill five fields of an UnableToConnectActivity: AEM content,
 * the application, the CloudboxxDriverContainer, analytics and the program manager. Each setter
 * writes its own field, so they share no state and have no required order. Each stores its
 * argument as given.
 */
package com.melsatro.csma.reservation.lock;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.reservation.unlock.CloudboxxDriverContainer;
import com.melsatro.csma.utils.aem_content.AemContentManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Declared abstract, so the static setters are the only usable part.
 */
@QualifierMetadata
@DaggerGenerated
public abstract class UnableToConnectActivity_MembersInjector implements
    MembersInjector<UnableToConnectActivity> {

  public static void injectAemContentManager(UnableToConnectActivity instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void injectCarShareApplication(UnableToConnectActivity instance,
      CarShareApplication carShareApplication) {
    // Plain assignment; the activity's carShareApplication field must be non-private for this
    // cross-class write to compile.
    instance.carShareApplication = carShareApplication;
  }

  public static void injectCloudboxxDriverContainer(UnableToConnectActivity instance,
      CloudboxxDriverContainer cloudboxxDriverContainer) {
    instance.cloudboxxDriverContainer = cloudboxxDriverContainer;
  }

  public static void injectEhAnalytics(UnableToConnectActivity instance, EHAnalytics ehAnalytics) {
    // Does no null check, so passing null leaves ehAnalytics null.
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectProgramManager(UnableToConnectActivity instance,
      ProgramManager programManager) {
    // Overwrites any earlier programManager; a later call replaces it.
    instance.programManager = programManager;
  }
}
