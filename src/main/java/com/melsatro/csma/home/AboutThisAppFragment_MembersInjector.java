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
 * Static setters Dagger's generated component calls to inject this fragment's eleven fields. Each
 * setter assigns directly, so renaming or making a field private breaks this class. Nothing is
 * validated, so a null binding ends up in the field.
 */
@DaggerGenerated
@QualifierMetadata
public abstract class AboutThisAppFragment_MembersInjector implements MembersInjector<AboutThisAppFragment> {
  public static void setAccountDataStore(AboutThisAppFragment instance,
      AccountDataStore accountDataStore) {
    instance.accountDataStore = accountDataStore;
  }

  public static void setAccountManager(AboutThisAppFragment instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void setAemContentManager(AboutThisAppFragment instance,
      AemContentManager aemContentManager) {
    instance.aemContentManager = aemContentManager;
  }

  public static void setCarShareApi(AboutThisAppFragment instance, CarShareApi carShareApi) {
    instance.carShareApi = carShareApi;
  }

  public static void setCountryContentStoreUtil(AboutThisAppFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }

  public static void setDateTimeLocalizer(AboutThisAppFragment instance,
      DateTimeLocalizer dateTimeLocalizer) {
    instance.dateTimeLocalizer = dateTimeLocalizer;
  }

  public static void setEHAnalytics(AboutThisAppFragment instance, EHAnalytics eHAnalytics) {
    instance.ehAnalytics = eHAnalytics;
  }

  public static void setLanguageManager(AboutThisAppFragment instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  public static void setNavigationMediator(AboutThisAppFragment instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  public static void setProgramManager(AboutThisAppFragment instance, ProgramManager programManager) {
    instance.programManager = programManager;
  }

  public static void setUrlStoreUtil(AboutThisAppFragment instance, UrlStoreUtil urlStoreUtil) {
    instance.urlStoreUtil = urlStoreUtil;
  }
}
