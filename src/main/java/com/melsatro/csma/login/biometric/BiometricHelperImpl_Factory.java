/*
 * Creates BiometricHelperImpl objects from a content manager and the application object. The
 * factory keeps the two providers it is given. get() reads both, content manager first, and hands
 * them to newInstance, which calls the constructor. create wraps the constructor, and newInstance
 * lets a caller build the helper directly from values it already has.
 */
package com.melsatro.csma.login.biometric;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.utils.aem_content.AemContentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricHelperImpl_Factory implements Factory<BiometricHelperImpl> {
  public final Provider<AemContentManager> aemContentManagerProvider;

  public final Provider<CarShareApplication> carShareApplicationProvider;

  public BiometricHelperImpl_Factory(Provider<AemContentManager> aemContentManagerProvider,
      Provider<CarShareApplication> carShareApplicationProvider) {
    this.aemContentManagerProvider = aemContentManagerProvider;
    this.carShareApplicationProvider = carShareApplicationProvider;
  }

  @Override
  public BiometricHelperImpl get() {
    // Each get() call reaches the constructor anew, so two calls give two different
    // BiometricHelperImpl objects even if the providers return shared dependencies.
    return newInstance(aemContentManagerProvider.get(), carShareApplicationProvider.get());
  }

  public static BiometricHelperImpl_Factory create(Provider<AemContentManager> aemContentManagerProvider,
      Provider<CarShareApplication> carShareApplicationProvider) {
    return new BiometricHelperImpl_Factory(aemContentManagerProvider, carShareApplicationProvider);
  }

  public static BiometricHelperImpl newInstance(AemContentManager aemContentManager,
      CarShareApplication carShareApplication) {
    return new BiometricHelperImpl(aemContentManager, carShareApplication);
  }
}
