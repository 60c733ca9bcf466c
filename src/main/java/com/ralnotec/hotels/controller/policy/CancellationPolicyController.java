/*
 * Shows a cancellation policy description as plain text on a controller screen with a toolbar back
 * button. getInstance packs a URL and the description into the argument bundle, and
 * onControllerViewInitialized reads the description back into the text view. The web view is set
 * up with a client that drives the toolbar progress bar, then hidden. A CompositeDisposable
 * created in onCreateView holds the back-button subscription until onDestroy releases it, so
 * onCreateView must run before the view is initialized.
 */
package com.ralnotec.hotels.controller.policy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dynatrace.android.agent.q_2;
import com.example.hotels.BindingVariables;
import com.example.hotels.R;
import com.example.hotels.databinding.CancellationPolicyBindingBase;
import com.ralnotec.hotels.controller.base.BaseHotelController;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class CancellationPolicyController extends BaseHotelController<CancellationPolicyBindingBase> {
    private static final String TAG = CancellationPolicyController.class.getName();

    private static final String ARG_POLICY_URL = "arg_policy_url";
    private static final String ARG_POLICY_DES = "arg_policy_des";
    /**
     * Recreated on each onCreateView and holds only the back-button click subscription.
     */
    private CompositeDisposable disposable;

    public CancellationPolicyController(Bundle args) {
        super(args);
        setRetainViewMode(RetainViewMode.RETAIN_DETACH);
    }

    @Override
    public int getBindingVariable() {
        return BindingVariables.viewModel;
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_cancellation_policy;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        // initWebView runs first, and its client constructor makes the progress bar visible, so
        // the later hide calls are what leave the bar gone.
        initWebView();
        Bundle bundle = getArgs();
        // If the bundle has no description, getString returns null and the text view ends up
        // showing no text.
        String des = bundle.getString(ARG_POLICY_DES);
        // The policy is shown as plain text; the web view stays hidden.
        getViewDataBinding().webView.setVisibility(View.GONE);
        getViewDataBinding().toolbar.progressBar.setVisibility(View.GONE);
        getViewDataBinding().descriptionText.setVisibility(View.VISIBLE);
        getViewDataBinding().descriptionText.setText(des);
        getViewDataBinding().toolbar.progressBar.setVisibility(View.GONE);
        initListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Made before super builds the view, because onControllerViewInitialized adds the click
        // subscription to it during that call.
        disposable = new CompositeDisposable();
        return super.onCreateView(inflater,container);
    }

    @Override
    public void onDestroy() {
        // Disposes the click subscription together with the controller.
        RxUtil.onLifeCycleUnsubscribe(disposable);
        super.onDestroy();
    }

    /**
     * Shows the given progress bar as soon as it is constructed and hides it when a page finishes
     * loading.
     */
    public class AppWebViewClients extends WebViewClient {

        private ProgressBar progressBar;

        public AppWebViewClients(ProgressBar progressBar) {
            this.progressBar = progressBar;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        // Keeps link navigation inside the same WebView.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            q_2.g(view);
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Shaped like an RxJava Consumer so it can be passed as a method reference; the click item is
     * ignored.
     */
    private void onBackClicked(Object o) throws Exception {
        getRouter().handleBack();
    }

    public static CancellationPolicyController getInstance(String cancellationUrl, String policyDescription) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_POLICY_URL, cancellationUrl);
        bundle.putString(ARG_POLICY_DES, policyDescription);
        return new CancellationPolicyController(bundle);
    }

    private void initListener() {
        // Clicks are handled on the main thread and each one sends the router back; an error is
        // logged under TAG and ends the subscription.
        disposable.add(com.jakewharton.rxbinding2.view.RxView.clicks(getViewDataBinding().toolbar.backButton)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBackClicked, e -> Logger.logException(TAG, e)));
    }

    private void initWebView() {
        getViewDataBinding().webView.getSettings().setJavaScriptEnabled(true);
        getViewDataBinding().webView.setWebViewClient(new AppWebViewClients(getViewDataBinding().toolbar.progressBar));
    }
}
