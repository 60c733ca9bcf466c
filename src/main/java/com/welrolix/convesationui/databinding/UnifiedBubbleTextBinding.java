/*
 * Binds a layout whose only view is its BubbleTextView root, so both fields reference that same
 * view. bind performs no child lookups; it only checks for null and casts. The inflate overloads
 * inflate the layout and pass its root to bind.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import com.welrolix.convesationui.R;
import com.welrolix.convesationui.views.BubbleTextView;

import java.util.Objects;

/**
 * Binding for the unified_bubble_text layout.
 */
public final class UnifiedBubbleTextBinding implements ViewBinding {
    private final BubbleTextView rootView;

    /**
     * Identical to rootView.
     */
    public final BubbleTextView ceBubbleContentTextView;

    private UnifiedBubbleTextBinding(BubbleTextView rootView,
            BubbleTextView ceBubbleContentTextView) {
        this.rootView = rootView;
        this.ceBubbleContentTextView = ceBubbleContentTextView;
    }

    @Override
    public BubbleTextView getRoot() {
        return rootView;
    }

    public static UnifiedBubbleTextBinding bind(View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView"; since no
        // children are searched, no missing-view error can arise.
        Objects.requireNonNull(rootView, "rootView");

        // The root view itself is the bubble content text view.
        BubbleTextView ceBubbleContentTextView = (BubbleTextView) rootView;
        // The cast throws ClassCastException if the root is not a BubbleTextView.
        return new UnifiedBubbleTextBinding((BubbleTextView) rootView, ceBubbleContentTextView);
    }

    public static UnifiedBubbleTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UnifiedBubbleTextBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters; addView below needs it non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.unified_bubble_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
