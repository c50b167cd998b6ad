/*
 * Dagger members injector that sets the formatUtils field of an existing TargetSpanHandler, which
 * must be non-null; it does not construct the handler.
 */
package com.melsatro.csma.utils.linked_text_view;

import com.melsatro.csma.utils.FormatUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class TargetSpanHandler_MembersInjector implements MembersInjector<TargetSpanHandler> {
  public static void injectFormatUtils(TargetSpanHandler instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }
}
