/*
 * Keeps final references to a toolbar, its back button and a progress bar; several screens hold
 * this binding as an included layout.
 */
package com.example.hotels.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding base of nu_cancel_policy_toolbar: a toolbar with its back button and page-load progress. */
public abstract class CancellationPolicyToolbarBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.view.View backButton;
    public final android.widget.ProgressBar progressBar;

    /**
     * Stores the three views after ViewDataBinding has taken the component, root and
     * observed-field count.
     */
    protected CancellationPolicyToolbarBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar, android.view.View backButton, android.widget.ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.progressBar = progressBar;
    }
}
