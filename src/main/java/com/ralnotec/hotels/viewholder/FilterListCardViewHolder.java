/*
 * Holder for one list filter card that binds the model and then loads its icon with Glide into
 * filterIcon, showing the SDK's rectangle placeholder meanwhile.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.hotels.BindingVariables;
import com.example.hotels.databinding.FilterListCardBinding;
import com.ralnotec.hotels.model.HotelListItemFilterModel;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;

public class FilterListCardViewHolder extends
    BaseHotelViewHolder<FilterListCardBinding, HotelListItemFilterModel> {

  public FilterListCardViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public int getViewBindingVariable() {
    return BindingVariables.listFilterItem;
  }

  @Override
  public void setViewModel(HotelListItemFilterModel object, int position, int listSize) {
    super.setViewModel(object, position, listSize);

    RequestOptions options = RequestOptions
        .placeholderOf(
            R.drawable.nu_rectangle_placeholder);

    // The application-wide context is passed to Glide rather than the item view's context.
    Glide.with(NucleiApplication.getInstanceContext())
        .load(object.getHotelListItemFilterData().getIconUrl())
        .apply(options)
        .into(getViewDataBinding().filterIcon);

  }
}
