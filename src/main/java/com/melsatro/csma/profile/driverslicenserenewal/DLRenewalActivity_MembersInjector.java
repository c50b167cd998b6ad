/*
 * Sets the programManager field of a DLRenewalActivity through one static method. The method
 * assigns the reference as given and does not check it for null.
 */
package com.melsatro.csma.profile.driverslicenserenewal;

import com.melsatro.csma.aaa_needs_organized.model.manager.ProgramManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class DLRenewalActivity_MembersInjector implements MembersInjector<DLRenewalActivity> {
  public static void injectProgramManager(DLRenewalActivity instance,
      ProgramManager programManager) {
    instance.programManager = programManager;
  }
}
