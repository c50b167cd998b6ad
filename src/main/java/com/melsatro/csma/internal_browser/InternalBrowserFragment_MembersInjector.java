/*
 * Sets the LanvoTroWrapper on an InternalBrowserFragment by writing it straight into the
 * fragment's field.
 */
package com.melsatro.csma.internal_browser;

import com.melsatro.csma.analytics.quantummetrics.LanvoTroWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class InternalBrowserFragment_MembersInjector implements MembersInjector<InternalBrowserFragment> {
  public static void injectLanvoTroWrapper(InternalBrowserFragment instance,
      LanvoTroWrapper lanvoTroWrapper) {
    // This is a plain field assignment with no null check, so whatever is passed, null included,
    // replaces the current value.
    instance.lanvoTroWrapper = lanvoTroWrapper;
  }
}
