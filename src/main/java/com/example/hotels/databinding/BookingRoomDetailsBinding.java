/*
 * Keeps final references to the room block's views: room and bed type, room and guest counts with
 * labels, and a cancellation policy row with its text, subtext and info button. Amenities come
 * from an included layout and so are held as a binding, reached through amenitiesLayout, not as a
 * view. cancellationPolicyLayout is the row's container, apart from the texts and button inside
 * it. A subclass supplies every reference once through the constructor.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of the booking's room block: room type, bed, rooms and guests, amenities and cancellation policy. */
public abstract class BookingRoomDetailsBinding extends ViewDataBinding {
    /**
     * Binding of the included amenities layout; its views are reached through it.
     */
    public final com.example.hotels.databinding.BookingAmenitiesBinding amenitiesLayout;
    public final android.widget.TextView roomTypeText;
    public final android.widget.TextView bedTypeText;
    public final android.widget.TextView roomLabel;
    public final android.widget.TextView roomCountText;
    public final android.widget.TextView guestLabel;
    public final android.widget.TextView guestCountText;
    /**
     * Container of the cancellation policy row, holding the two texts and the info button.
     */
    public final android.view.View cancellationPolicyLayout;
    public final android.widget.TextView cancellationPolicyText;
    public final android.widget.TextView cancellationPolicySubText;
    public final android.view.View cancellationInfoButton;

    /**
     * Stores each view or included binding after ViewDataBinding has taken the component, root and
     * observed-field count, in field order.
     */
    protected BookingRoomDetailsBinding(Object bindingComponent, View root, int localFieldCount, com.example.hotels.databinding.BookingAmenitiesBinding amenitiesLayout, android.widget.TextView roomTypeText, android.widget.TextView bedTypeText, android.widget.TextView roomLabel, android.widget.TextView roomCountText, android.widget.TextView guestLabel, android.widget.TextView guestCountText, android.view.View cancellationPolicyLayout, android.widget.TextView cancellationPolicyText, android.widget.TextView cancellationPolicySubText, android.view.View cancellationInfoButton) {
        super(bindingComponent, root, localFieldCount);
        this.amenitiesLayout = amenitiesLayout;
        this.roomTypeText = roomTypeText;
        this.bedTypeText = bedTypeText;
        this.roomLabel = roomLabel;
        this.roomCountText = roomCountText;
        this.guestLabel = guestLabel;
        this.guestCountText = guestCountText;
        this.cancellationPolicyLayout = cancellationPolicyLayout;
        this.cancellationPolicyText = cancellationPolicyText;
        this.cancellationPolicySubText = cancellationPolicySubText;
        this.cancellationInfoButton = cancellationInfoButton;
    }
}
