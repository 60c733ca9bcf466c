/*
 * Opens a URL in a themed dialog holding a JavaScript-enabled WebView, built on the activity's UI
 * thread and skipped when the activity is null or finishing. The page closes the dialog by
 * navigating to a URL starting with back:selfServe. The support-screen entry points only choose
 * the theme, fullscreen or the regular splash theme, and pass the URL through.
 */
package com.cyralia.imobile;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dynatrace.android.agent.q_2;
import com.reactlibrary.R;

import java.lang.ref.WeakReference;

public class WebViewScreen {

    /**
     * Static, so each new screen replaces the references to the previous dialog and WebView.
     */
    private static Dialog dialog;
    private static WebView webView;

    public static void showWebViewScreen(final Activity activity, final int theme, final String url) {
        if (activity == null) {
            return;
        }

        WeakReference<Activity> activityRef=new WeakReference<Activity>(activity);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    dialog = new Dialog(activity, theme);
                    dialog.setContentView(R.layout.webview_screen);
                    webView =(WebView)dialog.findViewById(R.id.id_webView);
                    webView.getSettings().setJavaScriptEnabled(true);
                    q_2.g(webView);
                    webView.loadUrl(url);
                    webView.setWebViewClient(new WebViewClient() {   //this load your web page inside your app
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // The dialog is dismissed, but the default super result of false is
                            // still returned, so the WebView goes on to handle this URL itself.
                            if(url.startsWith("back:selfServe")){
                                dialog.dismiss();
                            }
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                    });
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }

            }
        });
    }

    public static void showSupportScreen(Activity activity,String url) {
        showSupportScreenWithMode(activity,false,url);
    }
    public static void showSupportScreenWithMode(Activity activity,final boolean toFullScreen,String url) {
        showWebViewScreen(activity, toFullScreen ? R.style.SplashScreen_Fullscreen : R.style.SplashScreen_SplashTheme,url);
    }
}
