package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the booking price breakdown. Every kept view is non-null.
 */
public abstract class BookingPriceDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View priceDivider;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView totalPriceText;
    @NonNull
    public final android.view.View taxDivider;
    @NonNull
    public final android.view.View discountDivider;
    @NonNull
    public final android.widget.RelativeLayout priceLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView priceList;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView baseFareText;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView taxText;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView discountText;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView totalText;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView serviceFeeText;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView couponText;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView payNowText;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView payLaterText;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView noteText;

    /**
     * feeText, priceContainer and all label views are accepted but not kept. Only the views
     * assigned below can be reached.
     */
    protected BookingPriceDetailBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View priceDivider
        , com.ralnotec.sdk.views.NuTextView totalPriceText
        , android.view.View taxDivider
        , com.ralnotec.sdk.views.NuTextView feeText
        , android.view.View discountDivider
        , android.widget.RelativeLayout priceLayout
        , androidx.constraintlayout.widget.ConstraintLayout priceContainer
        , androidx.recyclerview.widget.RecyclerView priceList
        , com.ralnotec.sdk.views.NuTextView baseFareText
        , com.ralnotec.sdk.views.NuTextView baseFareLabel
        , com.ralnotec.sdk.views.NuTextView taxText
        , com.ralnotec.sdk.views.NuTextView discountText
        , com.ralnotec.sdk.views.NuTextView totalText, com.ralnotec.sdk.views.NuTextView serviceFeeText
        , com.ralnotec.sdk.views.NuTextView taxLabel
        , com.ralnotec.sdk.views.NuTextView discountLabel
        , com.ralnotec.sdk.views.NuTextView couponText
        , com.ralnotec.sdk.views.NuTextView payNowText
        , com.ralnotec.sdk.views.NuTextView payLaterText
        , com.ralnotec.sdk.views.NuTextView couponLabel
        , com.ralnotec.sdk.views.NuTextView noteText
        , com.ralnotec.sdk.views.NuTextView noteLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.priceDivider = priceDivider;
        this.totalPriceText = totalPriceText;
        this.taxDivider = taxDivider;
        this.discountDivider = discountDivider;
        this.priceLayout = priceLayout;
        this.priceList = priceList;
        this.baseFareText = baseFareText;
        this.taxText = taxText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.serviceFeeText = serviceFeeText;
        this.couponText = couponText;
        this.payNowText = payNowText;
        this.payLaterText = payLaterText;
        this.noteText = noteText;
    }

    /**
     * Subclasses bind the breakdown from PriceDetails. Null is allowed by the annotation.
     */
    public abstract void setPriceDetails(@Nullable com.common.proto.messages.PriceDetails priceDetails);

}
