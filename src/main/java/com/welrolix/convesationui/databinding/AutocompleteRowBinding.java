/*
 * Wraps the autocomplete_row layout and exposes its single TextView, auto_row, next to the
 * FrameLayout root. The inflate overloads create the row and call bind, which throws a
 * NullPointerException naming the id when auto_row cannot be found.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolix.convesationui.R;

public final class AutocompleteRowBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView autoRow;

    private AutocompleteRowBinding(FrameLayout rootView, TextView autoRow) {
        this.rootView = rootView;
        this.autoRow = autoRow;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutocompleteRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutocompleteRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false. If attachToParent is true, the explicit addView
        // attaches the row, so parent must then be non-null.
        View root = inflater.inflate(R.layout.autocomplete_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutocompleteRowBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the labeled block still carries the failed id out to the error
        // message below.
        missingId: {
            id = R.id.auto_row;
            TextView autoRow = rootView.findViewById(id);
            if (autoRow == null) {
                break missingId;
            }

            // Casting rootView requires the row's top view to be a FrameLayout.
            return new AutocompleteRowBinding((FrameLayout) rootView, autoRow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
