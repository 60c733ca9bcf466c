package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_controller_cancellation_policy: the policy page under its toolbar. */
public abstract class CancellationPolicyBindingBase extends ViewDataBinding {
    public final com.example.hotels.databinding.CancellationPolicyToolbarBinding toolbarBinding;
    public final android.widget.TextView cancellationText;
    public final android.webkit.WebView webView;

    protected CancellationPolicyBindingBase(Object bindingComponent, View root, int localFieldCount, com.example.hotels.databinding.CancellationPolicyToolbarBinding toolbarBinding, android.widget.TextView cancellationText, android.webkit.WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.cancellationText = cancellationText;
        this.webView = webView;
    }
}
