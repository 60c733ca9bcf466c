/*
 * Plain holder for an autocomplete place's id, name and address.
 */
package com.ralnotec.sdk.base.locationpicker.model;

public class AutoCompleteData {

  public String placeId;
  public String placeName;
  public String placeAddress;
}
