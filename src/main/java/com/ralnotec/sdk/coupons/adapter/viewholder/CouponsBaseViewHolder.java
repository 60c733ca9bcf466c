package com.ralnotec.sdk.coupons.adapter.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.coupons.data.BaseCouponItemData;

/**
 * A base holder class to extend for all the view holders
 */
public abstract class CouponsBaseViewHolder extends RecyclerView.ViewHolder {
  public CouponsBaseViewHolder(View itemView) {
    super(itemView);
  }

  /**
   * Called with the item at the given position. Each subclass casts to the data type that matches
   * its view type.
   */
  public abstract void bindData(BaseCouponItemData couponItemData, int position);
}
