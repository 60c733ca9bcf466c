package com.welrolix.convesationui.fragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dynatrace.android.agent.q_2;
import com.welrolix.convesationui.R;
import com.welrolix.convesationui.databinding.FragmentWebContentBinding;
import com.welrolix.sdkcore.utils.ErrorInfo;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link WebViewFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WebViewFragment extends BoundFragment<FragmentWebContentBinding> {

    public static final String ErrorResult= "result=3";
    /**
     * Fallback description used when an error arrives with an empty message.
     */
    public final String WebLoadFailure= "Failed to load resource";

    // the fragment initialization parameter
    private static final String ARG_URL = "param1";

    private View mLoadingView;
    private WebView mWebView;
    private WebFormListener mListener;
    /**
     * Shared request code: passed to requestPermissions and startActivityForResult, and matched in
     * onActivityResult to recognise the chooser result.
     */
    private static final int FILE_CHOOSER_REQUEST = 100;
    /**
     * Set by onShowFileChooser and consumed in onActivityResult to hand the picked file back to
     * the page.
     */
    private ValueCallback<Uri[]> mValueCallback;
    private WebChromeClient.FileChooserParams mFileChooserParams;

    public WebViewFragment() {
        // Required empty public constructor
    }

    /**
     * Must run after the view exists, because it reads its two views from the binding;
     * onViewCreated is where it is called.
     */
    private void loadForm() {

        this.mLoadingView = getBinding().webLoadingView;
        this.mWebView = getBinding().webContentView;

        Bundle args = getArguments();
        String url = args == null ? null : args.getString(ARG_URL);

        // A missing URL, whether from absent arguments or a null param1 in newInstance, ends the
        // form at once through handleWebError. The listener must therefore already be set.
        if (url == null) {
            this.handleWebError("connection_not_available_error", "missing_params_error",null);
        } else {

            WebSettings webSettings = this.mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);

            String webUrl = url;

            this.mWebView.setWebChromeClient(new WebChromeClient() {

                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    // Only ERROR-level console messages are treated as failures; all other levels
                    // go to the default handling.
                    if(consoleMessage != null && consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
                        final String errorDescription = consoleMessage.message();
                        // The page URL is passed as urlInfo, so a console error is reported unless
                        // that page URL ends with favicon.ico.
                        handleWebError("Connection_exception", errorDescription.isEmpty() ? WebLoadFailure : errorDescription, webUrl);
                        return false;
                    } else {
                        return super.onConsoleMessage(consoleMessage);
                    }
                }

                @Override
                public boolean onShowFileChooser(
                        WebView webView, ValueCallback<Uri[]> filePathCallback,
                        WebChromeClient.FileChooserParams fileChooserParams) {

                    // Stored so that onActivityResult, which runs later on the fragment, can reach
                    // the callback for this chooser request.
                    mValueCallback = filePathCallback;
                    mFileChooserParams = fileChooserParams;

                    // Permission is requested only when not yet granted. The chooser intent is
                    // built and launched in the same call without waiting for the request's
                    // outcome.
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                FILE_CHOOSER_REQUEST);

                    }

                    final Intent intent = mFileChooserParams.createIntent();

                    try {
                        // Launched from the fragment so the result comes back to this fragment's
                        // onActivityResult with FILE_CHOOSER_REQUEST.
                        startActivityForResult(intent, FILE_CHOOSER_REQUEST);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getActivity().getApplicationContext(),
                                R.string.FileChooserError,
                                Toast.LENGTH_LONG).show();
                    }

                    // Returning true tells the WebView that this code takes charge of the file
                    // chooser and its callback.
                    return true;
                }
            });

            this.mWebView.setWebViewClient(new NRPresentorWebClient());
            this.mWebView.setOnKeyListener(new View.OnKeyListener()
            {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event)
                {
                    // Acting only on ACTION_DOWN keeps a single back press from being handled
                    // twice, once for down and once for up.
                    if(event.getAction() == KeyEvent.ACTION_DOWN)
                    {
                        if (keyCode == KeyEvent.KEYCODE_BACK)
                        {
                            // Back first walks the WebView history; only when there is no earlier
                            // page does it close the form with no data. The event is consumed in
                            // both cases.
                            if (mWebView.canGoBack()) {
                                mWebView.goBack();
                            } else {
                                mListener.onDismiss(null);
                            }
                            return true;
                        }
                    }
                    return false;
                }
            });
            q_2.g(this.mWebView);
            this.mWebView.loadUrl(url);
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 the URL to load.
     * @return A new instance of fragment WebViewFragment.
     */
    public static WebViewFragment newInstance(String param1) {
        // The URL goes into the arguments Bundle under ARG_URL, which loadForm reads back.
        final WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Central error path for the WebView callbacks and loadForm. Unless the URL ends with
     * favicon.ico, it reports an ErrorInfo with fixed code form_load_error and then dismisses with
     * null. For example, an HTTP error on page.html yields onError followed by onDismiss(null).
     */
    void handleWebError(String type, String errorFullDescription, String urlInfo) {
        // We need to ignore error about missing the favicon.ico file
        if (urlInfo != null && urlInfo.endsWith("favicon.ico")) {
            String infoMessage = "WebPage Error description:" + errorFullDescription + "url info:" + urlInfo;
        } else {
            String actualError = "form_load_error";
            final ErrorInfo error = new ErrorInfo(actualError, type, errorFullDescription);
            this.mListener.onError(error);
            this.mListener.onDismiss(null);
        }
    }

    public class NRPresentorWebClient extends WebViewClient {

        private boolean shouldOverrideUrl(WebView view, String webUrl) {
            if (webUrl.startsWith("welrolix://formData/")) {
                String resultStr = "";
                if (webUrl.startsWith("welrolix://formData/")) {
                    String prefix = "welrolix://formData/";
                    resultStr = webUrl.substring(prefix.length());
                }

                mListener.onDismiss(resultStr);
                // if result string start with welrolix it is special protocol and we don't want to display it

                return true;

            } else if (webUrl.startsWith("welrolix://")) {

                if (webUrl.endsWith(ErrorResult)) {
                    return true;
                } else {
                    mListener.onDismiss(null);
                    return true;
                }
            } else {
                // False lets the WebView load ordinary URLs itself.
                return false;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the loading overlay once any page finishes, including pages after the first.
            mLoadingView.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            String errorFullDescription = "something went wrong: " + error.toString();
            final String errorDescription = error.getDescription().toString();
            final String errorType = "Unknown";
            // The description comes only from getDescription, falling back to WebLoadFailure when
            // it is empty.
            errorFullDescription = errorDescription.isEmpty() ? WebLoadFailure : errorDescription;

            final String requestUrl = request.getUrl().toString();

            // The failing request URL, not the page URL, is passed on, so a failed favicon.ico
            // request is ignored by handleWebError.
            handleWebError(errorType, errorFullDescription, requestUrl);

            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            String alternateDescription = "Failed to load resource";
            String errorFullDescription = errorResponse.getReasonPhrase();
            // An empty HTTP reason phrase is replaced with the same fallback text as
            // WebLoadFailure.
            errorFullDescription = errorFullDescription.isEmpty()? alternateDescription: errorFullDescription;

            final String requestUrl = request.getUrl().toString();

            handleWebError("Connection_exception", errorFullDescription, requestUrl);
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Errors are reported before the default SSL handling runs.
            handleWebError("Connection_exception", error.toString(), error.getUrl());
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return this.shouldOverrideUrl(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Both shouldOverrideUrlLoading overloads reduce to the URL string so one method
            // decides for old and new WebView callbacks.
            String requestUrl = request.getUrl().toString();
            return this.shouldOverrideUrl(view, requestUrl);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            final String errorType = "Unknown";

            // Older WebView error callback; same fallback and routing as the request-based
            // overload.
            final String errorFullDescription = description.isEmpty() ? WebLoadFailure : description;

            handleWebError(errorType, errorFullDescription, failingUrl);
            super.onReceivedError(view, errorCode, description, failingUrl);

        }
    }

    /**
     * Receives every outcome of the form: data or null through onDismiss, and failures through
     * onError, which handleWebError always follows with onDismiss(null).
     */
    public interface WebFormListener {
        void onDismiss(String formData);

        void onError(ErrorInfo error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a single picked Uri is forwarded to the page; a result without data or without a
        // Uri leaves the callback uncalled.
        if ((requestCode == WebViewFragment.FILE_CHOOSER_REQUEST) && (data != null)) {
            final Uri result = data.getData();
            if (result != null) {
                mValueCallback.onReceiveValue(new Uri[]{result});
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops any page load still running when the fragment leaves its activity.
        this.mWebView.stopLoading();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so that the binding used inside loadForm is available.
        this.loadForm();
    }

    /**
     * Must be called before the view is created, since loadForm and the WebView callbacks call
     * mListener directly.
     */
    public void setListener(WebFormListener listener) {
        this.mListener = listener;
    }

    @Override
    public FragmentWebContentBinding getViewBinding(LayoutInflater inflater, ViewGroup container){
        // Inflates without attaching; the fragment's container is passed only for layout
        // parameters.
        return FragmentWebContentBinding.inflate(inflater, container,false);
    }
}
