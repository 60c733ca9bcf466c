/*
 * Binding base for a booking's detail screen. It holds the cancel-policy toolbar and four nested
 * section bindings: hotel info, check-in/out, room details and partner. It also holds the hotel
 * address and the guest name, email and mobile texts, the call, direction and view-hotel buttons,
 * and an amenity list container, overlay and ChangeHandlerFrameLayout frame. Every field is final
 * and is assigned once in the constructor.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_controller_booking_details: a booking's hotel, stay, room, guest and partner, with call, direction and hotel-detail buttons. */
public abstract class NuControllerBookingDetailsBinding extends ViewDataBinding {
    /**
     * The same toolbar binding type that NuCancelPolicyToolbarBindingImpl extends, with its back
     * button and progress bar.
     */
    public final com.example.hotels.databinding.CancellationPolicyToolbarBinding toolbarLayout;
    public final com.ralnotec.sdk.base.views.ErrorView errorLayout;
    /**
     * These four are nested bindings, not views; a section's own views are reached through them.
     */
    public final com.example.hotels.databinding.BookingHotelInfoBinding hotelDetailLayout;
    public final com.example.hotels.databinding.CheckInOutBindingBase checkInOutLayout;
    public final com.example.hotels.databinding.BookingRoomDetailsBinding roomDetailsLayout;
    public final com.example.hotels.databinding.BookingPartnerBinding partnerLayout;
    public final android.widget.TextView hotelAddressText;
    public final android.widget.TextView guestNameText;
    public final android.widget.TextView guestEmailText;
    /**
     * The mobile number's label and value are separate references, so each view can be reached on
     * its own.
     */
    public final android.widget.TextView guestMobileLabel;
    public final android.widget.TextView guestMobileText;
    public final android.view.View callHotelButton;
    public final android.view.View directionButton;
    public final android.view.View viewHotelDetailButton;
    /**
     * Three amenity references: a plain container, an overlay and a ChangeHandlerFrameLayout
     * frame, each a distinct view.
     */
    public final android.view.View amenityListContainer;
    public final android.view.View amenityListOverlay;
    public final com.bluelinelabs.conductor.ChangeHandlerFrameLayout amenityListFrame;

    /**
     * Parameter order equals field order; the many TextView and View parameters share types, so a
     * subclass that misorders them still compiles but binds the wrong views.
     */
    protected NuControllerBookingDetailsBinding(Object bindingComponent, View root, int localFieldCount, com.example.hotels.databinding.CancellationPolicyToolbarBinding toolbarLayout, com.ralnotec.sdk.base.views.ErrorView errorLayout, com.example.hotels.databinding.BookingHotelInfoBinding hotelDetailLayout, com.example.hotels.databinding.CheckInOutBindingBase checkInOutLayout, com.example.hotels.databinding.BookingRoomDetailsBinding roomDetailsLayout, com.example.hotels.databinding.BookingPartnerBinding partnerLayout, android.widget.TextView hotelAddressText, android.widget.TextView guestNameText, android.widget.TextView guestEmailText, android.widget.TextView guestMobileLabel, android.widget.TextView guestMobileText, android.view.View callHotelButton, android.view.View directionButton, android.view.View viewHotelDetailButton, android.view.View amenityListContainer, android.view.View amenityListOverlay, com.bluelinelabs.conductor.ChangeHandlerFrameLayout amenityListFrame) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.errorLayout = errorLayout;
        this.hotelDetailLayout = hotelDetailLayout;
        this.checkInOutLayout = checkInOutLayout;
        this.roomDetailsLayout = roomDetailsLayout;
        this.partnerLayout = partnerLayout;
        this.hotelAddressText = hotelAddressText;
        this.guestNameText = guestNameText;
        this.guestEmailText = guestEmailText;
        this.guestMobileLabel = guestMobileLabel;
        this.guestMobileText = guestMobileText;
        this.callHotelButton = callHotelButton;
        this.directionButton = directionButton;
        this.viewHotelDetailButton = viewHotelDetailButton;
        this.amenityListContainer = amenityListContainer;
        this.amenityListOverlay = amenityListOverlay;
        this.amenityListFrame = amenityListFrame;
    }
}
