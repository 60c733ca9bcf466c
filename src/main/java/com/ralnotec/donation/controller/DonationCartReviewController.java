/*
 * Renders a donation cart review from cart review data. The category payload of a
 * CartReviewResponse is parsed into CartReviewCategoryData. Each bill attribute and each amount
 * attribute then becomes a ReviewItemLayout, appended to its own LinearLayout. Both containers are
 * looked up when the view is initialized, so consumeCategoryData relies on that having happened
 * first. Cart updates are only logged, and the info icon callbacks take no action.
 */
package com.ralnotec.donation.controller;

import android.view.View;
import android.widget.LinearLayout;

import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;
import com.torverio.billpayments.v1.messages.CartReviewCategoryData;
import com.torverio.billpayments.v1.messages.ItemAttribute;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.donation.R;
import com.ralnotec.donation.customView.ReviewItemLayout;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.base.cartreviewgrpc.CartReviewDataConsumer;
import com.ralnotec.sdk.utilities.Logger;

import java.util.List;

public class DonationCartReviewController extends BaseController implements ReviewItemLayout.FetchBillItemCallBack, CartReviewDataConsumer {

    /**
     * Containers for bill detail rows and amount rows; rows are only ever appended, so each
     * populate call adds a further set.
     */
    private LinearLayout llBillDetailAttributes, llBillAmountAttributes;

    /**
     * Last successfully parsed category payload, read by both populate methods.
     */
    private CartReviewCategoryData mCategoryData;

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_donation_cart_review;
    }

    @Override
    public void onControllerViewInitialized(View view) {

        initViews(view);
    }

    private void initViews(View view) {
        llBillDetailAttributes = (LinearLayout) view.findViewById(R.id.ll_donation_cart_detail_attributes);
        llBillAmountAttributes = (LinearLayout) view.findViewById(R.id.ll_donation_cart_amount_attributes);
    }

    private void populateBillAmountLinearLayout() {

        List<ItemAttribute> amountAttributesList = mCategoryData.getAmountInfo().getAttributesList();

        for (int i = 0; i < amountAttributesList.size(); i++) {
            ItemAttribute item = amountAttributesList.get(i);
            ReviewItemLayout reviewItemLayout = new ReviewItemLayout(getActivity());
            reviewItemLayout.bindData(item);

            // Only the first amount row gets the key info icon, with this controller as its
            // listener, and only when the detailed amount info text is non-empty; with three
            // attributes and text present, row 0 has the icon and rows 1 and 2 do not.
            if (!mCategoryData.getAmountInfo().getDetailedAmtInfo().getInfoText().isEmpty() && i == 0) {
                reviewItemLayout.showKeyInfoIcon();
                reviewItemLayout.setItemListener(this);
            }
            llBillAmountAttributes.addView(reviewItemLayout);
        }
    }

    private void populateBillDetailsLinearLayout() {

        List<ItemAttribute> billAttributesList = mCategoryData.getBillData().getAttributesList();

        for (ItemAttribute item : billAttributesList) {
            ReviewItemLayout reviewItemLayout = new ReviewItemLayout(getActivity());
            reviewItemLayout.bindData(item);
            // Rows whose key map has no font_color entry get the default key colour; a row that
            // supplies font_color keeps whatever bindData applied.
            if(!item.getKeyMap().containsKey("font_color")) {
                reviewItemLayout.setItemKeyTextColor(R.color.nu_item_key);
            }
            llBillDetailAttributes.addView(reviewItemLayout);
        }
    }

    @Override
    public void keyInfoIconClick() {

    }

    @Override
    public void valueInfoIconClick() {

    }

    @Override
    public void updateCartData(GetCartResponse getCartResponse) {
        // Only logs the response; cart data does not change the rendered rows.
        Logger.log("updateCartData: cartData : " + getCartResponse.toString());
    }

    @Override
    public void consumeCategoryData(CartReviewResponse carReviewResponse) {
        Logger.log("consumeCategoryData : carReviewResponse : "+carReviewResponse.toString());

        try {
            // Parses the raw bytes of the category payload, then adds bill detail rows before
            // amount rows; on a parse failure the exception is logged, mCategoryData keeps its
            // previous value and no rows are added.
            mCategoryData = CartReviewCategoryData.parseFrom(carReviewResponse.getCategoryData().getValue());
            populateBillDetailsLinearLayout();
            populateBillAmountLinearLayout();

        } catch (InvalidProtocolBufferException e) {
            Logger.logException(e);
        }
    }
}
