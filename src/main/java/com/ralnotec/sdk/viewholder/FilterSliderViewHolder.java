/*
 * Binds a price-range filter to a CrystalRangeSeekbar with labels for the cheapest and highest
 * fare. The option's first two data items are used as the low end and high end. Their titles, a
 * one-character currency symbol followed by a number, give the full range, and their filterValue
 * strings give the selected range. Slider moves update the labels and, once the range differs from
 * the full bounds, write the new values back into those two items.
 */
package com.ralnotec.sdk.viewholder;

import android.view.View;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.model.filters.FilterItemDataModel;
import com.ralnotec.sdk.model.filters.FilterItemModel;
import com.ralnotec.sdk.model.filters.FilterOptionModel;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;

import j.d.c0.a;

import java.util.List;

public class FilterSliderViewHolder extends BaseFilterViewHolder<FilterOptionModel> {

      /**
       * Full-range bounds parsed in setRangeBounds; onPriceRangeChanged compares against them to
       * tell whether the user narrowed the range.
       */
      private float minPrice;
    private float maxPrice;
    private NuTextView cheapestFareView;
    private NuTextView cheapestSubtitleView;
    private NuTextView highestFareView;
    private CrystalRangeSeekbar priceSlider;
    private NuTextView titleView;


    public FilterSliderViewHolder(View itemView) {
        super(itemView);
        cheapestFareView = itemView.findViewById(R.id.cheapest_fare);
        cheapestSubtitleView = itemView.findViewById(R.id.cheapest_subtitle);
        highestFareView = itemView.findViewById(R.id.highest_fare);
        priceSlider = itemView.findViewById(R.id.price_slider);
        titleView=itemView.findViewById(R.id.title);

    }

    /**
     * Both sides are truncated to int before comparing. With bounds 99.9 and 500.0 and slider
     * values 99 and 500, nothing is written. Moving the thumbs back to the full range leaves the
     * values written by the last narrowed move in place.
     */
    private void onPriceRangeChanged(String currencySymbol, FilterItemModel baseFilterItem, Number minValue, Number maxValue) {

          int minPriceValue = minValue.intValue();
          int maxPriceValue = maxValue.intValue();
        // The labels use the slider's raw Number, so they show whatever string form that Number
        // has.
        cheapestFareView.setText(String.format("%s%s", currencySymbol, minValue));
        highestFareView.setText(String.format("%s%s", currencySymbol, maxValue));

        if (minPriceValue != (int) minPrice || maxPriceValue != (int) maxPrice) {
            baseFilterItem.getFilterItemData().get(0).filterValue = String.valueOf(minPriceValue);
            baseFilterItem.getFilterItemData().get(0).selected = true;
            baseFilterItem.getFilterItemData().get(1).filterValue = String.valueOf(maxPriceValue);
            baseFilterItem.getFilterItemData().get(1).selected = true;
        }
    }

    /**
     * substring(1) drops the currency symbol, so a title "$120" gives 120.0. A title without a
     * number makes parseFloat throw NumberFormatException, which populate catches.
     */
    private void setRangeBounds(List<FilterItemDataModel> filterItemsData) {
        minPrice = Float.parseFloat(filterItemsData.get(0).title.substring(1));
        maxPrice = Float.parseFloat(filterItemsData.get(1).title.substring(1));
        priceSlider.U(minPrice);
        com.ralnotec.sdk.R(maxPrice);

    }

    @Override
    public void populate(FilterOptionModel filterOptionModel, int position, io.reactivex.internal.disposables.DisposableContainer disposables) {
        // The list must hold at least two items. With only one, get(1) throws, the exception is
        // logged, and the slider stays partly configured.
        FilterItemModel filter = filterOptionModel.getFilterItem();
        titleView.setText(filterOptionModel.title);

        if (filter.getFilterItemData().size() > 0) {
            try {
                cheapestSubtitleView.setText(String.format("( %s )", filter.getFilterItemData().get(0).subtitle));
                // The symbol is taken from the first item's title only and reused for both labels.
                String currencySymbol = filter.getFilterItemData().get(0).title.substring(0, 1);
                setRangeBounds(filter.getFilterItemData());
                applySelectedRange(filter.getFilterItemData());
                // Attached last, so any earlier failure leaves the slider without a listener. The
                // lambda captures this bind's symbol and filter.
                priceSlider.setOnRangeSeekbarChangeListener((minValue, maxValue) -> onPriceRangeChanged(currencySymbol, filter, minValue, maxValue));
            } catch (Exception e) {
                Logger.logException(e);
            }
        }

    }

    /**
     * A null filterValue throws NullPointerException in parseFloat, and a non-numeric one throws
     * NumberFormatException; populate catches both.
     */
    private void applySelectedRange(List<FilterItemDataModel> filterItemsData) {
        float selectedMinValue = Float.parseFloat(filterItemsData.get(0).filterValue);
        float selectedMaxValue = Float.parseFloat(filterItemsData.get(1).filterValue);
        priceSlider.S(selectedMinValue);
        priceSlider.P(selectedMaxValue);
    }

}
