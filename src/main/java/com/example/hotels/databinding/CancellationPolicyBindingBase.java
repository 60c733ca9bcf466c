/*
 * Keeps final references to the policy page's included toolbar binding, a text view and a web
 * view, so the policy can be shown either as text or as a web page. A subclass passes all three
 * once.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_controller_cancellation_policy: the policy page (text or web page) under its toolbar. */
public abstract class CancellationPolicyBindingBase extends ViewDataBinding {
    public final com.example.hotels.databinding.CancellationPolicyToolbarBinding toolbar;
    public final android.widget.TextView descriptionText;
    public final android.webkit.WebView webView;

    /**
     * Forwards the shared arguments to ViewDataBinding and stores the toolbar binding and both
     * views.
     */
    protected CancellationPolicyBindingBase(Object bindingComponent, View root, int localFieldCount, com.example.hotels.databinding.CancellationPolicyToolbarBinding toolbar, android.widget.TextView descriptionText, android.webkit.WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.descriptionText = descriptionText;
        this.webView = webView;
    }
}
