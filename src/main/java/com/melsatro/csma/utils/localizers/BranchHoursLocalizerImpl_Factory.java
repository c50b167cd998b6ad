/*
 * Dagger factory that builds a BranchHoursLocalizerImpl from providers of the application, a
 * DateTimeLocalizer and FormatUtils. create packs the providers into a new factory, get resolves
 * them and passes the values to newInstance, and newInstance calls the constructor.
 */
package com.melsatro.csma.utils.localizers;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.utils.FormatUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BranchHoursLocalizerImpl_Factory implements Factory<BranchHoursLocalizerImpl> {
  public final Provider<CarShareApplication> applicationProvider;

  /**
   * Typed by DateTimeLocalizer rather than a concrete class, so whatever the graph binds to that
   * type is supplied here.
   */
  public final Provider<DateTimeLocalizer> dateTimeLocalizerProvider;

  public final Provider<FormatUtils> formatUtilsProvider;

  public BranchHoursLocalizerImpl_Factory(Provider<CarShareApplication> applicationProvider,
      Provider<DateTimeLocalizer> dateTimeLocalizerProvider,
      Provider<FormatUtils> formatUtilsProvider) {
    this.applicationProvider = applicationProvider;
    this.dateTimeLocalizerProvider = dateTimeLocalizerProvider;
    this.formatUtilsProvider = formatUtilsProvider;
  }

  @Override
  public BranchHoursLocalizerImpl get() {
    // Providers are called in argument order, application first, once per get call, and each call
    // yields a new localizer.
    return newInstance(applicationProvider.get(), dateTimeLocalizerProvider.get(), formatUtilsProvider.get());
  }

  public static BranchHoursLocalizerImpl_Factory create(
      Provider<CarShareApplication> applicationProvider,
      Provider<DateTimeLocalizer> dateTimeLocalizerProvider,
      Provider<FormatUtils> formatUtilsProvider) {
    return new BranchHoursLocalizerImpl_Factory(applicationProvider, dateTimeLocalizerProvider, formatUtilsProvider);
  }

  public static BranchHoursLocalizerImpl newInstance(CarShareApplication application,
      DateTimeLocalizer dateTimeLocalizer, FormatUtils formatUtils) {
    return new BranchHoursLocalizerImpl(application, dateTimeLocalizer, formatUtils);
  }
}
