/*
 * Performs Dagger member injection for an AllAvailableLocationsFragment through nine static
 * methods. Each method assigns one argument to the fragment field of the same name and does
 * nothing else: no null check, no copy and no call on the object. Because the methods share no
 * state, any order leaves the same result. A field whose method was not called keeps its earlier
 * value. The class is abstract and has no fields of its own.
 */
package com.melsatro.csma.profile.allavailbelocation;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;
import com.melsatro.csma.utils.localizers.BranchHoursLocalizer;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;
import com.melsatro.csma.utils.location_provider.LocationProviderFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class AllAvailableLocationsFragment_MembersInjector implements MembersInjector<AllAvailableLocationsFragment> {
  /**
   * Stores the factory object itself, not a location provider built from it.
   */
  public static void injectLocationProviderFactory(AllAvailableLocationsFragment instance,
      LocationProviderFactory locationProviderFactory) {
    instance.locationProviderFactory = locationProviderFactory;
  }

  public static void injectAccountManager(AllAvailableLocationsFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectCarShareApi(AllAvailableLocationsFragment instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectCountryContentStoreUtil(AllAvailableLocationsFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }

  /**
   * The method name spells the type as EhAnalytics while the field is ehAnalytics; the assignment
   * goes only to that field.
   */
  public static void injectEhAnalytics(AllAvailableLocationsFragment instance,
      EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectBranchHoursLocalizer(AllAvailableLocationsFragment instance,
      BranchHoursLocalizer branchHoursLocalizer) {
    instance.branchHoursLocalizer = branchHoursLocalizer;
  }

  public static void injectDateTimeLocalizer(AllAvailableLocationsFragment instance,
      DateTimeLocalizer dateTimeLocalizer) {
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  public static void injectFormatUtils(AllAvailableLocationsFragment instance,
      FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  /**
   * Overwrites any program manager set earlier on the same fragment.
   */
  public static void injectProgramManager(AllAvailableLocationsFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }
}
