/*
 * Controller for the credit-score cart review content. The base controller inflates the layout,
 * and onControllerViewInitialized binds its two LinearLayouts. consumeCategoryData unpacks the
 * category bytes of the cart response into CartReviewCategoryData. It then appends two rows,
 * mobile number and operator, to attributesLayout as ReviewItemLayout views. The view must be
 * bound before category data arrives, because populateAttributes writes into attributesLayout.
 * Cart data is only logged, and the info-icon clicks do nothing.
 */
package com.ralnotec.sdk.web.helper.cartreview.controller;

import android.view.View;
import android.widget.LinearLayout;

import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;
import com.torverio.billpayments.v1.messages.ItemAttribute;
import com.torverio.creditscore.v1.message.CreditScoreMessages$CartReviewCategoryData;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.base.cartreviewgrpc.CartReviewDataConsumer;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.web.helper.cartreview.customview.ReviewItemLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CartReviewController extends BaseController implements CartReviewDataConsumer, ReviewItemLayout.FetchBillItemCallBack {

    private CreditScoreMessages$CartReviewCategoryData categoryData;
    private LinearLayout attributesLayout, amountLayout;

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_donation_cart_review;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        bindViews(view);
    }

    @Override
    public void updateCartData(GetCartResponse cartData) {
        Logger.log("updateCartData: cartData : " + cartData.toString());
    }

    @Override
    public void keyInfoIconClick() {

    }

    @Override
    public void valueInfoIconClick() {

    }

    @Override
    public void consumeCategoryData(CartReviewResponse carReviewResponse) {

        Logger.log("consumeCategoryData : carReviewResponse : " + carReviewResponse.toString());
        try {
            // getCategoryData().getValue() holds the packed message bytes; if parsing fails, the
            // exception is logged and no rows are added.
            categoryData = CreditScoreMessages$CartReviewCategoryData.parseFrom(carReviewResponse.getCategoryData().getValue());

            populateAttributes();
        } catch (InvalidProtocolBufferException exception) {
            Logger.logException(exception);
        }
    }

    private void bindViews(View view) {
        attributesLayout = view.findViewById(R.id.ll_donation_cart_detail_attributes);
        amountLayout = view.findViewById(R.id.ll_donation_cart_amount_attributes);
    }

    private void populateAttributes() {

        // The two maps are reused for both attributes; putAllKey and putAllValue copy the entries
        // into the builder, so clearing the maps afterwards does not change the built phone
        // attribute.
        Map<String, String> keyMap = new HashMap<>();
        Map<String, String> valueMap = new HashMap<>();

        keyMap.put("text", "Mobile Number");
        valueMap.put("text", categoryData.getMobile());
        ItemAttribute phoneItemAttribute = ItemAttribute.newBuilder()
                .putAllKey(keyMap)
                .putAllValue(valueMap)
                .build();

        keyMap.clear();
        valueMap.clear();

        keyMap.put("text", "Operator");
        valueMap.put("text", categoryData.getVendorName());
        ItemAttribute carrierItemAttribute = ItemAttribute.newBuilder()
                .putAllKey(keyMap)
                .putAllValue(valueMap)
                .build();

        // Fixed order: the phone row comes first, then the operator row.
        ArrayList<ItemAttribute> itemAttributeList = new ArrayList<>(Arrays.asList(phoneItemAttribute, carrierItemAttribute));

        ReviewItemLayout reviewItem;
        // Rows are appended to whatever attributesLayout already holds; nothing is removed first.
        for (ItemAttribute billItemAttribute : itemAttributeList) {
            reviewItem = new ReviewItemLayout(getActivity());
            reviewItem.bindData(billItemAttribute);
            // The key maps built above contain only "text", so this check always passes here and
            // the default key color is applied to every row.
            if (!billItemAttribute.getKeyMap().containsKey("font_color")) {
                reviewItem.setItemKeyTextColor(R.color.nu_item_key);
            }
            attributesLayout.addView(reviewItem);
        }
    }

}
