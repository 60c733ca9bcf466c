/*
 * Base for bindings of a layout with one icon ImageView and one title text view. It stores both as
 * final public fields, once, in the constructor, and leaves all binding logic to subclasses.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of an icon beside a title. */
public abstract class AbstractIconTitleBinding extends ViewDataBinding {
    public final android.widget.ImageView iconView;
    public final com.ralnotec.sdk.views.NuTextView titleText;

    protected AbstractIconTitleBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView iconView, com.ralnotec.sdk.views.NuTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
    }
}
