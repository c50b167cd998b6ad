/*
 * Sets the CarShareApm and EHAnalytics fields of a ContractTermsActivity through static one-line
 * assignments.
 */
package com.melsatro.csma.reservation.contract_terms;

import com.melsatro.csma.analytics.CarShareApm;
import com.melsatro.csma.analytics.EHAnalytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class ContractTermsActivity_MembersInjector implements MembersInjector<ContractTermsActivity> {
  public static void injectApm(ContractTermsActivity instance, CarShareApm apm) {
    // The method is named for apm but writes the field carShareApm, so renaming either one does
    // not rename the other.
    instance.carShareApm = apm;
  }

  public static void injectEhAnalytics(ContractTermsActivity instance, EHAnalytics ehAnalytics) {
    instance.ehAnalytics = ehAnalytics;
  }
}
