/*
 * Renders one hotel card: the item is bound through data binding, its amenities go to a nested
 * adapter created once per holder, and the rating badge, discount, distance and star text are then
 * set directly from the HotelItemData.
 */
package com.ralnotec.hotels.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.example.hotels.databinding.BaseHotelCardBinding;
import com.torverio.hotels.proto.v1.message.HotelItemData;
import com.ralnotec.hotels.adapter.HotelAmenityAdapter;

public class HotelListViewHolder extends BaseHotelViewHolder<BaseHotelCardBinding, HotelItemData> {

  private HotelAmenityAdapter hotelAmenityAdapter;
  private Context mContext;

  public HotelListViewHolder(View itemView) {
    super(itemView);
    mContext = itemView.getContext();
    hotelAmenityAdapter = new HotelAmenityAdapter();
    // Relies on the base constructor having already bound the view, so the binding is available
    // here.
    getViewDataBinding().amenitiesList.setAdapter(hotelAmenityAdapter);
  }

  @Override
  public int getViewBindingVariable() {
    return BindingVariables.hotelItem;
  }

  @Override
  public void setViewModel(HotelItemData object) {
    super.setViewModel(object);
    // The same adapter is reused across binds; only its data is replaced.
    hotelAmenityAdapter.updateData(object.getAmenitiesListList());
    updateHotelContent(object);
  }

  private void updateHotelContent(HotelItemData hotelItemData) {

    String rating = hotelItemData.getRatingData().getRating();

    // A non-empty rating must parse as a float; "4.5" becomes "4.5/5" on a green badge, while
    // empty or zero shows the raw text with the not-available icon.
    if (!TextUtils.isEmpty(rating) && Float.valueOf(rating) != 0f) {
      rating = String.format("%s/5", rating);
      getViewDataBinding().ratingBadge.ratingLayout
          .setBackgroundColor(mContext.getResources().getColor(R.color.nu_green_rating));
      getViewDataBinding().ratingBadge.tripAdvisorIcon
          .setImageDrawable(
              ContextCompat.getDrawable(mContext,
                  R.drawable.nu_hotels_tripadvisor_icon));

    } else {
      getViewDataBinding().ratingBadge.tripAdvisorIcon
          .setImageDrawable(
              ContextCompat.getDrawable(mContext,
                  R.drawable.nu_hotels_tripadvisor_icon_na));
      // Color 0 is fully transparent, clearing any green left by a recycled row.
      getViewDataBinding().ratingBadge.ratingLayout.setBackgroundColor(0);
    }
    getViewDataBinding().ratingBadge.ratingText.setText(rating);

    String discount = hotelItemData.getDiscount();
    // Only empty text or the exact string "0%" counts as no discount.
    if (!TextUtils.isEmpty(discount) && !discount.equals("0%")) {
      getViewDataBinding().discountLayout.setVisibility(View.VISIBLE);
      getViewDataBinding().discountText.setVisibility(View.VISIBLE);
    } else {
      getViewDataBinding().discountLayout.setVisibility(View.GONE);
      getViewDataBinding().discountText.setVisibility(View.GONE);
    }

    // One decimal place: a distance of 2.36 shows as "2.4 km away".
    String distanceAway = String.format("%.1f km away", hotelItemData.getDistance());
    getViewDataBinding().distanceText.setText(distanceAway);

    // For example "4" gives "4 Star Hotel"; empty or "0" gives the N/A text.
    if (!TextUtils.isEmpty(hotelItemData.getStarValue()) && !hotelItemData.getStarValue()
        .equals("0")) {
      getViewDataBinding().starRatingText
          .setText(String.format("%s Star Hotel", hotelItemData.getStarValue()));
    } else {
      getViewDataBinding().starRatingText.setText("Hotel Star Rating: N/A");
    }
  }

  /**
   * Only delegates to the base; it runs from the base constructor, before this class's fields are
   * assigned.
   */
  @Override
  public void bind() {
    super.bind();
  }
}
