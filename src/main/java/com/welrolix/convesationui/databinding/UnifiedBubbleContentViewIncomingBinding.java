/*
 * Wraps the inflated incoming-message bubble layout, whose root is a ConstraintLayout, and exposes
 * fifteen of its child views as final fields so callers reach them without repeated lookups.
 * Instances come only from bind, which resolves every child by id in a fixed order and fails on
 * the first one that is absent. Both inflate overloads inflate the layout and then hand its root
 * to bind, so every path goes through the same checks. The fields are set once by the private
 * constructor and only reference views that belong to the inflated hierarchy.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrolix.convesationui.R;

/**
 * Binding for the unified_bubble_content_view_incoming layout.
 */
public final class UnifiedBubbleContentViewIncomingBinding implements ViewBinding {
    /**
     * Root of the hierarchy, kept private and returned through getRoot, which narrows the
     * ViewBinding return type to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final Barrier barrierBubbleBottom;

    public final Barrier barrierIconEnd;

    public final LinearLayout ceBubbleBack;

    public final AppCompatImageView ceBubbleIcon;

    public final LinearLayout ceBubbleInnerOptions;

    /**
     * Typed as a plain TextView, unlike the AppCompatTextView fields, so the view under this id
     * only needs to be a TextView or a subclass; bind's assignment fails with ClassCastException
     * otherwise.
     */
    public final TextView ceBubbleReadmoreText;

    public final AppCompatTextView ceBubbleStatus;

    public final AppCompatTextView ceBubbleTimestamp;

    public final AppCompatTextView chatText;

    /**
     * Typed as RelativeLayout here, while the outgoing binding types the view under the same id as
     * LinearLayout, so each layout must use its own matching container class.
     */
    public final RelativeLayout linearLayout3;

    /**
     * The four option buttons are separate fields rather than an array, and each is resolved under
     * its own id.
     */
    public final AppCompatTextView persistentOptionButton1;

    public final AppCompatTextView persistentOptionButton2;

    public final AppCompatTextView persistentOptionButton3;

    public final AppCompatTextView persistentOptionButton4;

    public final AppCompatTextView timestamp;

    /**
     * Private, so every instance comes through bind, which passes a non-null reference for every
     * argument.
     */
    private UnifiedBubbleContentViewIncomingBinding(ConstraintLayout rootView,
            Barrier barrierBubbleBottom, Barrier barrierIconEnd,
            LinearLayout ceBubbleBack, AppCompatImageView ceBubbleIcon,
            LinearLayout ceBubbleInnerOptions, TextView ceBubbleReadmoreText,
            AppCompatTextView ceBubbleStatus, AppCompatTextView ceBubbleTimestamp,
            AppCompatTextView chatText, RelativeLayout linearLayout3,
            AppCompatTextView persistentOptionButton1,
            AppCompatTextView persistentOptionButton2,
            AppCompatTextView persistentOptionButton3,
            AppCompatTextView persistentOptionButton4,
            AppCompatTextView timestamp) {
        this.rootView = rootView;
        this.barrierBubbleBottom = barrierBubbleBottom;
        this.barrierIconEnd = barrierIconEnd;
        this.ceBubbleBack = ceBubbleBack;
        this.ceBubbleIcon = ceBubbleIcon;
        this.ceBubbleInnerOptions = ceBubbleInnerOptions;
        this.ceBubbleReadmoreText = ceBubbleReadmoreText;
        this.ceBubbleStatus = ceBubbleStatus;
        this.ceBubbleTimestamp = ceBubbleTimestamp;
        this.chatText = chatText;
        this.linearLayout3 = linearLayout3;
        this.persistentOptionButton1 = persistentOptionButton1;
        this.persistentOptionButton2 = persistentOptionButton2;
        this.persistentOptionButton3 = persistentOptionButton3;
        this.persistentOptionButton4 = persistentOptionButton4;
        this.timestamp = timestamp;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Searches rootView and its descendants with findViewById for each required id, in field
     * order, and returns a binding only if all fifteen are found; otherwise it throws
     * NullPointerException naming the first missing id. The final cast also requires rootView to
     * be a ConstraintLayout, which is checked only after every lookup has succeeded.
     */
    public static UnifiedBubbleContentViewIncomingBinding bind(View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the return and landing on
        // the throw below, with id still holding the id that failed.
        missingId: {
            id = R.id.barrier_bubble_bottom;
            Barrier barrierBubbleBottom = rootView.findViewById(id);
            if (barrierBubbleBottom == null) {
                break missingId;
            }

            id = R.id.barrier_icon_end;
            Barrier barrierIconEnd = rootView.findViewById(id);
            if (barrierIconEnd == null) {
                break missingId;
            }

            id = R.id.ce_bubble_back;
            LinearLayout ceBubbleBack = rootView.findViewById(id);
            if (ceBubbleBack == null) {
                break missingId;
            }

            id = R.id.ce_bubble_icon;
            AppCompatImageView ceBubbleIcon = rootView.findViewById(id);
            if (ceBubbleIcon == null) {
                break missingId;
            }

            id = R.id.ce_bubble_inner_options;
            LinearLayout ceBubbleInnerOptions = rootView.findViewById(id);
            if (ceBubbleInnerOptions == null) {
                break missingId;
            }

            id = R.id.ce_bubble_readmore_text;
            TextView ceBubbleReadmoreText = rootView.findViewById(id);
            if (ceBubbleReadmoreText == null) {
                break missingId;
            }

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

            id = R.id.chat_text;
            AppCompatTextView chatText = rootView.findViewById(id);
            if (chatText == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            RelativeLayout linearLayout3 = rootView.findViewById(id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = R.id.persistent_option_button1;
            AppCompatTextView persistentOptionButton1 = rootView.findViewById(id);
            if (persistentOptionButton1 == null) {
                break missingId;
            }

            id = R.id.persistent_option_button2;
            AppCompatTextView persistentOptionButton2 = rootView.findViewById(id);
            if (persistentOptionButton2 == null) {
                break missingId;
            }

            id = R.id.persistent_option_button3;
            AppCompatTextView persistentOptionButton3 = rootView.findViewById(id);
            if (persistentOptionButton3 == null) {
                break missingId;
            }

            id = R.id.persistent_option_button4;
            AppCompatTextView persistentOptionButton4 = rootView.findViewById(id);
            if (persistentOptionButton4 == null) {
                break missingId;
            }

            id = R.id.timestamp;
            AppCompatTextView timestamp = rootView.findViewById(id);
            if (timestamp == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so no field of the new binding is null.
            return new UnifiedBubbleContentViewIncomingBinding((ConstraintLayout) rootView,
                    barrierBubbleBottom, barrierIconEnd, ceBubbleBack, ceBubbleIcon,
                    ceBubbleInnerOptions, ceBubbleReadmoreText, ceBubbleStatus, ceBubbleTimestamp,
                    chatText, linearLayout3, persistentOptionButton1, persistentOptionButton2,
                    persistentOptionButton3, persistentOptionButton4, timestamp);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry;
        // for example, a layout without chat_text passes the first eight lookups, breaks on the
        // ninth, and the message ends in id/chat_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes no parent, so the root's layout parameters from the layout file are not applied and
     * the view is attached nowhere; the caller must add it to a hierarchy.
     */
    public static UnifiedBubbleContentViewIncomingBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UnifiedBubbleContentViewIncomingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false and attachment is done by addView below, so parent only
        // supplies layout parameters here; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.unified_bubble_content_view_incoming, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }
}
