/*
 * Binds the views of the autocomplete_view layout to a parent view group supplied by the caller,
 * instead of creating a separate top view. inflate adds the layout's contents straight into that
 * parent and then binds the parent itself. So getRoot returns the caller's group, and the three
 * fields point at its descendants. bind looks up the input field, the back image and the input
 * container in that order and throws on the first one absent.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.welrolix.convesationui.R;
import com.welrolix.convesationui.views.autocomplete.CustomedAutocompleteTextView;

public final class AutocompleteViewBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever group the caller passed, not a view from
     * this layout.
     */
    private final View rootView;

    public final CustomedAutocompleteTextView bAutocomplete;

    public final ImageView backImage;

    public final LinearLayout inputViews;

    private AutocompleteViewBinding(View rootView, CustomedAutocompleteTextView bAutocomplete,
            ImageView backImage, LinearLayout inputViews) {
        this.rootView = rootView;
        this.bAutocomplete = bAutocomplete;
        this.backImage = backImage;
        this.inputViews = inputViews;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AutocompleteViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent because parent is
        // non-null, which is why bind runs on parent rather than on a returned child.
        inflater.inflate(R.layout.autocomplete_view, parent);
        return bind(parent);
    }

    @NonNull
    public static AutocompleteViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.b_autocomplete;
            CustomedAutocompleteTextView bAutocomplete = rootView.findViewById(id);
            if (bAutocomplete == null) {
                break missingId;
            }

            id = R.id.back_image;
            ImageView backImage = rootView.findViewById(id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.input_views;
            LinearLayout inputViews = rootView.findViewById(id);
            if (inputViews == null) {
                break missingId;
            }

            return new AutocompleteViewBinding(rootView, bAutocomplete, backImage, inputViews);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
