/*
 * Sets the date-time localizer on a TimePickerDialogViewModel with one static assignment.
 */
package com.melsatro.csma.reservation.date_time.custom_time_picker_dialog;

import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class TimePickerDialogViewModel_MembersInjector implements MembersInjector<TimePickerDialogViewModel> {
  public static void injectDateTimeLocalizer(TimePickerDialogViewModel instance,
      DateTimeLocalizer dateTimeLocalizer) {
    // The value lands in the field named dataTimeLocalizer, which is the name to search for on the
    // view model.
    instance.dataTimeLocalizer = dateTimeLocalizer;
  }
}
