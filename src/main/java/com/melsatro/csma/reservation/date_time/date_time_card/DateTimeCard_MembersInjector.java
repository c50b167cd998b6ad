/*
 * Holds a static Dagger setter that stores a given DateTimeLocalizer in a DateTimeCard's
 * dateTimeLocalizer field.
 */
package com.melsatro.csma.reservation.date_time.date_time_card;

import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class DateTimeCard_MembersInjector implements MembersInjector<DateTimeCard> {

  public static void injectLocalizer(DateTimeCard instance, DateTimeLocalizer localizer) {
    // Assigns the argument as given, with no null check, so passing null leaves the field null.
    instance.dateTimeLocalizer = localizer;
  }
}
