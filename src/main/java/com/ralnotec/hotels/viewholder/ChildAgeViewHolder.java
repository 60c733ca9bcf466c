/*
 * Holder for one child-age row; all binding is inherited, and it only names the childrenAge
 * variable that receives a ChildrenModel.ChildrenAge.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.example.hotels.BindingVariables;
import com.example.hotels.databinding.AbstractChildrenAgeBinding;
import com.ralnotec.hotels.model.ChildrenModel;

public class ChildAgeViewHolder extends BaseHotelViewHolder<AbstractChildrenAgeBinding, ChildrenModel.ChildrenAge> {


  public ChildAgeViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public int getViewBindingVariable() {
    return BindingVariables.childrenAge;
  }

}
