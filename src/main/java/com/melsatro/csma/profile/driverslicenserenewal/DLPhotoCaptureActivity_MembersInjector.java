/*
 * Sets the photoManager field of a DLPhotoCaptureActivity through one static method that Dagger
 * can call. The method assigns the reference directly, with no null check on either argument.
 */
package com.melsatro.csma.profile.driverslicenserenewal;

import com.melsatro.csma.aaa_needs_organized.model.manager.PhotoManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class DLPhotoCaptureActivity_MembersInjector implements MembersInjector<DLPhotoCaptureActivity> {
  public static void injectPhotoManager(DLPhotoCaptureActivity instance, PhotoManager photoManager) {
    instance.photoManager = photoManager;
  }
}
