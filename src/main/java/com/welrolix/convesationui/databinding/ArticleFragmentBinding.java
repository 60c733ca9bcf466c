/*
 * Holds typed references to the views of the article_fragment layout, so callers reach them
 * without their own lookups. The inflate overloads create the layout and pass its top view to
 * bind. bind finds nine child views by id and builds the binding only when every one is present.
 * The binding's fields are final once built, and getRoot returns the FrameLayout at the top, which
 * a caller attaches or returns as the fragment's view.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welrolix.convesationui.R;
import com.welrolix.convesationui.views.CloseView;

public final class ArticleFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is typed as FrameLayout because bind casts the
     * top view to that class.
     */
    private final FrameLayout rootView;

    public final ConstraintLayout articleBody;

    public final RecyclerView articleChanneling;

    public final ProgressBar articleProgressbar;

    public final AppCompatTextView articleTitle;

    public final WebView articleWebview;

    public final Barrier barrierChannelTop;

    public final Barrier barrierFbTop;

    public final CloseView closeView;

    public final FrameLayout fbContainer;

    /**
     * Private, so instances come only from bind, which has already checked that no argument is
     * null.
     */
    private ArticleFragmentBinding(FrameLayout rootView, ConstraintLayout articleBody,
            RecyclerView articleChanneling, ProgressBar articleProgressbar,
            AppCompatTextView articleTitle, WebView articleWebview, Barrier barrierChannelTop,
            Barrier barrierFbTop, CloseView closeView, FrameLayout fbContainer) {
        this.rootView = rootView;
        this.articleBody = articleBody;
        this.articleChanneling = articleChanneling;
        this.articleProgressbar = articleProgressbar;
        this.articleTitle = articleTitle;
        this.articleWebview = articleWebview;
        this.barrierChannelTop = barrierChannelTop;
        this.barrierFbTop = barrierFbTop;
        this.closeView = closeView;
        this.fbContainer = fbContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArticleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters from the XML are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout parameters. The addView below does the attaching, so passing true for
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.article_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArticleFragmentBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup tried last, so when a check leaves the block below,
        // the error names exactly the view that was absent.
        int id;
        // Lookups run in the order listed, and the first null result leaves the block. For
        // example, if article_title is absent, the later ids are not searched and the exception
        // names article_title.
        missingId: {
            id = R.id.article_body;
            ConstraintLayout articleBody = rootView.findViewById(id);
            if (articleBody == null) {
                break missingId;
            }

            id = R.id.article_channeling;
            RecyclerView articleChanneling = rootView.findViewById(id);
            if (articleChanneling == null) {
                break missingId;
            }

            id = R.id.article_progressbar;
            ProgressBar articleProgressbar = rootView.findViewById(id);
            if (articleProgressbar == null) {
                break missingId;
            }

            id = R.id.article_title;
            AppCompatTextView articleTitle = rootView.findViewById(id);
            if (articleTitle == null) {
                break missingId;
            }

            id = R.id.article_webview;
            WebView articleWebview = rootView.findViewById(id);
            if (articleWebview == null) {
                break missingId;
            }

            id = R.id.barrier_channel_top;
            Barrier barrierChannelTop = rootView.findViewById(id);
            if (barrierChannelTop == null) {
                break missingId;
            }

            id = R.id.barrier_fb_top;
            Barrier barrierFbTop = rootView.findViewById(id);
            if (barrierFbTop == null) {
                break missingId;
            }

            id = R.id.close_view;
            CloseView closeView = rootView.findViewById(id);
            if (closeView == null) {
                break missingId;
            }

            id = R.id.fb_container;
            FrameLayout fbContainer = rootView.findViewById(id);
            if (fbContainer == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a FrameLayout; any other class throws
            // ClassCastException here instead of the missing-id error.
            return new ArticleFragmentBinding((FrameLayout) rootView, articleBody, articleChanneling,
                    articleProgressbar, articleTitle, articleWebview, barrierChannelTop,
                    barrierFbTop, closeView, fbContainer);
        }
        // getResourceName gives the full package:type/entry name of the id, so the message points
        // to one view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
