/*
 * Dagger factory that builds a FuelReceiptReasonsStoreUtilImpl from five providers kept in its
 * fields. create stores them in a new factory, get resolves them and delegates to newInstance, and
 * newInstance calls the constructor directly with already-built values.
 */
package com.melsatro.csma.utils.fuelreceiptreasonsstoreutil;

import com.melsatro.csma.CarShareApplication;
import com.melsatro.csma.aaa_needs_organized.model.manager.AccountManager;
import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.utils.LanguageManager;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FuelReceiptReasonsStoreUtilImpl_Factory implements Factory<FuelReceiptReasonsStoreUtilImpl> {
  public final Provider<LanguageManager> languageManagerProvider;

  public final Provider<AccountManager> accountManagerProvider;

  public final Provider<CarShareApm> apmProvider;

  public final Provider<CarShareApplication> applicationProvider;

  public final Provider<Gson> gsonProvider;

  /**
   * The constructor only stores the providers and resolves nothing until get, so building the
   * factory requests no dependency.
   */
  public FuelReceiptReasonsStoreUtilImpl_Factory(Provider<LanguageManager> languageManagerProvider,
      Provider<AccountManager> accountManagerProvider, Provider<CarShareApm> apmProvider,
      Provider<CarShareApplication> applicationProvider, Provider<Gson> gsonProvider) {
    this.languageManagerProvider = languageManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.apmProvider = apmProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FuelReceiptReasonsStoreUtilImpl get() {
    // Each call asks all five providers once, in parameter order from language manager to Gson,
    // and returns a fresh object; whether those dependencies are shared depends on what the
    // providers return.
    return newInstance(languageManagerProvider.get(), accountManagerProvider.get(), apmProvider.get(), applicationProvider.get(), gsonProvider.get());
  }

  public static FuelReceiptReasonsStoreUtilImpl_Factory create(
      Provider<LanguageManager> languageManagerProvider,
      Provider<AccountManager> accountManagerProvider, Provider<CarShareApm> apmProvider,
      Provider<CarShareApplication> applicationProvider, Provider<Gson> gsonProvider) {
    return new FuelReceiptReasonsStoreUtilImpl_Factory(languageManagerProvider, accountManagerProvider, apmProvider, applicationProvider, gsonProvider);
  }

  /**
   * Bypasses the providers entirely, so callers holding concrete values can build the object
   * directly.
   */
  public static FuelReceiptReasonsStoreUtilImpl newInstance(LanguageManager languageManager,
      AccountManager accountManager, CarShareApm apm, CarShareApplication application, Gson gson) {
    return new FuelReceiptReasonsStoreUtilImpl(languageManager, accountManager, apm, application, gson);
  }
}
