/*
 * Loads a card bill payment page in its own WebView and submits it with values from the
 * "BundleValue" bundle. "htmlLink" is loaded first, and 500 ms later the page's submitForm is
 * called with "msg" and "URL". When a finished page's URL contains "EazyPay/ccPaymentBillDeskRes",
 * the main IMOBILE WebView runs ccBillDeskResponse() 200 ms later and this screen closes. Each
 * page finish and each navigation also call clearSess() on the main WebView and toggle its busy
 * indicator.
 */
package com.velviria.icici.bank.imobile;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dynatrace.android.agent.q_2;

public class CCPayBillActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Configuration override = new Configuration(base.getResources().getConfiguration());
        override.fontScale = 1.0f;
        applyOverrideConfiguration(override);
    }

    /**
     * The public (View) signature lets a layout onClick attribute call this; it only closes the
     * screen.
     */
    public void backPressed(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_cc_pay_bill_webview);

        webView = (WebView) findViewById(R.id.native_title_webview_id);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                IMOBILE.getMainWebView().loadUrl("javascript:clearSess();");
                IMOBILE.getMainWebView().loadUrl("javascript:busyInd.hide();");

                // The Runnable is posted to the thread that delivers onPageFinished and runs after
                // 200 ms; it makes the main WebView handle the response, then finishes this
                // activity.
                if (url.contains("EazyPay/ccPaymentBillDeskRes")) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            IMOBILE.getMainWebView().loadUrl("javascript: ccBillDeskResponse();");
                            finish();
                        }
                    }, 200);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String str = " --> " + url;

                IMOBILE.getMainWebView().loadUrl("javascript:clearSess();");

                if (url != null && url.indexOf("imobile://assetend") == 0) {
                    IMOBILE.getMainWebView().loadUrl("javascript:busyInd.show();");
                    IMOBILE.getMainWebView().loadUrl("javascript:window.history.back();");
                    return true;
                } else {
                    IMOBILE.getMainWebView().loadUrl("javascript:busyInd.show();");
                    return false;
                }
            }
        });


        // Without an intent or bundle nothing is loaded, and the WebView stays as the layout
        // defines it.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra("BundleValue");
            if (bundle != null) {
                final String msg = bundle.getString("msg");
                final String url = bundle.getString("URL");
                String htmlLink = bundle.getString("htmlLink");
                q_2.g(webView);
                webView.loadUrl(htmlLink);

                // Submission is timed by a fixed 500 ms delay after loadUrl rather than by
                // onPageFinished, and the WebView is made visible at the same moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webView.setVisibility(View.VISIBLE);
                        DisplayMetrics dm = new DisplayMetrics();
                        if (IMOBILE.getActivityInstance() != null) {
                            IMOBILE.getActivityInstance().getWindowManager().getDefaultDisplay().getMetrics(dm);
                        }

                        // Builds a call such as javascript:submitForm('m','u') from the two bundle
                        // strings.
                        String str = "javascript:submitForm('" + msg + "','" + url + "')";

                        q_2.g(webView);
                        webView.loadUrl(str);
                    }
                }, 500);


            }
        }

    }

}
