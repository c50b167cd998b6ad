/*
 * Sets the TermsOfUseUtil a DataCollectionActivity uses, assigning the passed object straight to
 * the activity's field without any check.
 */
package com.melsatro.csma.legal.onetimenotifications;

import com.melsatro.csma.legal.TermsOfUseUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class DataCollectionActivity_MembersInjector implements MembersInjector<DataCollectionActivity> {
  public static void injectTermsOfUseUtil(DataCollectionActivity instance,
      TermsOfUseUtil termsOfUseUtil) {
    instance.termsOfUseUtil = termsOfUseUtil;
  }
}
