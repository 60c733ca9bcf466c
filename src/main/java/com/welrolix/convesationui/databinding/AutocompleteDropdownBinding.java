/*
 * Wraps the autocomplete_dropdown layout, whose only tracked view is the FrameLayout at its top,
 * so the binding has no child fields, just getRoot. inflate creates the layout and hands its top
 * view to bind, which checks for null and casts.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolix.convesationui.R;

public final class AutocompleteDropdownBinding implements ViewBinding {
    private final FrameLayout rootView;

    private AutocompleteDropdownBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutocompleteDropdownBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutocompleteDropdownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Attaching happens through addView, so
        // passing true for attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.autocomplete_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutocompleteDropdownBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new AutocompleteDropdownBinding((FrameLayout) rootView);
    }
}
