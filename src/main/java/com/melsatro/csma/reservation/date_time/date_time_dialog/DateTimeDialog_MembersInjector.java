/*
 * Holds a static Dagger setter that stores a given DateTimeLocalizer in a DateTimeDialog's
 * dateTimeLocalizer field.
 */
package com.melsatro.csma.reservation.date_time.date_time_dialog;

import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class DateTimeDialog_MembersInjector implements MembersInjector<DateTimeDialog> {

  public static void injectDateTimeLocalizer(DateTimeDialog instance,
      DateTimeLocalizer dateTimeLocalizer) {
    // Overwrites any earlier value and does no null check, so a second call with null clears the
    // field.
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }
}
