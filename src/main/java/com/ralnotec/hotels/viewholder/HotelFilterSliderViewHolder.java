/*
 * Configures a two-pin range slider for one hotel filter and reports pin changes back.
 * setViewModel binds the title, stores the filter id and slider data, then setRangeBarValue picks
 * one of two setups: a regular one spanning the data's min and max range, or one capped at the
 * parsed max display text. In both, a change listener rebuilds the stored proto with the new
 * selected min and max and passes it with the filter id to the optional selection listener, and
 * pin labels go through setFormattedText.
 */
package com.ralnotec.hotels.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.appyvet.materialrangebar.RangeBar;
import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.example.hotels.databinding.ListTitleBinding;
import com.torverio.hotels.proto.v1.message.HotelSliderFilterData;
import com.ralnotec.hotels.listener.IHotelFilterSelectionListener;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class HotelFilterSliderViewHolder extends BaseHotelViewHolder<ListTitleBinding, String> {

    /**
     * Identifier passed back with every slider update; comes from setViewModel's first argument.
     */
    private String filterId;
    private IHotelFilterSelectionListener listener;
    /**
     * Replaced with a rebuilt copy on each pin change, so it holds the latest selection.
     */
    private HotelSliderFilterData mHotelSliderFilerData;

    public HotelFilterSliderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getViewBindingVariable() {
        return BindingVariables.sliderTitle;
    }

    private void setRangeBarValue() {

        RangeBar rangeBar = getViewDataBinding().getRoot().findViewById(R.id.range_bar);

        // A zero minimum range disables the slider; any other minimum enables it, which also
        // resets a recycled holder.
        if (mHotelSliderFilerData.getMinRange() == 0) {
            rangeBar.setRangeBarEnabled(false);
        } else {
            rangeBar.setRangeBarEnabled(true);
        }

        TextView minRange = getViewDataBinding().getRoot().findViewById(R.id.tv_min_range);
        TextView maxRange = getViewDataBinding().getRoot().findViewById(R.id.tv_max_range);
        rangeBar.setDrawTicks(false);
        // pin labels show the raw pin value
        rangeBar.setPinTextFormatter(value -> value);
        rangeBar.setTickStart(0);
        rangeBar.setTickInterval(1);
        // Label-only listener; both populate methods install their own, replacing it.
        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void a(RangeBar rangeBar) {
            }

            @Override
            public void b(RangeBar rangeBar) {
            }

            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                    int rightPinIndex,
                    String leftPinValue, String rightPinValue) {

                setFormattedText(maxRange, rightPinValue);
                setFormattedText(minRange, leftPinValue);
            }
        });
        // An empty max display text counts as 0; otherwise it must parse as a float. For example
        // "15000" selects the capped setup, while "" or "0" selects the regular one.
        float maxSliderRange = TextUtils.isEmpty(mHotelSliderFilerData.getMaxDisplayText()) ? 0
                                                                                            : Float
                                                                                                    .parseFloat(
                                                                                                            mHotelSliderFilerData
                                                                                                                    .getMaxDisplayText());

        if (maxSliderRange != 0) {
            populatePriceOverRange(rangeBar, minRange, maxRange);
        } else {
            populateRegular(rangeBar, minRange, maxRange);
        }
    }

    /**
     * Regular setup: ticks run from the data's min to max range in steps of 10.
     */
    private void populateRegular(final RangeBar rangeBar, final TextView minRange,
            final TextView maxRange) {
        rangeBar.setTickEnd(mHotelSliderFilerData.getMaxRange());
        rangeBar.setTickStart(mHotelSliderFilerData.getMinRange());
        rangeBar.setTickInterval(10f);
        // The saved selection is passed only when both ends are non-zero; a selection starting at
        // 0 falls back to the full min and max range.
        if (mHotelSliderFilerData.getSelectedMin() != 0f
                && mHotelSliderFilerData.getSelectedMax() != 0f) {
            rangeBar.w(mHotelSliderFilerData.getSelectedMin(),
                    mHotelSliderFilerData.getSelectedMax());
        } else {
            rangeBar.w(mHotelSliderFilerData.getMinRange(),
                    mHotelSliderFilerData.getMaxRange());
        }
        // Labels take the bar's current pin values, so they match whatever selection was applied.
        setFormattedText(minRange, rangeBar.getLeftPinValue());
        setFormattedText(maxRange, rangeBar.getRightPinValue());

        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void a(RangeBar rangeBar) {

            }

            @Override
            public void b(RangeBar rangeBar) {

            }

            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                    int rightPinIndex,
                    String leftPinValue, String rightPinValue) {

                setFormattedText(maxRange, rightPinValue);
                setFormattedText(minRange, leftPinValue);
                // Proto messages are immutable, so each field change builds a new copy; for pins
                // at "500" and "3000" the stored data ends with selected min 500 and max 3000.
                mHotelSliderFilerData = mHotelSliderFilerData.toBuilder()
                        .setSelectedMax(Float.parseFloat(rightPinValue)).build();
                mHotelSliderFilerData = mHotelSliderFilerData.toBuilder()
                        .setSelectedMin(Float.parseFloat(leftPinValue)).build();

                // Without a listener the new selection is still kept locally but not reported.
                if (listener != null) {
                    listener.updateSliderData(filterId, mHotelSliderFilerData);
                }
            }
        });
    }

    /**
     * Capped setup: the slider tops out at the parsed max display text instead of the max range.
     */
    private void populatePriceOverRange(final RangeBar rangeBar, final TextView minRange,
            final TextView maxRange) {
        final float maxValue =
                Float.parseFloat(mHotelSliderFilerData.getMaxDisplayText());
        rangeBar.setTickEnd(maxValue);
        rangeBar.setTickStart(mHotelSliderFilerData.getMinRange());
        rangeBar.setTickInterval(10f);
        if (mHotelSliderFilerData.getSelectedMin() != 0f
                && mHotelSliderFilerData.getSelectedMax() != 0f) {
            rangeBar.w(mHotelSliderFilerData.getSelectedMin(),
                    mHotelSliderFilerData.getSelectedMax());
        } else {
            rangeBar.w(mHotelSliderFilerData.getMinRange(), maxValue);
        }

        // The max label shows the display text unless a non-zero saved max lies below the cap;
        // with cap 10000 a saved max of 4500.4 shows 4500, while 0 or 10000 shows the display
        // text.
        String maxRangeVal = mHotelSliderFilerData.getMaxDisplayText();
        if (mHotelSliderFilerData.getSelectedMax() !=
                0f && mHotelSliderFilerData
                .getSelectedMax() < maxValue) {
            maxRangeVal =
                    String.valueOf(Math.round(mHotelSliderFilerData.getSelectedMax()));
        }
        setFormattedText(minRange, rangeBar.getLeftPinValue());
        setFormattedText(maxRange, maxRangeVal);

        rangeBar.setOnRangeBarChangeListener(new RangeBar.OnRangeBarChangeListener() {
            @Override
            public void a(RangeBar rangeBar) {

            }

            @Override
            public void b(RangeBar rangeBar) {

            }

            @Override
            public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex,
                    int rightPinIndex,
                    String leftPinValue, String rightPinValue) {

                // A right pin at or past the cap shows the display text, but the stored selected
                // max is still the raw pin value.
                if (Float.valueOf(rightPinValue) >= maxValue) {
                    setFormattedText(maxRange, mHotelSliderFilerData.getMaxDisplayText());
                } else {
                    setFormattedText(maxRange, rightPinValue);
                }
                setFormattedText(minRange, leftPinValue);
                mHotelSliderFilerData = mHotelSliderFilerData.toBuilder()
                        .setSelectedMax(Float.parseFloat(rightPinValue)).build();
                mHotelSliderFilerData = mHotelSliderFilerData.toBuilder()
                        .setSelectedMin(Float.parseFloat(leftPinValue)).build();
                if (listener != null) {
                    listener.updateSliderData(filterId, mHotelSliderFilerData);
                }
            }
        });
    }

    /**
     * Must be set before the user moves the pins, otherwise those changes are not reported.
     */
    public void setListener(IHotelFilterSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Parses the value as a float, so every label value must be numeric.
     */
    private void setFormattedText(TextView textView, String value) {
        RangeBar rangeBar = getViewDataBinding().getRoot().findViewById(R.id.range_bar);

        float floatValue = Float.valueOf(value);
        // rangeBar.m() chooses between a fixed-prefix amount with thousands grouping and a
        // whole-kilometre distance; 12345.6 becomes 12,346 after the prefix in the first case and
        // 12346 Km in the second, with grouping following the default locale.
        ViewUtils.setText(textView, rangeBar.m() ? "\u20B9" + String
                .format("%,.0f", floatValue) : String
                .format("%.0f Km", floatValue));
    }

    /**
     * The position argument is the value bound to sliderTitle; the data is stored before
     * setRangeBarValue, which reads it.
     */
    public void setViewModel(String distanceRatingValue, String position,
            HotelSliderFilterData hotelSliderFilerData) {
        super.setViewModel(position);
        this.filterId = distanceRatingValue;
        this.mHotelSliderFilerData = hotelSliderFilerData;
        setRangeBarValue();
    }
}
