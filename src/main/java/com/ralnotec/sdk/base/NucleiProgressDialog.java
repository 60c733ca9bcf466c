/*
 * Deprecated wrapper that builds an android.app.ProgressDialog in either constructor and forwards
 * show, hide, dismiss and cancelability to it, while isShowing reads the dialog's state directly.
 */
package com.ralnotec.sdk.base;

import android.app.ProgressDialog;
import android.content.Context;

@Deprecated
public class NucleiProgressDialog {

    private ProgressDialog progressDialog;

    public NucleiProgressDialog(Context context) {
        progressDialog = new ProgressDialog(context);
    }

    public void dismiss() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Hides the dialog without dismissing it, so show can display the same dialog again later.
     */
    public void hide() {
        if (progressDialog != null) {
            progressDialog.hide();
        }
    }

    public boolean isShowing() {
        return progressDialog.isShowing();
    }

    public NucleiProgressDialog(Context context, boolean cancellable) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(cancellable);
    }

    public void setCancellable(boolean cancellable) {
        if (progressDialog != null) {
            progressDialog.setCancelable(cancellable);
        }
    }

    public void show() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }
}
