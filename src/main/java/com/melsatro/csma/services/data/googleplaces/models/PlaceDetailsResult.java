/*
 * Gson model for a details reply. It pairs the "result" object, kept as details, with the "status"
 * string, kept as statusCode. Any field missing from the JSON stays null.
 */
package com.melsatro.csma.services.data.googleplaces.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class PlaceDetailsResult {
  @SerializedName("result")
  private PlaceDetails details;
  @SerializedName("status")
  private String statusCode;


  public final PlaceDetails getDetails() {
    return this.details;
  }

  public final String getStatusCode() {
    return this.statusCode;
  }

  public final void setDetails(PlaceDetails placeDetails) {
    this.details = placeDetails;
  }

  public final void setStatusCode(String str) {
    this.statusCode = str;
  }
}
