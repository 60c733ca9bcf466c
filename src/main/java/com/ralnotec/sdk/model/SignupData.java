/*
 * Groups the sign-up inputs — country, locale, partner key, mobile number and device id — under
 * snake_case Gson keys.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class SignupData {

  @SerializedName("country")
  public CountryBo country;

  @SerializedName("locale")
  public Locale locale;

  @SerializedName("partner_key")
  public String partnerKey;

  @SerializedName("mobile_number")
  public String mobileNumber;

  @SerializedName("device_id")
  public String deviceId;
}
