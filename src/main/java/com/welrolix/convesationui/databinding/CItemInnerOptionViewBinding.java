/*
 * Wraps the c_item_inner_option_view layout, whose top view is a single AppCompatTextView, so
 * getRoot and cItemInnerOptionsText return the same object. inflate creates the view and passes it
 * to bind, which checks for null and casts without any id lookup.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.welrolix.convesationui.R;

public final class CItemInnerOptionViewBinding implements ViewBinding {
    private final AppCompatTextView rootView;

    public final AppCompatTextView cItemInnerOptionsText;

    private CItemInnerOptionViewBinding(AppCompatTextView rootView,
            AppCompatTextView cItemInnerOptionsText) {
        this.rootView = rootView;
        this.cItemInnerOptionsText = cItemInnerOptionsText;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CItemInnerOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CItemInnerOptionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation. When attachToParent is true, addView attaches it, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.c_item_inner_option_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CItemInnerOptionViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A top view of any other class makes this cast throw ClassCastException.
        AppCompatTextView view = (AppCompatTextView) rootView;
        return new CItemInnerOptionViewBinding(view, view);
    }
}
