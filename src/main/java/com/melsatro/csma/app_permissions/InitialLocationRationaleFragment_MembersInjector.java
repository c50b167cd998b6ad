/*
 * Writes a TermsOfUseUtil into the fragment's termsOfUseUtil field through one static method. The
 * assignment overwrites any earlier value and stores null as is.
 */
package com.melsatro.csma.app_permissions;

import com.melsatro.csma.legal.TermsOfUseUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class InitialLocationRationaleFragment_MembersInjector implements MembersInjector<InitialLocationRationaleFragment> {
  public static void injectTermsOfUseUtil(InitialLocationRationaleFragment instance,
      TermsOfUseUtil termsOfUseUtil) {
    instance.termsOfUseUtil = termsOfUseUtil;
  }
}
