/*
 * Fills the dependency fields of a JailedLoadingFragment through static methods, one per field,
 * each doing a single assignment on the passed instance. The class is abstract and holds no state,
 * so callers use only these statics. They may run in any order, since none reads another's field.
 */
package com.melsatro.csma.profile.jailed_user;

import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.aaa_needs_organized.persistence.AccountDataStore;
import com.melsatro.csma.analytics.EHAnalytics;
import com.melsatro.csma.navigation.NavigationMediator;
import com.melsatro.csma.profile.driverslicenserenewal.renewal.RenewalManager;
import com.melsatro.csma.utils.countrystoreutil.CountryContentStoreUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class JailedLoadingFragment_MembersInjector implements MembersInjector<JailedLoadingFragment> {
  public static void injectAccountDataStore(JailedLoadingFragment instance,
      AccountDataStore accountDataStore) {
    // Writes the fragment's field directly, so the field must stay visible to this package for
    // this line to compile.
    instance.accountDataStore = accountDataStore;
  }

  public static void injectAccountManager(JailedLoadingFragment instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectCountryContentStoreUtil(JailedLoadingFragment instance,
      CountryContentStoreUtil countryContentStoreUtil) {
    instance.countryContentStoreUtil = countryContentStoreUtil;
  }

  public static void injectEhAnalytics(JailedLoadingFragment instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }

  public static void injectNavigationMediator(JailedLoadingFragment instance,
      NavigationMediator navigationMediator) {
    instance.navigationMediator = navigationMediator;
  }

  public static void injectRenewalManager(JailedLoadingFragment instance,
      RenewalManager renewalManager) {
    // JailedUserFragment's injector sets a field of the same name and type, so retyping this
    // dependency touches both fragments.
    instance.renewalManager = renewalManager;
  }
}
