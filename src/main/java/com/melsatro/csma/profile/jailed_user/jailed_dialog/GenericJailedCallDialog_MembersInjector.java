/*
 * Dagger-generated static setters that write a ProgramManager and an EHAnalytics into the matching
 * public fields of GenericJailedCallDialog. No null check is made, so a null argument is stored as
 * is.
 */
package com.melsatro.csma.profile.jailed_user.jailed_dialog;

import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class GenericJailedCallDialog_MembersInjector implements MembersInjector<GenericJailedCallDialog> {
  public static void injectProgramManager(GenericJailedCallDialog instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectEhAnalytics(GenericJailedCallDialog instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }
}
