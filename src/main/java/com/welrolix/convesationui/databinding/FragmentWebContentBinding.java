/*
 * Binds a web content screen made of a WebView and a loading ProgressBar inside a FrameLayout
 * root. inflate creates the layout without attaching it, adds it to the parent only when asked and
 * then binds it. bind requires both views and names the missing one in a NullPointerException.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.welrolix.convesationui.R;

public final class FragmentWebContentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final WebView webContentView;

  public final ProgressBar webLoadingView;

  private FragmentWebContentBinding(FrameLayout rootView,
      WebView webContentView, ProgressBar webLoadingView) {
    this.rootView = rootView;
    this.webContentView = webContentView;
    this.webLoadingView = webLoadingView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentWebContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentWebContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWebContentBinding bind(View rootView) {
    int id;
    // webContentView is searched before webLoadingView, so when both are absent the message names
    // webContentView.
    missingId: {
      id = R.id.webContentView;
      WebView webContentView = rootView.findViewById(id);
      if (webContentView == null) {
        break missingId;
      }

      id = R.id.webLoadingView;
      ProgressBar webLoadingView = rootView.findViewById(id);
      if (webLoadingView == null) {
        break missingId;
      }

      // Casting to FrameLayout matches the narrower getRoot return type and throws
      // ClassCastException for any other root.
      return new FragmentWebContentBinding((FrameLayout) rootView, webContentView,
          webLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
