/*
 * Binds the details layout, whose root LinearLayout also serves as the details container, and
 * exposes the status and timestamp text views found inside it. bind casts the root, looks up the
 * two text views and throws on the first one that is absent. The inflate overloads inflate the
 * layout and hand its root to bind.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.welrolix.convesationui.R;

/**
 * Binding for the unified_bubble_details layout.
 */
public final class UnifiedBubbleDetailsBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Same object as rootView, since bind assigns the root to both fields.
     */
    public final LinearLayout ceBubbleDetailsContainer;

    public final AppCompatTextView ceBubbleStatus;

    public final AppCompatTextView ceBubbleTimestamp;

    private UnifiedBubbleDetailsBinding(LinearLayout rootView,
            LinearLayout ceBubbleDetailsContainer,
            AppCompatTextView ceBubbleStatus,
            AppCompatTextView ceBubbleTimestamp) {
        this.rootView = rootView;
        this.ceBubbleDetailsContainer = ceBubbleDetailsContainer;
        this.ceBubbleStatus = ceBubbleStatus;
        this.ceBubbleTimestamp = ceBubbleTimestamp;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only two ids are looked up, because the container is the root itself. A root that is not a
     * LinearLayout fails with ClassCastException at the first cast, before any lookup.
     */
    public static UnifiedBubbleDetailsBinding bind(View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            // The root view itself is the details container.
            LinearLayout ceBubbleDetailsContainer = (LinearLayout) rootView;

            id = R.id.ce_bubble_status;
            AppCompatTextView ceBubbleStatus = rootView.findViewById(id);
            if (ceBubbleStatus == null) {
                break missingId;
            }

            id = R.id.ce_bubble_timestamp;
            AppCompatTextView ceBubbleTimestamp = rootView.findViewById(id);
            if (ceBubbleTimestamp == null) {
                break missingId;
            }

            // Reached only when both text views were found, so neither field is null.
            return new UnifiedBubbleDetailsBinding((LinearLayout) rootView,
                    ceBubbleDetailsContainer, ceBubbleStatus, ceBubbleTimestamp);
        }
        // Names the failing id as package:id/entry; a missing ce_bubble_timestamp, for instance,
        // is reported only after ce_bubble_status was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent, so layout parameters from the root element are not applied and
     * the view stays detached.
     */
    public static UnifiedBubbleDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UnifiedBubbleDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; parent only supplies layout parameters, and must be
        // non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.unified_bubble_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
