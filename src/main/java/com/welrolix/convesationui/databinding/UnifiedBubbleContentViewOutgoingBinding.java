/*
 * Wraps the inflated outgoing-message bubble layout, rooted at a ConstraintLayout, and exposes
 * seventeen of its child views as final fields. Compared with the incoming binding it adds two
 * icon barriers, on the bottom and start, and types linearLayout3 as a LinearLayout. bind resolves
 * each child by id and refuses to build a binding if any is absent. The two inflate overloads
 * inflate this layout and pass the root to bind, so inflation and binding share one failure path.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrolix.convesationui.R;

/**
 * Binding for the unified_bubble_content_view_outgoing layout.
 */
public final class UnifiedBubbleContentViewOutgoingBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot with the narrower ConstraintLayout type.
     */
    private final ConstraintLayout rootView;

    public final Barrier barrierBubbleBottom;

    /**
     * The two barriers beyond those of the incoming layout; bind requires both, so this layout
     * must declare barrier_icon_bottom and barrier_icon_start.
     */
    public final Barrier barrierIconBottom;

    public final Barrier barrierIconEnd;

    public final Barrier barrierIconStart;

    public final LinearLayout ceBubbleBack;

    public final AppCompatImageView ceBubbleIcon;

    public final LinearLayout ceBubbleInnerOptions;

    /**
     * A plain TextView rather than AppCompatTextView, so any TextView subclass under this id is
     * accepted.
     */
    public final TextView ceBubbleReadmoreText;

    public final AppCompatTextView ceBubbleStatus;

    public final AppCompatTextView ceBubbleTimestamp;

    public final AppCompatTextView chatText;

    /**
     * A LinearLayout here, whereas the incoming binding expects a RelativeLayout under this same
     * id; the view's class in the layout must match, or the assignment in bind throws
     * ClassCastException.
     */
    public final LinearLayout linearLayout3;

    public final AppCompatTextView persistentOptionButton1;

    public final AppCompatTextView persistentOptionButton2;

    public final AppCompatTextView persistentOptionButton3;

    public final AppCompatTextView persistentOptionButton4;

    public final AppCompatTextView timestamp;

    /**
     * Private, so callers cannot build a binding with null views and must go through bind.
     */
    private UnifiedBubbleContentViewOutgoingBinding(ConstraintLayout rootView,
            Barrier barrierBubbleBottom, Barrier barrierIconBottom,
            Barrier barrierIconEnd, Barrier barrierIconStart,
            LinearLayout ceBubbleBack, AppCompatImageView ceBubbleIcon,
            LinearLayout ceBubbleInnerOptions, TextView ceBubbleReadmoreText,
            AppCompatTextView ceBubbleStatus, AppCompatTextView ceBubbleTimestamp,
            AppCompatTextView chatText, LinearLayout linearLayout3,
            AppCompatTextView persistentOptionButton1,
            AppCompatTextView persistentOptionButton2,
            AppCompatTextView persistentOptionButton3,
            AppCompatTextView persistentOptionButton4,
            AppCompatTextView timestamp) {
        this.rootView = rootView;
        this.barrierBubbleBottom = barrierBubbleBottom;
        this.barrierIconBottom = barrierIconBottom;
        this.barrierIconEnd = barrierIconEnd;
        this.barrierIconStart = barrierIconStart;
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
     * Checks all seventeen ids against rootView and its descendants, in the order the fields are
     * declared, and stops at the first absent view by throwing NullPointerException with its
     * resource name. Only after all lookups pass is rootView cast to ConstraintLayout, so a root
     * of another class fails late with ClassCastException.
     */
    public static UnifiedBubbleContentViewOutgoingBinding bind(View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A failed lookup breaks out of this block, so control skips the return and reaches the
        // throw with id left at the failing value.
        missingId: {
            id = R.id.barrier_bubble_bottom;
            Barrier barrierBubbleBottom = rootView.findViewById(id);
            if (barrierBubbleBottom == null) {
                break missingId;
            }

            // Worked case: if barrier_icon_start were missing, the lookups for
            // barrier_bubble_bottom, barrier_icon_bottom and barrier_icon_end pass, the fourth
            // breaks, and the message names barrier_icon_start.
            id = R.id.barrier_icon_bottom;
            Barrier barrierIconBottom = rootView.findViewById(id);
            if (barrierIconBottom == null) {
                break missingId;
            }

            id = R.id.barrier_icon_end;
            Barrier barrierIconEnd = rootView.findViewById(id);
            if (barrierIconEnd == null) {
                break missingId;
            }

            id = R.id.barrier_icon_start;
            Barrier barrierIconStart = rootView.findViewById(id);
            if (barrierIconStart == null) {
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
            LinearLayout linearLayout3 = rootView.findViewById(id);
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

            // Every argument here has passed its null check, so the binding holds no null view.
            return new UnifiedBubbleContentViewOutgoingBinding((ConstraintLayout) rootView,
                    barrierBubbleBottom, barrierIconBottom, barrierIconEnd, barrierIconStart,
                    ceBubbleBack, ceBubbleIcon, ceBubbleInnerOptions, ceBubbleReadmoreText,
                    ceBubbleStatus, ceBubbleTimestamp, chatText, linearLayout3,
                    persistentOptionButton1, persistentOptionButton2, persistentOptionButton3,
                    persistentOptionButton4, timestamp);
        }
        // getResourceName yields a name of the form package:id/entry, which is appended to the
        // fixed message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attachment, so layout parameters from the root element are
     * not applied until the caller adds the view to a container.
     */
    public static UnifiedBubbleContentViewOutgoingBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UnifiedBubbleContentViewOutgoingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; parent is passed only so layout parameters
        // can be built, and parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.unified_bubble_content_view_outgoing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after addView, so a failure here leaves the new root already inside
        // parent.
        return bind(root);
    }
}
