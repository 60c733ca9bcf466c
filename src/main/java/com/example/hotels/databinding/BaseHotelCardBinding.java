/*
 * Base of the listing card binding. It holds the card's discount, price, distance, title, subtitle
 * and star views, and its amenities list, as final fields, plus a HotelItemData slot that
 * subclasses fill and getHotelItem reads back. ratingBadge holds a RatingBadgeBinding rather than
 * a view, set through the same constructor.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_hotel_listing_card: one hotel of the listing. */
public abstract class BaseHotelCardBinding extends ViewDataBinding {
    public final android.widget.FrameLayout discountLayout;
    public final com.example.hotels.databinding.RatingBadgeBinding ratingBadge;
    public final android.widget.LinearLayout priceLayout;
    public final androidx.recyclerview.widget.RecyclerView amenitiesList;
    public final com.ralnotec.sdk.views.NuTextView discountText;
    public final com.ralnotec.sdk.views.NuTextView distanceText;
    public final com.ralnotec.sdk.views.NuTextView subtitleText;
    public final com.ralnotec.sdk.views.NuTextView titleText;
    public final com.ralnotec.sdk.views.StrikeTextView tvFinalPrice;
    public final com.ralnotec.sdk.views.NuTextView starRatingText;
    /**
     * Stays null until a subclass assigns it, so getHotelItem returns null before an item has been
     * set.
     */
    protected com.torverio.hotels.proto.v1.message.HotelItemData mHotelItem;

    /**
     * Subclasses must pass the views in exactly this order. Five of them share one text view type,
     * so a swapped pair such as titleText and subtitleText still compiles and only shows up as
     * text in the wrong place.
     */
    protected BaseHotelCardBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout discountLayout, com.example.hotels.databinding.RatingBadgeBinding ratingBadge, android.widget.LinearLayout priceLayout, androidx.recyclerview.widget.RecyclerView amenitiesList, com.ralnotec.sdk.views.NuTextView discountText, com.ralnotec.sdk.views.NuTextView distanceText, com.ralnotec.sdk.views.NuTextView subtitleText, com.ralnotec.sdk.views.NuTextView titleText, com.ralnotec.sdk.views.StrikeTextView tvFinalPrice, com.ralnotec.sdk.views.NuTextView starRatingText) {
        super(bindingComponent, root, localFieldCount);
        this.discountLayout = discountLayout;
        this.ratingBadge = ratingBadge;
        this.priceLayout = priceLayout;
        this.amenitiesList = amenitiesList;
        this.discountText = discountText;
        this.distanceText = distanceText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.tvFinalPrice = tvFinalPrice;
        this.starRatingText = starRatingText;
    }

    public com.torverio.hotels.proto.v1.message.HotelItemData getHotelItem() { return mHotelItem; }
}
