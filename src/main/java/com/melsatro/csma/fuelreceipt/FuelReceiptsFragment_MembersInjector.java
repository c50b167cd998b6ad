/*
 * Fills the ten dependency fields of a FuelReceiptsFragment, with one static method per field and
 * a single assignment in each. The methods keep no state of their own and never read a field back,
 * so any call order gives the same result, and a repeated call simply overwrites the earlier
 * value. A field that no method here writes keeps whatever value the fragment already held.
 */
package com.melsatro.csma.fuelreceipt;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.fuelreceiptreasonsstoreutil.FuelReceiptReasonsStoreUtil;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Being abstract with no instance fields, the class is used through its static methods. The empty
 * QualifierMetadata names no qualifier, so each dependency is told apart only by its type.
 */
@DaggerGenerated
@QualifierMetadata
public abstract class FuelReceiptsFragment_MembersInjector implements MembersInjector<FuelReceiptsFragment> {
  /**
   * The argument goes straight into the field, with no null check or copy, so the fragment holds
   * the very object passed in.
   */
  public static void injectAccountManager(FuelReceiptsFragment instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectAemContentManager(FuelReceiptsFragment instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void injectCarShareApi(FuelReceiptsFragment instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectCarShareApm(FuelReceiptsFragment instance, CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }

  public static void injectDateTimeLocalizer(FuelReceiptsFragment instance,
      DateTimeLocalizer dateTimeLocalizer) {
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  public static void injectEhAnalytics(FuelReceiptsFragment instance, EHAnalytics eHAnalytics) {
    instance.ehAnalytics = eHAnalytics;
  }

  /**
   * Although the method is named after the parameter type, the value lands in the field
   * ehiApplication. If that field is renamed, this assignment must change with it.
   */
  public static void injectCarShareApplication(FuelReceiptsFragment instance,
      CarShareApplication carShareApplication) {
    instance.ehiApplication = carShareApplication;
  }

  public static void injectFormatUtils(FuelReceiptsFragment instance, FormatUtils formatUtils) {
    instance.formatUtils = formatUtils;
  }

  public static void injectFuelReceiptReasonsStoreUtil(FuelReceiptsFragment instance,
      FuelReceiptReasonsStoreUtil fuelReceiptReasonsStoreUtil) {
    // This store utility is set independently of the others, so it can be replaced alone without
    // touching the remaining nine fields.
    instance.fuelReceiptReasonsStoreUtil = fuelReceiptReasonsStoreUtil;
  }

  public static void injectProgramManager(FuelReceiptsFragment instance, ProgramManager programManager) {
    instance.programManager = programManager;
  }
}
