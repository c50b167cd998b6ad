/*
 * Assigns a SettingsFragment's presenter and qualtricsManager fields from static methods. Because
 * the writes come from this class, those fields must be visible to it. The class holds no state of
 * its own.
 */
package com.melsatro.csma.settings;

import com.melsatro.csma.services.survey.QualtricsManager;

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
public abstract class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  public static void injectPresenter(SettingsFragment instance, SettingsPresenterImpl presenter) {
    // Overwrites the field directly. Nothing here checks for null or for a previous value.
    instance.presenter = presenter;
  }

  public static void injectQualtricsManager(SettingsFragment instance,
      QualtricsManager qualtricsManager) {
    instance.qualtricsManager = qualtricsManager;
  }
}
