/*
 * Base binding for a toolbar with a title view. It keeps the title string in a protected field and
 * leaves setTitle abstract, so each subclass decides how a new title reaches titleView.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.sdk.views.NuTextView;

public abstract class AbstractToolbarTitleBinding extends ViewDataBinding {

    protected String title;
    public final Toolbar toolbar;
    public final NuTextView titleView;


    protected AbstractToolbarTitleBinding(Object _bindingComponent, View _root,
                                            int _localFieldCount, Toolbar toolbar, NuTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
    public abstract void setTitle(String title);

}
