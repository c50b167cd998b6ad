/*
 * Sets the autoLinker field of an UnlockFragment to a given AutoLinker; only this static method
 * does work, and nothing else is touched.
 */
package com.melsatro.csma.reservation.unlock;

import com.melsatro.csma.utils.autolinking.AutoLinker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class UnlockFragment_MembersInjector implements MembersInjector<UnlockFragment> {


  public static void injectAutoLinker(UnlockFragment instance, AutoLinker autoLinker) {
    instance.autoLinker = autoLinker;
  }

}
