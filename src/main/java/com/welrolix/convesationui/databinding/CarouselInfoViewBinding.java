/*
 * Binds an icon and a ChatTextView from the carousel_info_view layout to a parent group passed in
 * by the caller. inflate places the layout's views inside that parent and binds the parent, so
 * getRoot returns the caller's group. bind looks up cr_info_icon and then cr_info_text, and throws
 * a NullPointerException naming the first absent id.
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

public final class CarouselInfoViewBinding implements ViewBinding {
    /**
     * Plain View, since it is the caller's parent group rather than a view from this layout.
     */
    private final View rootView;

    public final ImageView crInfoIcon;

    public final ChatTextView crInfoText;

    private CarouselInfoViewBinding(View rootView, ImageView crInfoIcon, ChatTextView crInfoText) {
        this.rootView = rootView;
        this.crInfoIcon = crInfoIcon;
        this.crInfoText = crInfoText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CarouselInfoViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing a non-null parent to this overload attaches the inflated views to it, so bind
        // searches parent, not the inflated result.
        inflater.inflate(R.layout.carousel_info_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CarouselInfoViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cr_info_icon;
            ImageView crInfoIcon = rootView.findViewById(id);
            if (crInfoIcon == null) {
                break missingId;
            }

            id = R.id.cr_info_text;
            ChatTextView crInfoText = rootView.findViewById(id);
            if (crInfoText == null) {
                break missingId;
            }

            return new CarouselInfoViewBinding(rootView, crInfoIcon, crInfoText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
