/*
 * Wraps the bot_complete_view layout, whose top view is itself an AutocompleteView, so the
 * binding's root and its completionInput field are the same object. inflate creates the layout and
 * passes it to bind, which only checks for null and casts.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolix.convesationui.R;
import com.welrolix.convesationui.views.autocomplete.AutocompleteView;

public final class BotCompleteViewBinding implements ViewBinding {
    private final AutocompleteView rootView;

    /**
     * Same instance as rootView; bind sets both from the single cast view.
     */
    public final AutocompleteView completionInput;

    private BotCompleteViewBinding(AutocompleteView rootView, AutocompleteView completionInput) {
        this.rootView = rootView;
        this.completionInput = completionInput;
    }

    @Override
    @NonNull
    public AutocompleteView getRoot() {
        return rootView;
    }

    @NonNull
    public static BotCompleteViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BotCompleteViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bot_complete_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BotCompleteViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the top view is not an AutocompleteView; no id lookup is
        // made.
        AutocompleteView view = (AutocompleteView) rootView;
        return new BotCompleteViewBinding(view, view);
    }
}
