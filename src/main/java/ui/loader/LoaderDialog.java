/*
 * Dismisses a shared static progress dialog when it is showing, logging rather than rethrowing any
 * exception dismissal raises.
 */
package ui.loader;

import android.app.ProgressDialog;
import android.util.Log;

import com.velviria.icici.bank.imobile.utils.LogUtils2;

public class LoaderDialog {
    static ProgressDialog progressDialog;

    public static void dismissLoader() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
    }
}
