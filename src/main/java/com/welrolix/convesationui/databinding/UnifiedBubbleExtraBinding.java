/*
 * Binds the extra-content layout under a LinearLayout root, exposing a read-more container with
 * its text view and, for the internal options, a nested binding object instead of a raw view. bind
 * resolves each child by id, wraps the options view through InternalOptionsContainerBinding.bind,
 * and throws on the first absent id. The inflate overloads inflate the layout and pass its root to
 * bind, so all three entry points share the same checks.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolix.convesationui.R;

/**
 * Binding for the unified_bubble_extra layout.
 */
public final class UnifiedBubbleExtraBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * A binding for a nested layout rather than a view, so callers reach the options' children
     * through this object's own fields.
     */
    public final InternalOptionsContainerBinding ceBubbleInternalOptions;

    public final FrameLayout ceBubbleReadmoreContainer;

    public final TextView ceBubbleReadmoreText;

    private UnifiedBubbleExtraBinding(LinearLayout rootView,
            InternalOptionsContainerBinding ceBubbleInternalOptions,
            FrameLayout ceBubbleReadmoreContainer,
            TextView ceBubbleReadmoreText) {
        this.rootView = rootView;
        this.ceBubbleInternalOptions = ceBubbleInternalOptions;
        this.ceBubbleReadmoreContainer = ceBubbleReadmoreContainer;
        this.ceBubbleReadmoreText = ceBubbleReadmoreText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static UnifiedBubbleExtraBinding bind(View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.ce_bubble_internal_options;
            // Found as a plain View, since it is only handed to the nested binding's bind and
            // never stored directly.
            View ceBubbleInternalOptions = rootView.findViewById(id);
            if (ceBubbleInternalOptions == null) {
                break missingId;
            }
            // The nested binding is built before the read-more views are checked, so if one of
            // those is missing it is discarded and the throw below reports that later id.
            InternalOptionsContainerBinding binding_ceBubbleInternalOptions = InternalOptionsContainerBinding.bind(ceBubbleInternalOptions);

            id = R.id.ce_bubble_readmore_container;
            FrameLayout ceBubbleReadmoreContainer = rootView.findViewById(id);
            if (ceBubbleReadmoreContainer == null) {
                break missingId;
            }

            id = R.id.ce_bubble_readmore_text;
            TextView ceBubbleReadmoreText = rootView.findViewById(id);
            if (ceBubbleReadmoreText == null) {
                break missingId;
            }

            // The root must be a LinearLayout; the cast fails with ClassCastException only after
            // all three lookups have passed.
            return new UnifiedBubbleExtraBinding((LinearLayout) rootView,
                    binding_ceBubbleInternalOptions, ceBubbleReadmoreContainer, ceBubbleReadmoreText);
        }
        // getResourceName gives a name of the form package:id/entry for whichever id broke out of
        // the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With no parent, the root's layout parameters from the layout file are not applied and the
     * view is not attached.
     */
    public static UnifiedBubbleExtraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UnifiedBubbleExtraBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment happens through addView, not the inflater, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.unified_bubble_extra, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
