/*
 * Fills the eight dependency fields of an existing AllAvailableLocationActivity: the account and
 * program managers, the API client, a location provider factory, formatting and localization
 * helpers, and analytics. Every method is a plain field assignment, with no validation and no
 * order required between methods, so the field names in the activity and the methods here must
 * change together. The class is abstract and offers only static methods, so it cannot be
 * instantiated itself.
 */
package com.melsatro.csma.profile.allavailbelocation;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.localizers.BranchHoursLocalizer;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;
import com.melsatro.csma.utils.location_provider.LocationProviderFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class AllAvailableLocationActivity_MembersInjector implements MembersInjector<AllAvailableLocationActivity> {
  public static void injectAccountManager(AllAvailableLocationActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectCarShareApi(AllAvailableLocationActivity instance,
      CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectProgramManager(AllAvailableLocationActivity instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void injectLocationProviderFactory(AllAvailableLocationActivity instance,
      LocationProviderFactory locationProviderFactory) {
    instance.locationProviderFactory = locationProviderFactory;
  }

  public static void injectFormatUtils(AllAvailableLocationActivity instance,
      FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void injectDateTimeLocalizer(AllAvailableLocationActivity instance,
      DateTimeLocalizer dateTimeLocalizer) {
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  public static void injectBranchHoursLocalizer(AllAvailableLocationActivity instance,
      BranchHoursLocalizer branchHoursLocalizer) {
    instance.branchHoursLocalizer = branchHoursLocalizer;
  }

  /**
   * Stores into ehAnalytics; as in every method here, a null argument is stored unchanged.
   */
  public static void injectEhAnalytics(AllAvailableLocationActivity instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }
}
