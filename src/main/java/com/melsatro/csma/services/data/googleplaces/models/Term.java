/*
 * Gson model for one term of a prediction: a piece of text and its offset.
 */
package com.melsatro.csma.services.data.googleplaces.models;

import androidx.annotation.Keep;

@Keep
public final class Term {

  /**
   * Boxed, so a missing offset stays null rather than becoming 0.
   */
  private Integer offset;

  private String value;

  public final Integer getOffset() {
    return this.offset;
  }

  public final String getValue() {
    return this.value;
  }

  public final void setOffset(Integer num) {
    this.offset = num;
  }

  public final void setValue(String str) {
    this.value = str;
  }
}
