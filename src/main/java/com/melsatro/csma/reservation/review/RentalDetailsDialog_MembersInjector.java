/*
 * Sets the FormatUtils field of a RentalDetailsDialog by direct assignment, so that field must be
 * visible within this package. A null argument is stored as is.
 */
package com.melsatro.csma.reservation.review;

import com.melsatro.csma.utils.FormatUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class RentalDetailsDialog_MembersInjector implements MembersInjector<RentalDetailsDialog> {
  public static void injectFormatUtils(RentalDetailsDialog instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }
}
