/*
 * Assigns the eleven dependency fields of an AboutThisAppFragment: data stores, managers, the API,
 * content and URL store utilities, a localizer, language handling and navigation. Each static
 * method does one direct field write on the fragment it receives, with no checks, return value or
 * shared state. The writes are independent, so their order does not matter, and a field can be
 * replaced alone by calling its method again.
 */
package com.melsatro.csma.home;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.services.carshare.CarShareApi;
import com.melsatro.csma.utils.LanguageManager;
import com.melsatro.csma.utils.aem_content.AemContentManager;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;
import com.melsatro.csma.utils.localizers.DateTimeLocalizer;
import com.melsatro.csma.utils.urlstoreutil.UrlStoreUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Abstract and stateless, the class needs no instance; every method is static and takes the target
 * fragment explicitly.
 */
@DaggerGenerated
@QualifierMetadata
public abstract class AboutThisAppFragment_MembersInjector implements MembersInjector<AboutThisAppFragment> {
  /**
   * The fragment field must be reachable from this package for this direct write to compile, so
   * making it private would break this method.
   */
  public static void injectAccountDataStore(AboutThisAppFragment instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  public static void injectAccountManager(AboutThisAppFragment instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectAemContentManager(AboutThisAppFragment instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void injectCarShareApi(AboutThisAppFragment instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void injectCountryContentStoreUtil(AboutThisAppFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }

  public static void injectDateTimeLocalizer(AboutThisAppFragment instance,
      DateTimeLocalizer dateTimeLocalizer) {
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  public static void injectEhAnalytics(AboutThisAppFragment instance, EHAnalytics eHAnalytics) {
    instance.ehAnalytics = eHAnalytics;
  }

  public static void injectLanguageManager(AboutThisAppFragment instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  /**
   * The NavigationMediator passed in is shared by reference rather than copied, so later changes
   * to that object are seen through this field.
   */
  public static void injectNavigationMediator(AboutThisAppFragment instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  public static void injectProgramManager(AboutThisAppFragment instance, ProgramManager programManager) {
    instance.programManager = programManager;
  }

  /**
   * The last of the eleven writes. The assignment order here has no effect, since no method reads
   * another's field.
   */
  public static void injectUrlStoreUtil(AboutThisAppFragment instance, UrlStoreUtil urlStoreUtil) {
    instance.urlStoreUtil = urlStoreUtil;
  }
}
