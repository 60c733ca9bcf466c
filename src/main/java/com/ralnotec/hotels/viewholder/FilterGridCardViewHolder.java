/*
 * Holder for one grid filter card, binding a HotelGridFilterItemModel to the ITEM_MODEL variable.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.example.hotels.BindingVariables;
import com.example.hotels.databinding.HotelGridFilterItemBaseBinding;
import com.ralnotec.hotels.model.HotelGridFilterItemModel;

public class FilterGridCardViewHolder extends
    BaseHotelViewHolder<HotelGridFilterItemBaseBinding, HotelGridFilterItemModel> {

  public FilterGridCardViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public int getViewBindingVariable() {
    return BindingVariables.ITEM_MODEL;
  }

  /**
   * The override adds nothing beyond the inherited binding.
   */
  @Override
  public void setViewModel(HotelGridFilterItemModel object) {
    super.setViewModel(object);

  }
}
