/*
 * Holds the summary toolbar and its title and subtitle texts as final fields, stored once from a
 * subclass constructor.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_toolbar_summary: the summary screen's toolbar with the hotel's name and location. */
public abstract class ToolbarSummaryBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final com.ralnotec.sdk.views.NuTextView subtitleText;
    public final com.ralnotec.sdk.views.NuTextView titleText;

    /**
     * Subtitle comes before title in this signature, and each argument goes to the field of the
     * same name.
     */
    protected ToolbarSummaryBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar, com.ralnotec.sdk.views.NuTextView subtitleText, com.ralnotec.sdk.views.NuTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
