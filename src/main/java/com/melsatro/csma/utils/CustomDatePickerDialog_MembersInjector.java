/*
 * Fills a CustomDatePickerDialog's dateTimeLocalizer and formatUtils fields through two static
 * methods. Each does one plain assignment, and they can run in either order once the dialog
 * exists.
 */
package com.melsatro.csma.utils;

import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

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
public abstract class CustomDatePickerDialog_MembersInjector implements MembersInjector<CustomDatePickerDialog> {
  public static void injectDateTimeLocalizer(CustomDatePickerDialog instance,
      DateTimeLocalizer dateTimeLocalizer) {
    // A null argument is stored as null, because nothing validates the value.
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  public static void injectFormatUtils(CustomDatePickerDialog instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }
}
