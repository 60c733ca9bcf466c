package com.ralnotec.sdk.base.locationpicker.listener;

/**
 * Both callbacks default to no-ops, so implementers override only what they need.
 */
public interface ILocationPickerListener {

  // hides other views in location picker layout
  default void hideOtherViewsOnAttach() {

  }

  // shows other views in location picker layout
  default void showOtherViewsOnDetach() {

  }
}
