/*
 * Hosts a web page in its own WebView while driving a second, main WebView owned by IMOBILE
 * through javascript: URLs. onCreate reads "webViewURL" and "custType" from the intent, loads the
 * page and tints the header by customer type. As the inner page navigates,
 * shouldOverrideUrlLoading looks for special URLs that end the flow. For those it tells the main
 * page to go to its dashboard or go back, and either consumes the load or lets it proceed.
 * runJsCleanup is the shared exit step: it hides the main page's busy indicator, calls
 * disableAutoRenewSession to undo the enableAutoRenewSession call that loadWebPage makes, and
 * calls dashboard().
 */
package com.velviria.icici.bank.imobile;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.dynatrace.android.agent.q_2;

import monitoring.agent.callback.ui.ClickTracker;

public class BMSWebviewActivity extends Activity {

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length() * 6);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    public void runJsCleanup() {
        // Failures in the main WebView are logged rather than thrown to the caller. The three
        // calls are issued in this order.
        try {
            IMOBILE.getMainWebView().loadUrl("javascript:busyInd.hide();");
            IMOBILE.getMainWebView().loadUrl("javascript:disableAutoRenewSession();");
            IMOBILE.getMainWebView().loadUrl("javascript:dashboard();");
        } catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Configuration override = new Configuration(base.getResources().getConfiguration());
        override.fontScale = 1.0f;
        applyOverrideConfiguration(override);
    }

    public void loadWebPage(String URL) {
        // Settings are applied before loadUrl so JavaScript and DOM storage are on for the first
        // page; enableAutoRenewSession is sent to the main page only after the load is started.
        try {
            final WebView mWebView = (WebView) findViewById(R.id.webViewBMS);
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.setVisibility(WebView.VISIBLE);
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setAppCacheEnabled(true);
            webSettings.setDomStorageEnabled(true);
            // 33554432 is View.SCROLLBARS_OUTSIDE_OVERLAY.
            mWebView.setScrollBarStyle(33554432);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // After each inner page finishes, the main page gets clearSess() and
                    // busyInd.hide().
                    IMOBILE.getMainWebView().loadUrl("javascript:clearSess();");
                    IMOBILE.getMainWebView().loadUrl("javascript:busyInd.hide();");
                    q_2.g(view);
                    // The injected script checks whether the text of the first <pre> element
                    // starts with "http" and, if so, navigates to it. Errors are caught, so pages
                    // without a <pre> are left alone.
                    view.loadUrl("javascript:function t(){try{if(document.getElementsByTagName('pre')[0].innerHTML.indexOf('http')=='0') {window.location.href=document.getElementsByTagName('pre')[0].innerHTML;}}catch(err){}}t();");
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    IMOBILE.getMainWebView().loadUrl("javascript:clearSess();");
                    if (url != null && url.indexOf("imobile://assetend") == 0) {
                        IMOBILE.getMainWebView().loadUrl("javascript:busyInd.show();");
                        IMOBILE.getMainWebView().loadUrl("javascript:window.history.back();");
                        runJsCleanup();
                        return true;
                    } else if (url == null || url.indexOf("http://imobile/getparams?") != 0) {
                        if (url == null || url.indexOf("imobile://backtoimobile") != 0) {
                            IMOBILE.getMainWebView().loadUrl("javascript:busyInd.show();");
                            return false;
                        }
                        IMOBILE.getMainWebView().loadUrl("javascript:busyInd.show();");
                        IMOBILE.getMainWebView().loadUrl("javascript:dashboard();");
                        runJsCleanup();
                        return true;
                    } else {
                        String receivedParam = url.replace("http://imobile/getparams?", "");
                        if (receivedParam.indexOf("PaymentStatus=Success") == 0) {
                            IMOBILE.getMainWebView().loadUrl("javascript:busyInd.show();");
                            IMOBILE.getMainWebView().loadUrl("javascript:dashboard();");
                            runJsCleanup();
                            return true;
                        } else if (receivedParam.indexOf("ReturntoiMobile=Success") == 0) {
                            IMOBILE.getMainWebView().loadUrl("javascript:busyInd.show();");
                            IMOBILE.getMainWebView().loadUrl("javascript:window.history.back();");
                            runJsCleanup();
                            return true;
                        } else {
                            // Any other getparams query hands the whole original URL, escaped, to
                            // the main page's passURLToiMobileApp.
                            IMOBILE.getMainWebView().loadUrl("javascript:busyInd.show();");
                            IMOBILE.getMainWebView().loadUrl("javascript:passURLToiMobileApp('" + escapeJsString(url) + "');");
                            runJsCleanup();
                            return true;
                        }
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                }
            });
            q_2.g(mWebView);
            mWebView.loadUrl(URL);
            IMOBILE.getMainWebView().loadUrl("javascript:enableAutoRenewSession();");
        } catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }

    @Override
    public void onBackPressed() {
        // The cleanup runs after super.onBackPressed, so the main page is sent to its dashboard
        // whenever the back key leaves this screen.
        super.onBackPressed();
        try {
            runJsCleanup();
            setResult(1000);
            finish();
        } catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getActionBar() != null) {
                getActionBar().hide();
            }
            setContentView((int) R.layout.activity_bms_webview);
            // Every "param_1" and "param_2" substring is removed before loading; replaceAll treats
            // them as regular expressions, which here match literally.
            loadWebPage(getIntent().getStringExtra("webViewURL").replaceAll("param_1", "").replaceAll("param_2", ""));
            String custType = getIntent().getStringExtra("custType");
            // "Wealth" and "GPC", in any case, get their own header gradient; other types keep the
            // layout's default background.
            if (custType.equalsIgnoreCase("Wealth")) {
                findViewById(R.id.lin).setBackgroundResource(R.drawable.grad_black);
            } else if (custType.equalsIgnoreCase("GPC")) {
                findViewById(R.id.lin).setBackgroundResource(R.drawable.grad_gpc);
            }
            ((ImageView) findViewById(R.id.btnback)).setOnClickListener(new View.OnClickListener() {
                // The back arrow runs the same cleanup as the back key but sets no result code.
                @Override
                public void onClick(View v) {
                    ClickTracker.onClickEnter(v);
                    try {
                        BMSWebviewActivity.this.runJsCleanup();
                        BMSWebviewActivity.this.finish();
                    } finally {
                        ClickTracker.onClickExit();
                    }
                }
            });
        } catch (Exception e) {
            // Any exception during setup, including one from missing extras, is logged and the
            // screen stays open.
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }
}
