package com.melsatro.csma.profile.jailed_user;

import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Single field to fill; the activity must not read programManager before this assignment runs.
 */
@QualifierMetadata
@DaggerGenerated
public abstract class JailedUserActivity_MembersInjector implements MembersInjector<JailedUserActivity> {
  public static void injectProgramManager(JailedUserActivity instance, ProgramManager programManager) {
    instance.programManager = programManager;
  }
}
