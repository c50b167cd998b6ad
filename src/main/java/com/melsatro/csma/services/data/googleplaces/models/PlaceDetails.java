/*
 * Gson model for the "result" object of a details reply, holding the place's geometry and its
 * place id.
 */
package com.melsatro.csma.services.data.googleplaces.models;

import androidx.annotation.Keep;

@Keep
public final class PlaceDetails {
  private Geometry geometry;
  private String placeId;

  public final Geometry getGeometry() {
    return this.geometry;
  }

  public final String getPlaceId() {
    return this.placeId;
  }

  public final void setGeometry(Geometry geometry) {
    this.geometry = geometry;
  }

  public final void setPlaceId(String str) {
    this.placeId = str;
  }
}
