package com.ralnotec.sdk.coupons.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.coupons.data.BaseCouponItemData;
import com.ralnotec.sdk.coupons.data.CouponsHeaderItemData;

/**
 * A view holder class for setting coupon header data
 */
public class CouponsHeaderHolder extends CouponsBaseViewHolder {

  private TextView headerTv;

  public CouponsHeaderHolder(View itemView) {
    super(itemView);
    headerTv = (TextView) itemView.findViewById(R.id.header_tv);

  }

  /**
   * Sets the data in the view holder
   */
  @Override
  public void bindData(BaseCouponItemData couponItemData, int position) {
    // The cast relies on the adapter sending only view type 1 here. Any item with itemType 1 must
    // be a CouponsHeaderItemData.
    CouponsHeaderItemData couponsHeaderItemData = (CouponsHeaderItemData) couponItemData;
    headerTv.setText(couponsHeaderItemData.title);
  }

}
