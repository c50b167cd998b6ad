/*
 * Writes four formatting and localization helpers plus a ProgramManager into an existing
 * BranchAddressView by setting its fields directly. The methods are independent and can be called
 * in any order; each one overwrites its field with the given value, null included.
 */
package com.melsatro.csma.profile;

import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.localizers.BranchHoursLocalizer;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class BranchAddressView_MembersInjector implements MembersInjector<BranchAddressView> {
  public static void injectBranchHoursLocalizer(BranchAddressView instance,
      BranchHoursLocalizer branchHoursLocalizer) {
    instance.branchHoursLocalizer = branchHoursLocalizer;
  }

  public static void injectDateTimeLocalizer(BranchAddressView instance,
      DateTimeLocalizer dateTimeLocalizer) {
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  public static void injectFormatUtils(BranchAddressView instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void injectProgramManager(BranchAddressView instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }
}
