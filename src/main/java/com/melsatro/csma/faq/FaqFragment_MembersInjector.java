/*
 * Injects analytics and a program manager into a FaqFragment through two static setters.
 * injectAnalytics writes the ehAnalytics field, and the two calls can be made in either order.
 */
package com.melsatro.csma.faq;

import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class FaqFragment_MembersInjector implements MembersInjector<FaqFragment> {
  public static void injectAnalytics(FaqFragment instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectProgramManager(FaqFragment instance, ProgramManager programManager) {
    instance.programManager = programManager;
  }
}
