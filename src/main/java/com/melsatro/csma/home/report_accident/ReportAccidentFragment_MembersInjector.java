/*
 * Sets the three dependencies of a ReportAccidentFragment by writing each one straight into the
 * fragment's own field, one static method per field.
 */
package com.melsatro.csma.home.report_accident;

import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.utils.FormatUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class ReportAccidentFragment_MembersInjector implements MembersInjector<ReportAccidentFragment> {
  /**
   * Nothing is checked before the write, so a null argument leaves the field null. The fragment's
   * fields must be visible to this package for the direct write to compile.
   */
  public static void injectFormatUtils(ReportAccidentFragment instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void injectProgramManager(ReportAccidentFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  /**
   * The parameter is named analytics but lands in ehAnalytics. The three injectors share no state
   * and need no particular order.
   */
  public static void injectEhAnalytics(ReportAccidentFragment instance, EHAnalytics analytics) {
    instance.ehAnalytics = analytics;
  }
}
