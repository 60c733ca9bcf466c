/*
 * Base dialog fragment that gives subclasses shared helpers: a toolbar whose navigation button
 * dismisses the dialog, a progress dialog that is created on demand and hidden again, a footer
 * that is shown when the SDK manager allows it, and a screen name built from the class name plus
 * an overridable postfix. On start it applies a window animation when a subclass returns a style
 * other than -1. Once the view exists, it gives the dialog window a transparent background
 * drawable.
 */
package com.ralnotec.sdk.calendar.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.views.NucleiDialog;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import h.f.a.a.a;

public class BaseDialogFragment extends DialogFragment {
    protected NucleiDialog progressDialog;

    /**
     * Subclasses override this to tell screens apart. With the empty default, a subclass named
     * HolidaysFragment gets the screen name "HolidaysFragment".
     */
    protected String getScreenPostfix() {
        return "";
    }

    protected void hideProgressDialog() {
        if (null != progressDialog && progressDialog.isShown()) {
            progressDialog.dismiss();
        }
    }

    protected void initPoweredBy(View view) {
        // This only ever makes the view visible, so the footer keeps its layout visibility when
        // the check fails.
        if (SDKManager.getInstance().shouldShowPoweredBy()) ViewUtils.setVisible(view);
    }

    protected void initializeToolbar(Toolbar toolbar, String title, int drawable) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(drawable);
        toolbar.setNavigationOnClickListener(v -> {
            // enter/exit hooks of the click instrumentation around the handler
            a.g(v);
            try {
                getDialog().dismiss();
            } finally {
                a.h();
            }
        });
    }

    protected String getScreenName() {
        return getClass().getSimpleName() + getScreenPostfix();
    }

    /**
     * -1 means "no custom animation": onStart then leaves the window animations untouched.
     */
    protected int getDialogStyle() {
        return -1;
    }

    @Override
    public void onStart() {
        super.onStart();

        int animationStyle = getDialogStyle();
        if (animationStyle != -1) {
            getDialog().getWindow().setWindowAnimations(animationStyle);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int color = R.drawable.nu_transparent;

        getDialog().getWindow().setBackgroundDrawableResource(color);
    }

    @Override
    public void setStyle(int style, int theme) {
        super.setStyle(style, theme);
    }

    protected void showProgressDialog() {
        // Creates a new dialog only when none exists or the last one is no longer shown, so
        // repeated calls while visible do nothing.
        if (null == progressDialog || !progressDialog.isShown()) {
            progressDialog = NucleiDialog.create(getView());
            progressDialog.progressBar.setNoLoaderImage();
            progressDialog.show();
        }
    }
}
