/*
 * Carries a status code and message as strings. Both are marked @Expose, so they stay included
 * even when Gson is set to skip unexposed fields.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusMessage {

  @Expose
  @SerializedName("code")
  public String code;

  @Expose
  @SerializedName("message")
  public String message;

  /**
   * Builds a message directly, without going through Gson or a parcel.
   */
  public StatusMessage(String code, String message) {
    this.code = code;
    this.message = message;
  }

  @Override
  public String toString() {
    // Both values are quoted, so a null field prints as 'null'.
    return "StatusMessage{" +
        "code='" + code + '\'' +
        ", message='" + message + '\'' +
        '}';
  }

  /**
   * StatusMessage$$Parcelable.read uses this constructor and then sets both fields.
   */
  public StatusMessage() {
  }
}
