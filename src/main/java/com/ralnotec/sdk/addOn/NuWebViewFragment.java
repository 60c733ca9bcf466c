/*
 * Full-screen dialog that shows a web page, with the URL taken from the arg_url argument set in
 * newInstance. onCreate reads the URL. onCreateView inflates the layout, sets the toolbar, binds
 * the web view and progress bar, enables settings, then attaches the client and loads the page.
 * onStart stretches the window to full size with a transparent background. The client shows the
 * progress bar between page start and finish, and a link tap starts a download of the link target
 * instead of navigating.
 */
package com.ralnotec.sdk.addOn;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.dynatrace.android.agent.q_2;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.calendar.fragment.BaseDialogFragment;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.views.NuToast;

public class NuWebViewFragment extends BaseDialogFragment {

    private String url;
    private WebView webView;
    private ProgressBar progressBar;

    private void readUrlArgument() {
        Bundle arguments = getArguments();
        // When no arguments were set, onCreate skips this and url stays null.
        url = arguments.getString("arg_url");
    }

    private void setupWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // The error is logged and then passed on to the default handling.
                Logger.log(error);
                super.onReceivedError(view, request, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link followed from the page is treated as a document to download.
                // Returning true stops the WebView from loading it, so the current page stays.
                NuToast.show(getString(R.string.nu_download_started_msg));
                CommonUtil.downloadDocument(url, "Policy Document", getActivity());
                return true;
            }
        });
        // Dynatrace agent hook before the page is loaded
        q_2.g(webView);
        // The page loads only after the client is set, so the first page's start and finish events
        // reach the progress bar.
        webView.loadUrl(url);
    }

    public static NuWebViewFragment newInstance(String url) {
        NuWebViewFragment fragment = new NuWebViewFragment();
        Bundle args = new Bundle();
        args.putString("arg_url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            readUrlArgument();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setStyle(STYLE_NORMAL, NucleiApplication.getInstance().getThemeId());
        // getDialog assumes the fragment is being shown as a dialog. The animation set here
        // applies to that dialog's window.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.NuDialogAnimation;
        View view = inflater.inflate(R.layout.nu_controller_webview_layout, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        initializeToolbar(toolbar, getString(R.string.nu_travel_insurance_benefits_label), R.drawable.ic_arrow_back_white_24dp);
        // bindViews must run before configureSettings and setupWebView, because both use webView
        // and setupWebView also uses progressBar.
        bindViews(view);
        configureSettings();
        setupWebView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart, when the dialog window exists. It forces full-screen size and a
            // transparent background in place of the default dialog frame.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void configureSettings() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are turned on so pages that need script or local storage can
        // work in this view.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
    }

    private void bindViews(View view) {
        this.webView = view.findViewById(R.id.nuWebView);
        this.progressBar = view.findViewById(R.id.nuWebViewProgress);
    }
}
