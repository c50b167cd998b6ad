/*
 * Declares a single method that supplies the Locale the app uses.
 */
package com.melsatro.csma.rip;

import java.util.Locale;

public interface CountryUtils {
  Locale getLocale();
}
