/*
 * Keeps final references to the check-in and check-out blocks: each has a LinearLayout container
 * holding a date text and a time text, plus a text for the number of nights. Date and night texts
 * are plain TextViews, while the two time texts are NuTextViews, so code that touches them must
 * use the matching type. A subclass sets every reference once.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of the booking's check-in and check-out dates. */
public abstract class CheckInOutBindingBase extends ViewDataBinding {
    public final android.widget.LinearLayout checkInLayout;
    public final android.widget.LinearLayout checkOutLayout;
    public final android.widget.TextView checkInDateText;
    public final android.widget.TextView checkOutDateText;
    /**
     * Time texts use NuTextView, unlike the date texts.
     */
    public final com.ralnotec.sdk.views.NuTextView checkInTimeText;
    public final com.ralnotec.sdk.views.NuTextView checkOutTimeText;
    public final android.widget.TextView nightCountText;

    /**
     * Forwards the shared arguments to ViewDataBinding and stores the views in field order.
     */
    protected CheckInOutBindingBase(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout checkInLayout, android.widget.LinearLayout checkOutLayout, android.widget.TextView checkInDateText, android.widget.TextView checkOutDateText, com.ralnotec.sdk.views.NuTextView checkInTimeText, com.ralnotec.sdk.views.NuTextView checkOutTimeText, android.widget.TextView nightCountText) {
        super(bindingComponent, root, localFieldCount);
        this.checkInLayout = checkInLayout;
        this.checkOutLayout = checkOutLayout;
        this.checkInDateText = checkInDateText;
        this.checkOutDateText = checkOutDateText;
        this.checkInTimeText = checkInTimeText;
        this.checkOutTimeText = checkOutTimeText;
        this.nightCountText = nightCountText;
    }
}
