/*
 * Holds a static Dagger setter that stores a given FormatUtils in a DialogViewModelExtend's
 * formatUtils field.
 */
package com.melsatro.csma.reservation.date_time.date_time_card;

import com.melsatro.csma.utils.FormatUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class DialogViewModelExtend_MembersInjector implements MembersInjector<DialogViewModelExtend> {

  public static void injectFormatUtils(DialogViewModelExtend instance, FormatUtils formatUtils) {
    // Assigns directly from another class, so formatUtils must stay non-private for this line to
    // compile.
    instance.formatUtils = formatUtils;
  }
}
