/*
 * Provides seven static setters that Dagger uses to fill the dependency fields of a
 * DLPhotoVerifyFragment, one field per method. Each setter writes the given reference straight
 * into the fragment, so none of those fields can be private. No setter reads or depends on another
 * field, so the calls can run in any order, and leaving one out simply leaves its field null.
 */
package com.melsatro.csma.profile.driverslicenserenewal;

import com.melsatro.csma.aaa_needs_organized.model.manager.PhotoManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class DLPhotoVerifyFragment_MembersInjector implements MembersInjector<DLPhotoVerifyFragment> {
  /**
   * A null instance throws NullPointerException at the assignment, while a null formatUtils is
   * stored without any check.
   */
  public static void injectFormatUtils(DLPhotoVerifyFragment instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void injectRenewalManager(DLPhotoVerifyFragment instance,
      RenewalManager renewalManager) {
    instance.renewalManager = renewalManager;
  }

  /**
   * The same PhotoManager type is also set on DLPhotoCaptureActivity by its own injector, and the
   * field here is a separate reference.
   */
  public static void injectPhotoManager(DLPhotoVerifyFragment instance, PhotoManager photoManager) {
    instance.photoManager = photoManager;
  }

  public static void injectCountryContentStoreUtil(DLPhotoVerifyFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }

  public static void injectEhAnalytics(DLPhotoVerifyFragment instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectProgramManager(DLPhotoVerifyFragment instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }

  /**
   * A second call replaces the earlier reference. The object is shared rather than copied, so the
   * fragment sees any later change made to it elsewhere.
   */
  public static void injectCarShareApi(DLPhotoVerifyFragment instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }
}
