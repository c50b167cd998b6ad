/*
 * Builds TermsOfUseUtil objects from four dependencies: URL store, program manager, format
 * utilities and country content store. The providers are captured once at construction. Each get()
 * then pulls a value from every provider and passes them to newInstance, which calls the
 * TermsOfUseUtil constructor. create is a static shorthand for the constructor, and newInstance
 * can also be called directly with ready-made dependencies, skipping the providers.
 */
package com.melsatro.csma.legal;

import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.utils.FormatUtils;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TermsOfUseUtil_Factory implements Factory<TermsOfUseUtil> {
  /**
   * Providers are kept rather than their values so that each get() asks them again; whether that
   * yields a fresh or a shared object is up to each provider.
   */
  public final Provider<UrlStoreUtil> urlStoreUtilProvider;

  public final Provider<ProgramManager> programManagerProvider;

  public final Provider<FormatUtils> formatUtilsProvider;

  public final Provider<CountryContentStoreUtil> countryContentStoreUtilProvider;

  public TermsOfUseUtil_Factory(Provider<UrlStoreUtil> urlStoreUtilProvider,
      Provider<ProgramManager> programManagerProvider, Provider<FormatUtils> formatUtilsProvider,
      Provider<CountryContentStoreUtil> countryContentStoreUtilProvider) {
    this.urlStoreUtilProvider = urlStoreUtilProvider;
    this.programManagerProvider = programManagerProvider;
    this.formatUtilsProvider = formatUtilsProvider;
    this.countryContentStoreUtilProvider = countryContentStoreUtilProvider;
  }

  @Override
  public TermsOfUseUtil get() {
    // Java evaluates arguments left to right, so the URL store provider is queried first and the
    // country content store provider last. An exception from any provider aborts construction
    // before the constructor runs.
    return newInstance(urlStoreUtilProvider.get(), programManagerProvider.get(), formatUtilsProvider.get(), countryContentStoreUtilProvider.get());
  }

  public static TermsOfUseUtil_Factory create(
      Provider<UrlStoreUtil> urlStoreUtilProvider, Provider<ProgramManager> programManagerProvider,
      Provider<FormatUtils> formatUtilsProvider,
      Provider<CountryContentStoreUtil> countryContentStoreUtilProvider) {
    return new TermsOfUseUtil_Factory(urlStoreUtilProvider, programManagerProvider, formatUtilsProvider, countryContentStoreUtilProvider);
  }

  public static TermsOfUseUtil newInstance(UrlStoreUtil urlStoreUtil,
      ProgramManager programManager, FormatUtils formatUtils,
      CountryContentStoreUtil countryContentStoreUtil) {
    // Uses new, so every call, whether from get() or direct, returns a distinct TermsOfUseUtil.
    return new TermsOfUseUtil(urlStoreUtil, programManager, formatUtils, countryContentStoreUtil);
  }
}
