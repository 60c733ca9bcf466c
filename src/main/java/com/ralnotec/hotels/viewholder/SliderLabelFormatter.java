/*
 * One shared RangeBar pin formatter. getText calls HotelFilterSliderViewHolder.formatPinText and
 * returns the incoming value as it was passed.
 */
package com.ralnotec.hotels.viewholder;

import com.appyvet.materialrangebar.RangeBar;

public final class SliderLabelFormatter implements
    RangeBar.PinTextFormatter {
  public static final SliderLabelFormatter INSTANCE = new SliderLabelFormatter();

  @Override
  public final String getText(String value) {
    HotelFilterSliderViewHolder.formatPinText(value);
    return value;
  }


  private SliderLabelFormatter() {
  }

}
