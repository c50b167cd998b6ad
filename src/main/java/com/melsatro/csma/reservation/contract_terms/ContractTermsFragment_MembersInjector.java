/*
 * Sets the EHAnalytics field of a ContractTermsFragment through one static method that assigns the
 * value directly, without any check.
 */
package com.melsatro.csma.reservation.contract_terms;

import com.melsatro.csma.analytics.EHAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class ContractTermsFragment_MembersInjector implements MembersInjector<ContractTermsFragment> {
  public static void setEHAnalytics(ContractTermsFragment instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }
}
