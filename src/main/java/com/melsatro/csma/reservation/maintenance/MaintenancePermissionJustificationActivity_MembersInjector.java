/*
 * Assigns four collaborators onto a MaintenancePermissionJustificationActivity: the program and
 * account managers, analytics, and the content manager. Each static method sets exactly one field
 * and keeps no state of its own.
 */
package com.melsatro.csma.reservation.maintenance;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.utils.aem_content.AemContentManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class MaintenancePermissionJustificationActivity_MembersInjector implements MembersInjector<MaintenancePermissionJustificationActivity> {
  /**
   * Each of the four setters writes its argument as is, so a null argument leaves that field null.
   */
  public static void injectProgramManager(MaintenancePermissionJustificationActivity instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectAccountManager(MaintenancePermissionJustificationActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectEHAnalytics(MaintenancePermissionJustificationActivity instance,
      EHAnalytics ehAnalytics) {
    // The analytics field on this activity is named ehAnalytics.
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectAemContentManager(MaintenancePermissionJustificationActivity instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }
}
