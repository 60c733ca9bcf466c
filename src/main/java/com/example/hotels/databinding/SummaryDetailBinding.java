/*
 * Keeps the cart review toolbar and its coupons view as final fields, set once from a subclass
 * constructor. The coupons view is typed as a plain View.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of the cart review's toolbar with its coupons button. */
public abstract class SummaryDetailBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.view.View couponsList;

    protected SummaryDetailBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar, android.view.View couponsList) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.couponsList = couponsList;
    }
}
