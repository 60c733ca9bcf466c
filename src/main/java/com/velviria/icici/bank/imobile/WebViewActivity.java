/*
 * Opens a WebView that immediately POSTs two values to a URL taken from the launching intent, then
 * hands control back to the main IMOBILE WebView. onCreate reads the url, msg, obj and enctype
 * extras, builds an auto-submitting form page with buildPostHtml and loads it as base64 data. When
 * a page finishes, the client runs JavaScript on IMOBILE's WebView; for URLs containing
 * ICIINSTAESIGN or ICIESIGN it calls onesignSuccessreturnCtrl after a second, and scheduleFinish
 * then closes this activity two seconds later.
 */
package com.velviria.icici.bank.imobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.dynatrace.android.agent.q_2;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity extends Activity {

    WebView webView;
    LinearLayout container;
    private ValueCallback<Uri> filePathCallback;

    // Escapes a value for use inside a single-quoted HTML attribute
    private static String escapeAttr(String value) {
        // htmlEncode escapes <, >, &, ' and ", so a value cannot close the single-quoted
        // attribute; null passes through, and string concatenation then writes the text "null".
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    // Builds a page that POSTs msg and obj to the given url as soon as it loads
    private String buildPostHtml(String url, String msg, String obj, String enctype){
        // The body's onload calls onLoadSubmit, which submits the form named URL, so the POST goes
        // out without any user action.
        String html = "<!DOCTYPE html><html><body onload='onLoadSubmit()'><head><script language='javascript'>function onLoadSubmit(){document.URL.submit();}</script></head>";
        html += "<form id='URL' name='URL' method='POST' action='"+escapeAttr(url)+"' enctype='"+escapeAttr(enctype)+"'>";
        html += "<input type='hidden' name='msg' value='"+escapeAttr(msg)+"'/><input type='hidden' value='"+escapeAttr(obj)+"' name='obj'/>";
        html += "</form></body> </html>";
        return html;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Pinning fontScale to 1.0 keeps the system font size setting from enlarging text in this
        // activity.
        Configuration override = new Configuration(newBase.getResources().getConfiguration());
        override.fontScale = 1.0f;
        applyOverrideConfiguration(override);
    }

    public void scheduleFinish(){
        try {
            // Posted on the main looper of IMOBILE's context, so the WebView calls run on the UI
            // thread about two seconds later.
            new Handler(IMOBILE.getActivityContext().getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Clearing webView makes the first run finish the activity and any later
                    // scheduled run do nothing.
                    if(webView != null){
                        IMOBILE.getWebView().loadUrl("javascript:busyInd.hide();");
                        IMOBILE.getWebView().loadUrl("javascript:disableAutoRenewSession();");
                        webView = null;
                        finish();
                    }
                }
            }, 2000);
        }catch(Exception e){
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 1 returns a picked file: the URI is delivered only on RESULT_OK with data,
        // otherwise null, and the callback is cleared so it is answered once.
        if(requestCode == 1){
            if(null == filePathCallback) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            filePathCallback.onReceiveValue(result);
            filePathCallback = null;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public class PageWebViewClient extends WebViewClient{
        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            IMOBILE.getWebView().loadUrl("javascript:clearSess();");
            IMOBILE.getWebView().loadUrl("javascript:busyInd.hide();");
            q_2.g(view);
            // If the page's first pre element starts with http, the page navigates to that text as
            // a URL; a page without a pre element is ignored by the catch.
            view.loadUrl("javascript:function t(){try{if(document.getElementsByTagName('pre')[0].innerHTML.indexOf('http')=='0') {window.location.href=document.getElementsByTagName('pre')[0].innerHTML;}}catch(err){}}t();");
            if(url.contains("ICIINSTAESIGN") || url.contains("ICIESIGN")){
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        IMOBILE.getWebView().loadUrl("javascript:onesignSuccessreturnCtrl();");
                        scheduleFinish();
                    }
                },1000);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            q_2.g(view);
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = new WebView(this);
        webView.setWebViewClient(new PageWebViewClient());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container = (LinearLayout) findViewById(R.id.llout);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);

        Intent intent = getIntent();
        // Any of these four extras may be null, which escapeAttr passes on so the form carries the
        // text "null".
        String webUrl = intent.getStringExtra(iMobilePlugin.W);
        String msg = intent.getStringExtra(iMobilePlugin.V);
        String enctype = intent.getStringExtra(iMobilePlugin.X);
        String obj = intent.getStringExtra(iMobilePlugin.U);

        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every link itself instead of handing it
                // to another app.
                return false;  // use current webview to handle url loading
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                IMOBILE.getWebView().loadUrl("javascript:clearSess();");
                IMOBILE.getWebView().loadUrl("javascript:busyInd.hide();");
                q_2.g(view);
                view.loadUrl("javascript:function t(){try{if(document.getElementsByTagName('pre')[0].innerHTML.indexOf('http')=='0') {window.location.href=document.getElementsByTagName('pre')[0].innerHTML;}}catch(err){}}t();");
                // URLs containing responseUrl are skipped even when they also contain an
                // ICIINSTAESIGN or ICIESIGN marker, so only the other matching pages trigger the
                // return.
                if (!url.contains("responseUrl")) {
                    if (url.contains("ICIINSTAESIGN") || url.contains("ICIESIGN")) {
                        // This one-second delay comes before the two seconds in scheduleFinish, so
                        // the activity closes about three seconds after the page finishes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                IMOBILE.getWebView().loadUrl("javascript:onesignSuccessreturnCtrl();");
                                scheduleFinish();
                            }
                        }, 1000);
                    }
                }
            }
        });

        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Content-Type", "multipart/form-data");
        q_2.g(webView);
        webView.loadUrl("provide your url", extraHeaders);
        String webData = buildPostHtml(webUrl, msg, obj, enctype);
        // Base64 keeps characters such as # and % in the HTML from being read as URL syntax by
        // loadData; getBytes uses the platform charset, which is UTF-8 on Android and matches the
        // declared charset.
        String encodedHtml = Base64.encodeToString(webData.getBytes(), Base64.DEFAULT);
        webView.loadData(encodedHtml, "text/html; charset=UTF-8", "base64");
        // The WebView is created in code, so it only appears once it is added to the llout
        // container from the layout.
        container.addView(webView);

        new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

}
