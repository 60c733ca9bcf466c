/*
 * Shows a web page in a dialog. newInstance stores the URL and title in the fragment's argument
 * bundle, and onCreateView reads the URL back and loads it into a new WebView, which becomes the
 * dialog's whole content.
 */
package com.ralnotec.sdk.base.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** A dialog that shows a web page (for example an order's e-ticket) inside the app. */
public class NuWebView extends DialogFragment {
    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";

    /**
     * The values go through setArguments so they are still there when the system recreates the
     * fragment.
     */
    public static NuWebView newInstance(String url, String title) {
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putString(KEY_TITLE, title);
        NuWebView view = new NuWebView();
        view.setArguments(args);
        return view;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        webView.setWebViewClient(new WebViewClient());
        String url = requireArguments().getString(KEY_URL);
        // With no URL the dialog shows an empty WebView.
        if (url != null) webView.loadUrl(url);
        return webView;
    }
}
