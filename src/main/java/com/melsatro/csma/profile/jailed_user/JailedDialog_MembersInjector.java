/*
 * Sets the analytics and program manager fields of a JailedDialog from outside it, with one static
 * setter per field, for Dagger's member injection.
 */
package com.melsatro.csma.profile.jailed_user;

import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class JailedDialog_MembersInjector implements MembersInjector<JailedDialog> {
  public static void injectEhAnalytics(JailedDialog instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  /**
   * The value is stored as given, null included, with no check.
   */
  public static void injectProgramManager(JailedDialog instance, ProgramManager programManager) {
    instance.programManager = programManager;
  }
}
