/*
 * Configures a DWebView to host a web app and wraps its lifecycle, back navigation and page
 * loading. setupWebView must run before dispose or onDestroy, because it creates the
 * FlutterWebAppInterface that page scripts reach under the name marketplaceweb. It also installs a
 * chrome client that feeds load progress to progressSubject and a web client that sends each
 * resource request through WebResourceMappingHelper. loadHome checks connectivity first and posts
 * either a loading or an offline event on the default EventBus.
 */
package com.ralnotec.sdk.web.helper;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dynatrace.android.agent.q_2;
import com.ralnotec.fasm.WebResourceMappingHelper;
import com.ralnotec.fasm.model.WebUrlConfig;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.web.constants.WebSDKEventType;
import com.ralnotec.sdk.web.helper.dsbridge.DWebView;
import com.ralnotec.sdk.web.model.WebSDKEventData;

import j.d.k0.b;

import org.greenrobot.eventbus.EventBus;

public class WebViewHelper {


    public static final String TAG = "WebViewHelper";
    public DWebView webView;

    private FlutterWebAppInterface appInterface;

    private WebSettings settings;

    /**
     * Receives shifted load progress from the chrome client; callers obtain it through
     * getProgressBarStatusSubject.
     */
    private b<Integer> progressSubject = b.d();

    public WebViewHelper(DWebView webView) {
        this.webView = webView;
        this.settings = webView.getSettings();
    }

    /**
     * Requires setupWebView to have run, since appInterface is assigned only there.
     */
    public void dispose() {
        appInterface.dispose();
    }

    public b<Integer> getProgressBarStatusSubject() {
        return progressSubject;
    }

    /**
     * Returns false when there is no history entry, so the caller can handle the back press
     * itself.
     */
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }


    /**
     * Without a network connection nothing is loaded and only OFFLINE_TRUE is posted; otherwise
     * SHOW_LOADING is posted right after the load starts.
     */
    public void loadHome(WebUrlConfig webUrlConfig) {
        if (AndroidUtilities.isNetworkConnected()) {
            Logger.log(TAG, "loadHome called");
            q_2.g(webView);
            webView.loadUrl(webUrlConfig.baseUrl);
            EventBus.getDefault().post(new WebSDKEventData(WebSDKEventType.SHOW_LOADING));
        } else {
            EventBus.getDefault().post(new WebSDKEventData(WebSDKEventType.OFFLINE_TRUE));
        }
    }

    public void loadUrlOnBrowser(String url) {
        // NEW_TASK is needed because the web view's context may be a non-activity context, and
        // startActivity from one requires it.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        webView.getContext().startActivity(i);
    }


    public void onDestroy() {
        // Removes the bridge object registered in setupWebView under the same name.
        webView.removeJavascriptObject("marketplaceweb");
    }


    public void onPause() {
        webView.onPause();
    }


    public void onResume() {
        webView.onResume();
    }

    public void setupWebView() {

        // Page content debugging is enabled only for debuggable builds on API 19 or newer, where
        // this static method exists.
        if (NucleiApplication.getInstance().isDebuggable
                && Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        settings.setJavaScriptEnabled(true);
        settings.setEnableSmoothTransition(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        settings.setDisplayZoomControls(false);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        // Pinned at 100 percent so system font scaling does not resize page text.
        settings.setTextZoom(100);
        appInterface = new FlutterWebAppInterface(webView.getContext());
        // onDestroy removes this object by the same name, so the two strings must stay in step.
        webView.addJavascriptObject(appInterface, "marketplaceweb");

        settings.setAppCacheEnabled(false);
        // With the app cache off and LOAD_NO_CACHE, the WebView's own cache is bypassed; every
        // resource still passes through shouldInterceptRequest below.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        // Consuming every long press and disabling long clicks keeps presses from reaching the
        // WebView's default long-press handling.
        webView.setOnLongClickListener(v -> consumeLongClick(v));
        webView.setLongClickable(false);
        webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Logger.log(TAG, "WebChromeClient Progress " + newProgress);
                // WebView reports 0 to 100, so the values sent run from -10 to 90; a report of 60
                // is passed on as 50.
                int progress = newProgress - 10;
                progressSubject.onNext(progress);
                if (progress == 100) {
                    progressSubject.onComplete();
                }

            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Only a hint to the VM, and it is issued for every intercepted resource on the
                // WebView's background thread.
                Runtime.getRuntime().gc();
                Logger.log("WebRequest URL", url);
                Logger.log("WebRequest LPS", Uri.parse(url).getLastPathSegment());

                return WebResourceMappingHelper.getInstance()
                        .loadWebResourceFromLocalOrRemote(NucleiApplication.getInstanceContext(), Uri.parse(url));
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Runtime.getRuntime().gc();

                Logger.log("WebRequest URL", request.getUrl());
                Logger.log("WebRequest LPS", request.getUrl().getLastPathSegment());
                return WebResourceMappingHelper.getInstance()
                        .loadWebResourceFromLocalOrRemote(NucleiApplication.getInstanceContext(), Uri.parse(request.getUrl().toString()));
            }

        });
    }

    private static boolean consumeLongClick(View v) {
        return true;
    }

}
