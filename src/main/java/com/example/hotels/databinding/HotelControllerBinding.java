/*
 * Binding base holding the landing screen's content container, progress view and error view; the
 * subclass passes them in after mapping the layout, and the final fields keep each reference fixed
 * for the binding's lifetime.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of the hotel landing: its widgets' holder, progress and error views. */
public abstract class HotelControllerBinding extends ViewDataBinding {
    public final android.widget.LinearLayout contentLayout;
    public final android.view.View progressLayout;
    public final com.ralnotec.sdk.base.views.ErrorView errorLayout;

    protected HotelControllerBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout contentLayout, android.view.View progressLayout, com.ralnotec.sdk.base.views.ErrorView errorLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.progressLayout = progressLayout;
        this.errorLayout = errorLayout;
    }
}
