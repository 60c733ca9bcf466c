/*
 * Binds the views of the carousel_item_view layout to a parent group the caller supplies: a
 * ConstraintLayout, title and description text views, two LinearLayout containers and a
 * RoundedImageView thumbnail. inflate adds the layout's views into that parent and binds the
 * parent, so getRoot returns the caller's group. bind looks up the six ids in a fixed order and
 * builds the binding only if all are found. Otherwise it throws with the resource name of the
 * first absent id.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.welrolix.convesationui.R;

public final class CarouselItemViewBinding implements ViewBinding {
    /**
     * Plain View because it is whatever group was passed to inflate or bind, not a view from this
     * layout.
     */
    private final View rootView;

    public final ConstraintLayout cItemConstraint;

    public final AppCompatTextView cItemDescription;

    public final LinearLayout cItemOptionsContainer;

    public final LinearLayout cItemTextContainer;

    public final RoundedImageView cItemThumb;

    public final AppCompatTextView cItemTitle;

    private CarouselItemViewBinding(View rootView, ConstraintLayout cItemConstraint,
            AppCompatTextView cItemDescription, LinearLayout cItemOptionsContainer,
            LinearLayout cItemTextContainer, RoundedImageView cItemThumb,
            AppCompatTextView cItemTitle) {
        this.rootView = rootView;
        this.cItemConstraint = cItemConstraint;
        this.cItemDescription = cItemDescription;
        this.cItemOptionsContainer = cItemOptionsContainer;
        this.cItemTextContainer = cItemTextContainer;
        this.cItemThumb = cItemThumb;
        this.cItemTitle = cItemTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CarouselItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent when parent is non-null, so there is no
        // separate top view to bind.
        inflater.inflate(R.layout.carousel_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CarouselItemViewBinding bind(@NonNull View rootView) {
        // id is set before every lookup. For example, if c_item_options_container is absent, the
        // first two checks pass, the block is left at the third, and id still holds
        // c_item_options_container for the message.
        int id;
        missingId: {
            id = R.id.c_item_constraint;
            ConstraintLayout cItemConstraint = rootView.findViewById(id);
            if (cItemConstraint == null) {
                break missingId;
            }

            id = R.id.c_item_description;
            AppCompatTextView cItemDescription = rootView.findViewById(id);
            if (cItemDescription == null) {
                break missingId;
            }

            id = R.id.c_item_options_container;
            LinearLayout cItemOptionsContainer = rootView.findViewById(id);
            if (cItemOptionsContainer == null) {
                break missingId;
            }

            id = R.id.c_item_text_container;
            LinearLayout cItemTextContainer = rootView.findViewById(id);
            if (cItemTextContainer == null) {
                break missingId;
            }

            id = R.id.c_item_thumb;
            RoundedImageView cItemThumb = rootView.findViewById(id);
            if (cItemThumb == null) {
                break missingId;
            }

            id = R.id.c_item_title;
            AppCompatTextView cItemTitle = rootView.findViewById(id);
            if (cItemTitle == null) {
                break missingId;
            }

            // rootView is stored without a cast, so bind accepts any view that contains the six
            // ids.
            return new CarouselItemViewBinding(rootView, cItemConstraint, cItemDescription,
                    cItemOptionsContainer, cItemTextContainer, cItemThumb, cItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
