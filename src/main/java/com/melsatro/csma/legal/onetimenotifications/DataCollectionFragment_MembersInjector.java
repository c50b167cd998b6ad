/*
 * Injects a TermsOfUseUtil into a DataCollectionFragment by assigning it straight to the
 * fragment's field, with no null check and no other state.
 */
package com.melsatro.csma.legal.onetimenotifications;

import com.melsatro.csma.legal.TermsOfUseUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class DataCollectionFragment_MembersInjector implements MembersInjector<DataCollectionFragment> {
  public static void setTermsOfUseUtil(DataCollectionFragment instance, TermsOfUseUtil termsOfUseUtil) {
    instance.termsOfUseUtil = termsOfUseUtil;
  }
}
