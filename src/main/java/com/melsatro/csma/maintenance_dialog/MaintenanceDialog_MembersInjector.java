/*
 * Sets the three dependency fields of an existing MaintenanceDialog by direct assignment, one
 * static method per field, so those fields must be visible from this package.
 */
package com.melsatro.csma.maintenance_dialog;

import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.utils.FormatUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class MaintenanceDialog_MembersInjector implements MembersInjector<MaintenanceDialog> {
  public static void injectFormatUtils(MaintenanceDialog instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void injectProgramManager(MaintenanceDialog instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  /**
   * Writes the value into the field named ehAnalytics, not into one named analytics.
   */
  public static void injectAnalytics(MaintenanceDialog instance, EHAnalytics analytics) {
    instance.ehAnalytics = analytics;
  }
}
