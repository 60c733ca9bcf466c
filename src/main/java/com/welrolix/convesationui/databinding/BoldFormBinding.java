/*
 * Holds typed references to the views of the bold_form layout under a FrameLayout root: a title, a
 * scroll view, a LinearLayout for form fields, a submit button and a progress bar. The inflate
 * overloads create the layout and pass its top view to bind. bind looks up the five ids in order
 * and either builds the binding or throws, naming the first absent id.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.welrolix.convesationui.R;

public final class BoldFormBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout formFieldsContainer;

    public final ScrollView formFieldsScrollview;

    public final AppCompatButton formSubmitButton;

    public final TextView formTitle;

    public final ProgressBar inProgress;

    private BoldFormBinding(FrameLayout rootView, LinearLayout formFieldsContainer,
            ScrollView formFieldsScrollview, AppCompatButton formSubmitButton, TextView formTitle,
            ProgressBar inProgress) {
        this.rootView = rootView;
        this.formFieldsContainer = formFieldsContainer;
        this.formFieldsScrollview = formFieldsScrollview;
        this.formSubmitButton = formSubmitButton;
        this.formTitle = formTitle;
        this.inProgress = inProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoldFormBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters from the XML are not applied until
        // the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoldFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes layout parameters. The addView below
        // attaches the view, so passing true for attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.bold_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoldFormBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so that, when one returns null, the message below names
        // that view. For example, a layout lacking in_progress passes the first four checks and
        // then fails, reporting in_progress.
        int id;
        missingId: {
            id = R.id.form_fields_container;
            LinearLayout formFieldsContainer = rootView.findViewById(id);
            if (formFieldsContainer == null) {
                break missingId;
            }

            id = R.id.form_fields_scrollview;
            ScrollView formFieldsScrollview = rootView.findViewById(id);
            if (formFieldsScrollview == null) {
                break missingId;
            }

            id = R.id.form_submit_button;
            AppCompatButton formSubmitButton = rootView.findViewById(id);
            if (formSubmitButton == null) {
                break missingId;
            }

            id = R.id.form_title;
            TextView formTitle = rootView.findViewById(id);
            if (formTitle == null) {
                break missingId;
            }

            id = R.id.in_progress;
            ProgressBar inProgress = rootView.findViewById(id);
            if (inProgress == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast needs the layout's top view
            // to be a FrameLayout.
            return new BoldFormBinding((FrameLayout) rootView, formFieldsContainer,
                    formFieldsScrollview, formSubmitButton, formTitle, inProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
