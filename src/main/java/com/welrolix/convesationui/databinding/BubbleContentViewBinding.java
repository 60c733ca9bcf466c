/*
 * Binds the icon and the ChatTextView of the bubble_content_view layout to a parent group the
 * caller supplies. inflate adds the layout's views into that parent and binds the parent, so
 * getRoot returns the caller's group and both fields are found among its descendants. bind throws
 * a NullPointerException with the id's resource name if either view is absent.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.welrolix.convesationui.R;
import com.welrolix.convesationui.views.ChatTextView;

public final class BubbleContentViewBinding implements ViewBinding {
    private final View rootView;

    public final ImageView ceBubbleContentIcon;

    public final ChatTextView ceBubbleContentText;

    private BubbleContentViewBinding(View rootView, ImageView ceBubbleContentIcon,
            ChatTextView ceBubbleContentText) {
        this.rootView = rootView;
        this.ceBubbleContentIcon = ceBubbleContentIcon;
        this.ceBubbleContentText = ceBubbleContentText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BubbleContentViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, this overload attaches the inflated views to it, so there is no
        // separate top view to return or cast.
        inflater.inflate(R.layout.bubble_content_view, parent);
        return bind(parent);
    }

    @NonNull
    public static BubbleContentViewBinding bind(@NonNull View rootView) {
        int id;
        // The icon is checked before the text, so if both are absent the message names
        // ce_bubble_content_icon.
        missingId: {
            id = R.id.ce_bubble_content_icon;
            ImageView ceBubbleContentIcon = rootView.findViewById(id);
            if (ceBubbleContentIcon == null) {
                break missingId;
            }

            id = R.id.ce_bubble_content_text;
            ChatTextView ceBubbleContentText = rootView.findViewById(id);
            if (ceBubbleContentText == null) {
                break missingId;
            }

            return new BubbleContentViewBinding(rootView, ceBubbleContentIcon,
                    ceBubbleContentText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
