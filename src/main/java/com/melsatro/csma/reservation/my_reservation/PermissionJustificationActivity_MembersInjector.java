/*
 * Sets the four dependencies of a PermissionJustificationActivity, each through its own static
 * method that writes one value directly into one field. The methods are independent, may run in
 * any order, and overwrite on repeat calls. A null argument is stored as given.
 */
package com.melsatro.csma.reservation.my_reservation;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.utils.aem_content.AemContentManager;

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
public abstract class PermissionJustificationActivity_MembersInjector implements MembersInjector<PermissionJustificationActivity> {
  public static void injectAccountManager(PermissionJustificationActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectProgramManager(PermissionJustificationActivity instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectAemContentManager(PermissionJustificationActivity instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  // The field written is eHAnalytics, with a lowercase e and uppercase H. This differs from the
  // ehAnalytics or analytics fields used by other activities in this package.
  public static void injectEHAnalytics(PermissionJustificationActivity instance,
      EHAnalytics eHAnalytics) {
    instance.eHAnalytics = eHAnalytics;
  }
}
