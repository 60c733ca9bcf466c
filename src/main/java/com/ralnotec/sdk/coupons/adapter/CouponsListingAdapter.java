/*
 * Feeds a RecyclerView with a mixed list of header and coupon rows, choosing the holder type from
 * each item's itemType. Item holders share the adapter's two streams and its disposables
 * container. One subscriber to getItemCouponSelectionSubject or getTncClickSubject therefore
 * receives events from every row. The mode decides whether rows offer a radio button or a copy
 * action.
 */
package com.ralnotec.sdk.coupons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.coupons.adapter.viewholder.CouponItemViewHolder;
import com.ralnotec.sdk.coupons.adapter.viewholder.CouponsBaseViewHolder;
import com.ralnotec.sdk.coupons.adapter.viewholder.CouponsHeaderHolder;
import com.ralnotec.sdk.coupons.data.BaseCouponItemData;
import com.ralnotec.sdk.coupons.data.CouponSelectionData;

import j.d.c0.a;
import j.d.k0.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Recycler view adapter for coupons list
 */
public class CouponsListingAdapter extends RecyclerView.Adapter<CouponsBaseViewHolder> {

  private ArrayList<BaseCouponItemData> items = new ArrayList<>();
  /**
   * Shared by all coupon item holders this adapter creates; each selection or copy pushes a
   * CouponSelectionData here.
   */
  private b<CouponSelectionData> itemCouponSelectionSubject = b.d();
  /**
   * Receives a CouponSelectionData when a row's terms-and-conditions span is tapped.
   */
  private b<CouponSelectionData> tncClickSubject = b.d();
  private int mode;
  private a disposables;

  /**
   * Store current adapter selected item position
   */
  private int previousSelectedItem = -1;

  public CouponsListingAdapter(List<BaseCouponItemData> couponItems, int mode, a disposable) {
    this.mode = mode;
    this.disposables = disposable;
    // Items are copied into the adapter's own list, so later changes to the caller's list are not
    // shown.
    this.items.addAll(couponItems);
  }

  public BaseCouponItemData getItem(int position) {
    return items.get(position);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public b<CouponSelectionData> getItemCouponSelectionSubject() {
    return itemCouponSelectionSubject;
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).itemType;
  }

  /**
   * Gets the pos of selected item in adapter
   * @return position of selected item in adapter
   */
  public int getPreviousSelectedItem() {
    return previousSelectedItem;
  }

  public b<CouponSelectionData> getTncClickSubject() {
    return tncClickSubject;
  }


  /**
   * Sets the position of selected item in adapter
   */
  public void setPreviousSelectedItem(int previousSelectedItem) {
    this.previousSelectedItem = previousSelectedItem;
  }

  @Override
  public void onBindViewHolder(CouponsBaseViewHolder couponsBaseViewHolder, int position) {
    couponsBaseViewHolder.bindData(items.get(position), position);
  }

  @Override
  public CouponsBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    Context context = parent.getContext();
    CouponsBaseViewHolder viewHolder;

    // Type 1 is a header; any other value, not just one coupon type, gets a coupon item holder.
    if (viewType == 1) {
      view = LayoutInflater.from(context).inflate(R.layout.nu_item_coupons_header_layout, parent, false);
      viewHolder = new CouponsHeaderHolder(view);
    } else {
      view = LayoutInflater.from(context).inflate(R.layout.nu_item_listing_coupon_layout, parent, false);
      viewHolder = new CouponItemViewHolder(view, mode, disposables, itemCouponSelectionSubject, tncClickSubject);
    }
    return viewHolder;
  }
}
