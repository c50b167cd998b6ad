/*
 * Sets the application field of an already-constructed CameraXCameraFragment by direct assignment;
 * the field must be reachable from this package and is unset until this call.
 */
package com.melsatro.csma.photo_capture;

import com.melsatro.csma.CarShareApplication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class CameraXCameraFragment_MembersInjector implements MembersInjector<CameraXCameraFragment> {
  public static void injectApplication(CameraXCameraFragment instance,
      CarShareApplication application) {
    instance.application = application;
  }
}
