/*
 * Keeps a final reference to the apply-coupon view, set once by a subclass.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of the cart review's coupon block. */
public abstract class BookingViewBinding extends ViewDataBinding {
    public final android.view.View applyCoupon;

    /**
     * Forwards the shared arguments to ViewDataBinding and stores the one view.
     */
    protected BookingViewBinding(Object bindingComponent, View root, int localFieldCount, android.view.View applyCoupon) {
        super(bindingComponent, root, localFieldCount);
        this.applyCoupon = applyCoupon;
    }
}
