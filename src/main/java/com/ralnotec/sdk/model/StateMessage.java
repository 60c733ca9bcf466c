/*
 * Pairs a state string with an int icon, and Gson maps both fields by their own names.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateMessage {

  @SerializedName("state")
  @Expose
  public String state;

  @Expose
  @SerializedName("icon")
  public int icon;

  @Override
  public String toString() {
    // The state is quoted and the icon is not, so a null state prints as 'null'.
    return "StateMessage{" +
        "state='" + state + '\'' +
        ", icon=" + icon +
        '}';
  }
}
