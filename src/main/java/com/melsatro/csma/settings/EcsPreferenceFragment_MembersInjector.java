/*
 * Writes dependencies into an EcsPreferenceFragment through two static setters, one for the
 * preference presenter and one for the biometric helper. The setters are independent and may be
 * called in either order.
 */
package com.melsatro.csma.settings;

import com.melsatro.csma.login.biometric.BiometricHelper;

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
public abstract class EcsPreferenceFragment_MembersInjector implements MembersInjector<EcsPreferenceFragment> {
  public static void injectPresenter(EcsPreferenceFragment instance,
      PreferenceContract.PreferencePresenter presenter) {
    // Stores the argument in preferencePresenter with no null check, replacing any earlier value.
    instance.preferencePresenter = presenter;
  }

  public static void injectBiometricHelper(EcsPreferenceFragment instance,
      BiometricHelper biometricHelper) {
    instance.biometricHelper = biometricHelper;
  }
}
