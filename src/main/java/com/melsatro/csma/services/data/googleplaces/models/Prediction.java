/*
 * Gson model for one autocomplete prediction: its display description, its ids, and the list of
 * terms that split the description into parts.
 */
package com.melsatro.csma.services.data.googleplaces.models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class Prediction {
  private String description;

  private String id;

  private String placeId;

  /**
   * Null, not empty, if the JSON has no terms field.
   */
  private List<Term> terms;

  public final String getDescription() {
    return this.description;
  }

  public final String getId() {
    return this.id;
  }

  public final String getPlaceId() {
    return this.placeId;
  }

  public final List<Term> getTerms() {
    return this.terms;
  }

  public final void setDescription(String str) {
    this.description = str;
  }

  public final void setId(String str) {
    this.id = str;
  }

  public final void setPlaceId(String str) {
    this.placeId = str;
  }

  public final void setTerms(List<Term> list) {
    this.terms = list;
  }
}
