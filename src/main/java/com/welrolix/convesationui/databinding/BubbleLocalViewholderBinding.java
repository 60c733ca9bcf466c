/*
 * Holds typed references to the bubble_local_viewholder layout: a LinearLayout root, an inner
 * LinearLayout container and the ChatTextView for the message. The inflate overloads create the
 * layout and hand its top view to bind. bind finds the container and then the text view by id, and
 * returns a binding only if both are present. Passing a parent with attachToParent false lets the
 * root's layout parameters resolve without attaching it.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolix.convesationui.R;
import com.welrolix.convesationui.views.ChatTextView;

public final class BubbleLocalViewholderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout viewholderLocalBubbleContainer;

    public final ChatTextView viewholderLocalBubbleMessageTextview;

    private BubbleLocalViewholderBinding(LinearLayout rootView,
            LinearLayout viewholderLocalBubbleContainer,
            ChatTextView viewholderLocalBubbleMessageTextview) {
        this.rootView = rootView;
        this.viewholderLocalBubbleContainer = viewholderLocalBubbleContainer;
        this.viewholderLocalBubbleMessageTextview = viewholderLocalBubbleMessageTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BubbleLocalViewholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BubbleLocalViewholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is left to the explicit addView, so
        // passing true for attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.bubble_local_viewholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BubbleLocalViewholderBinding bind(@NonNull View rootView) {
        // id carries the last lookup tried out of the labeled block, so the thrown message names
        // the missing view.
        int id;
        missingId: {
            id = R.id.viewholder_local_bubble_container;
            LinearLayout viewholderLocalBubbleContainer = rootView.findViewById(id);
            if (viewholderLocalBubbleContainer == null) {
                break missingId;
            }

            id = R.id.viewholder_local_bubble_message_textview;
            ChatTextView viewholderLocalBubbleMessageTextview = rootView.findViewById(id);
            if (viewholderLocalBubbleMessageTextview == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout; otherwise
            // ClassCastException is thrown instead.
            return new BubbleLocalViewholderBinding((LinearLayout) rootView,
                    viewholderLocalBubbleContainer, viewholderLocalBubbleMessageTextview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
