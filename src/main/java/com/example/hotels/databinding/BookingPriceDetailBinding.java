/*
 * Holds typed references to the views of a booking price breakdown, so callers reach them as
 * fields instead of looking them up by id. A concrete subclass collects the views and passes them
 * positionally to the protected constructor, which stores them in final fields. Price data reaches
 * the layout only through the abstract setPriceDetails, whose implementation decides how the
 * message is shown.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Every field is final and is set exactly once in the constructor, so a view reference never
 * changes for the life of the binding.
 */
public abstract class BookingPriceDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View close;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView roomType;
    @NonNull
    public final android.view.View taxDivider;
    @NonNull
    public final android.view.View couponLayout;
    @NonNull
    public final android.widget.RelativeLayout offersLayout;
    /**
     * A RelativeLayout rather than a text view, so it groups the offer-related views and can be
     * shown or hidden as a unit.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView additionalCharges;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView roomNights;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView taxAmount;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView discountAmount;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView totalAmount;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView walletAmount;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView couponCode;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView cashAmount;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView payLaterText;
    @NonNull
    public final com.ralnotec.sdk.views.NuTextView walletName;

    /**
     * Arguments are matched by position, so a subclass must pass the views in exactly this order;
     * swapping two views of the same type, such as two NuTextView values, still compiles but puts
     * the wrong view in a field.
     */
    protected BookingPriceDetailBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View close
        , com.ralnotec.sdk.views.NuTextView roomType
        , android.view.View taxDivider
        , com.ralnotec.sdk.views.NuTextView feeText
        , android.view.View couponLayout
        , android.widget.RelativeLayout offersLayout
        , androidx.constraintlayout.widget.ConstraintLayout priceContainer
        , androidx.recyclerview.widget.RecyclerView additionalCharges
        , com.ralnotec.sdk.views.NuTextView roomNights
        , com.ralnotec.sdk.views.NuTextView baseFareLabel
        , com.ralnotec.sdk.views.NuTextView taxAmount
        , com.ralnotec.sdk.views.NuTextView discountAmount
        , com.ralnotec.sdk.views.NuTextView totalAmount, com.ralnotec.sdk.views.NuTextView walletAmount
        , com.ralnotec.sdk.views.NuTextView taxLabel
        , com.ralnotec.sdk.views.NuTextView discountLabel
        , com.ralnotec.sdk.views.NuTextView couponCode
        , com.ralnotec.sdk.views.NuTextView cashAmount
        , com.ralnotec.sdk.views.NuTextView payLaterText
        , com.ralnotec.sdk.views.NuTextView couponLabel
        , com.ralnotec.sdk.views.NuTextView walletName
        , com.ralnotec.sdk.views.NuTextView noteLabel
    ) {
        // localFieldCount tells the base binding how many observable slots the subclass will
        // register for change tracking.
        super(bindingComponent, root, localFieldCount);
        this.close = close;
        this.roomType = roomType;
        this.taxDivider = taxDivider;
        this.couponLayout = couponLayout;
        this.offersLayout = offersLayout;
        this.additionalCharges = additionalCharges;
        this.roomNights = roomNights;
        this.taxAmount = taxAmount;
        this.discountAmount = discountAmount;
        this.totalAmount = totalAmount;
        this.walletAmount = walletAmount;
        this.couponCode = couponCode;
        this.cashAmount = cashAmount;
        this.payLaterText = payLaterText;
        this.walletName = walletName;
    }

    /**
     * The parameter is nullable, so an implementation must cope with null, for example when the
     * binding is created before price data exists.
     */
    public abstract void setPriceDetails(@Nullable com.common.proto.messages.PriceDetails priceDetails);

}
