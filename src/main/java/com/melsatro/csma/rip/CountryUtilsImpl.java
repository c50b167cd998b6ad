/*
 * Chooses the app locale from the device default and the supported list in Constants, then keeps
 * it in the locale field. getLocale runs detectLocale only while that field is null, so later
 * calls return the cached choice. detectLocale tries an exact match first, then a language-only
 * match, and falls back to the first supported entry, logging which rule applied. The constructor
 * only rejects a null CarShareApm and stores nothing.
 */
package com.melsatro.csma.rip;

import com.melsatro.csma.Constants;
import com.melsatro.csma.analytics.CarShareApm;

import java.util.Locale;

import unnamed.AppLogger;
import kotlin.jvm.internal.Intrinsics;

public final class CountryUtilsImpl implements CountryUtils {

  public CountryUtilsImpl(CarShareApm carShareApm) {
    Intrinsics.checkNotNullParameter(carShareApm, "carShareApm");

  }

  /**
   * Null means no locale has been chosen yet.
   */
  public Locale locale;

  @Override
  public Locale getLocale() {
    // The first result is cached, so a device locale change after the first call is not picked up.
    if (this.locale == null) {
      this.locale = detectLocale();
    }
    return this.locale;
  }

  // Picks an exact supported match, then a language match, else the first supported locale.
  public final Locale detectLocale() {
    Locale deviceLocale = Locale.getDefault();
    AppLogger.d("Device locale: %s", deviceLocale.toString());
    for (Locale locale : Constants.SUPPORTED_LANGUAGES) {
      // Locale equality compares language, country, variant, script and extensions, so device
      // fr_CA matches only a supported fr_CA.
      if (Intrinsics.areEqual(locale, deviceLocale)) {
        AppLogger.d("Locale Supported");
        AppLogger.d("Using locale: %s", locale.toString());
        return locale;
      }
    }
    for (Locale locale2 : Constants.SUPPORTED_LANGUAGES) {
      String language = locale2.getLanguage();
      Locale languageLocale = deviceLocale;
      Intrinsics.checkNotNullExpressionValue(languageLocale, "languageLocale");
      // Device fr_CA with supported entries en_US and fr_FR fails the exact pass, then matches
      // fr_FR here on language "fr".
      if (Intrinsics.areEqual(language, languageLocale.getLanguage())) {
        AppLogger.d("Language Supported");
        AppLogger.d("Using locale: %s", locale2.toString());
        return locale2;
      }
    }
    AppLogger.d("Using First Entry (the default)");
    Object[] objArr = new Object[1];
    Constants constants = Constants.INSTANCE;
    // The fallback needs SUPPORTED_LANGUAGES to be non-empty; otherwise get(0) throws.
    objArr[0] = Constants.SUPPORTED_LANGUAGES.get(0).toString();
    AppLogger.d("Using locale: %s", objArr);
    return Constants.SUPPORTED_LANGUAGES.get(0);
  }
}
