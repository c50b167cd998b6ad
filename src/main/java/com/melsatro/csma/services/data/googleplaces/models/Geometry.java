/*
 * Gson model holding a place's location, mapped straight into a Maps LatLng object.
 */
package com.melsatro.csma.services.data.googleplaces.models;

import androidx.annotation.Keep;

import com.google.android.gms.maps.model.LatLng;

@Keep
public final class Geometry {

  private LatLng location;

  public final LatLng getLocation() {
    return this.location;
  }

  public final void setLocation(LatLng latLng) {
    this.location = latLng;
  }
}
