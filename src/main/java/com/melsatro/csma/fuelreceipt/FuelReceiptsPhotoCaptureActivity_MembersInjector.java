/*
 * Sets the one CarShareApm field of a FuelReceiptsPhotoCaptureActivity through a single static
 * assignment and leaves every other field untouched.
 */
package com.melsatro.csma.fuelreceipt;

import com.melsatro.csma.analytics.CarShareApm;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class FuelReceiptsPhotoCaptureActivity_MembersInjector implements MembersInjector<FuelReceiptsPhotoCaptureActivity> {
  public static void injectCarShareApm(FuelReceiptsPhotoCaptureActivity instance,
      CarShareApm carShareApm) {
    instance.carShareApm = carShareApm;
  }
}
