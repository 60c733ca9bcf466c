/*
 * Holds a call to action from JSON: an int action type, a deeplink and a label keyed display.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.SerializedName;

public class CTA {
  @SerializedName("action_type") public int actionType;
  @SerializedName("deeplink") public String deeplink;
  @SerializedName("display") public String label;
}
