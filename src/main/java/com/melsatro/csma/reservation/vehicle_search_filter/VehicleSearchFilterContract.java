/*
 * Launches VehicleSearchFilterActivity with the current search parameters and reads back the
 * parameters it returns. createIntent wraps the input together with the origin screen name "Home".
 * parseResult yields parameters only for a successful result that carries them, and null
 * otherwise.
 */
package com.melsatro.csma.reservation.vehicle_search_filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melsatro.csma.reservation.VehicleStackSearchParams;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ResultContract;

public final class VehicleSearchFilterContract extends ResultContract<VehicleStackSearchParams, VehicleStackSearchParams> {

  @Override
  public Intent createIntent(Context context, VehicleStackSearchParams input) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(input, "input");
    // The input filters are sent under "INTENT_CONTRACT_INPUT_DATA" and the result is read back
    // under "INTENT_CONTRACT_RESULT_DATA", the keys VehicleSearchFilterActivity reads and writes.
    Intent intent = new Intent(context, VehicleSearchFilterActivity.class);
    Bundle extras = new Bundle();
    extras.putParcelable("INTENT_CONTRACT_INPUT_DATA", new VehicleSearchFilterActivity.Companion.ContractInputData(input, "Home"));
    intent.putExtras(extras);
    intent.putExtra("previous screen", "Home");
    return intent;
  }

  @Override
  public VehicleStackSearchParams parseResult(int resultCode, Intent intent) {
    VehicleStackSearchParams vehicleStackSearchParams;
    // -1 is Activity.RESULT_OK; any other result code, a null intent or a missing extra all yield
    // null, so null means that no parameters came back.
    if (resultCode == -1) {
      if (intent == null) {
        vehicleStackSearchParams = null;
      } else {
        vehicleStackSearchParams = (VehicleStackSearchParams) intent.getParcelableExtra("INTENT_CONTRACT_RESULT_DATA");
      }
      if (vehicleStackSearchParams instanceof VehicleStackSearchParams) {
        return vehicleStackSearchParams;
      }
      return null;
    }
    return null;
  }
}
