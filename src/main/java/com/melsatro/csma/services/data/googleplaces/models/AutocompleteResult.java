/*
 * Gson model for an autocomplete reply: the list of predictions, plus the reply's status string,
 * which Gson reads from the JSON field "status" into statusCode.
 */
package com.melsatro.csma.services.data.googleplaces.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class AutocompleteResult {
  /**
   * Stays null if the reply has no predictions field.
   */
  private List<Prediction> predictions;
  @SerializedName("status")
  private String statusCode;

  public final List<Prediction> getPredictions() {
    return this.predictions;
  }

  public final String getStatusCode() {
    return this.statusCode;
  }

  public final void setPredictions(List<Prediction> list) {
    this.predictions = list;
  }

  public final void setStatusCode(String str) {
    this.statusCode = str;
  }
}
