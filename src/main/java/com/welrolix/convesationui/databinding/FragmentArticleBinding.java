/*
 * Exposes the views of an article screen under a FrameLayout root: a body container, a channeling
 * recycler list, a feedback container, a progress bar, a title and a web view. The inflate
 * overloads build the layout detached, optionally add it to a parent and then hand it to bind.
 * bind finds the six children by id and fails with a NullPointerException naming the first one it
 * cannot find.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrolix.convesationui.R;

public final class FragmentArticleBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final LinearLayout fragmentArticleBody;

  public final RecyclerView fragmentArticleChannelingRecycler;

  public final FrameLayout fragmentArticleFeedbackLayoutContainer;

  public final ProgressBar fragmentArticleProgressbar;

  public final TextView fragmentArticleTitle;

  public final WebView fragmentArticleWebview;

  private FragmentArticleBinding(FrameLayout rootView,
      LinearLayout fragmentArticleBody,
      RecyclerView fragmentArticleChannelingRecycler,
      FrameLayout fragmentArticleFeedbackLayoutContainer,
      ProgressBar fragmentArticleProgressbar, TextView fragmentArticleTitle,
      WebView fragmentArticleWebview) {
    this.rootView = rootView;
    this.fragmentArticleBody = fragmentArticleBody;
    this.fragmentArticleChannelingRecycler = fragmentArticleChannelingRecycler;
    this.fragmentArticleFeedbackLayoutContainer = fragmentArticleFeedbackLayoutContainer;
    this.fragmentArticleProgressbar = fragmentArticleProgressbar;
    this.fragmentArticleTitle = fragmentArticleTitle;
    this.fragmentArticleWebview = fragmentArticleWebview;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentArticleBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are not turned into layout
    // params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  public static FragmentArticleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent produce matching layout
    // params while leaving the view detached. The addView below attaches it only on request, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentArticleBinding bind(View rootView) {
    int id;
    // The lookups run in declared order, and each one overwrites id before searching, so the error
    // names the first absent view. For example, if both the title and the web view are missing,
    // only fragment_article_title is reported.
    missingId: {
      id = R.id.fragment_article_body;
      LinearLayout fragmentArticleBody = rootView.findViewById(id);
      if (fragmentArticleBody == null) {
        break missingId;
      }

      id = R.id.fragment_article_channeling_recycler;
      RecyclerView fragmentArticleChannelingRecycler = rootView.findViewById(id);
      if (fragmentArticleChannelingRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_article_feedbackLayout_container;
      FrameLayout fragmentArticleFeedbackLayoutContainer = rootView.findViewById(id);
      if (fragmentArticleFeedbackLayoutContainer == null) {
        break missingId;
      }

      id = R.id.fragment_article_progressbar;
      ProgressBar fragmentArticleProgressbar = rootView.findViewById(id);
      if (fragmentArticleProgressbar == null) {
        break missingId;
      }

      id = R.id.fragment_article_title;
      TextView fragmentArticleTitle = rootView.findViewById(id);
      if (fragmentArticleTitle == null) {
        break missingId;
      }

      id = R.id.fragment_article_webview;
      WebView fragmentArticleWebview = rootView.findViewById(id);
      if (fragmentArticleWebview == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentArticleBinding((FrameLayout) rootView, fragmentArticleBody,
          fragmentArticleChannelingRecycler, fragmentArticleFeedbackLayoutContainer,
          fragmentArticleProgressbar, fragmentArticleTitle, fragmentArticleWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
