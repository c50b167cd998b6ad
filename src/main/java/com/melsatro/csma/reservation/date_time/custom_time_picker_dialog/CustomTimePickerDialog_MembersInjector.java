/*
 * Stores the application object in a CustomTimePickerDialog's carShareApplication field with a
 * single static assignment, keeping a null argument as null.
 */
package com.melsatro.csma.reservation.date_time.custom_time_picker_dialog;

import com.melsatro.csma.CarShareApplication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class CustomTimePickerDialog_MembersInjector implements MembersInjector<CustomTimePickerDialog> {
  public static void injectCarShareApplication(CustomTimePickerDialog instance,
      CarShareApplication application) {
    instance.carShareApplication = application;
  }
}
