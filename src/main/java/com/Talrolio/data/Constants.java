/*
 * Gathers shared string keys and user-facing messages with static helpers for a blocking progress
 * dialog and long toasts. showProgressDialog stores the dialog in the static pd field, and
 * stopProgressDialog later dismisses whatever pd refers to, so the two are meant to be called in
 * pairs within one flow. The toast helpers each show one message constant, or the caller's text.
 */
package com.Talrolio.data;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.utils.LogUtils2;

public class Constants {
    /**
     * All fields are public and non-final, so any code can reassign them, and every later reader
     * sees the new value.
     */
    public static String ACC_DONE = "acc_done";
    public static String Accounts = "accounts";
    public static String CAT_DONE = "cat_done";
    public static String CHANNEL = "Imobile";
    public static String Categories = "categories";
    public static String DONE = "done";
    public static String E01 = "Uh-oh ! We are facing some technical issues at the moment, please come back in some time.";
    public static String E02 = "Looks like you haven't done any transactions yet or recently changed your User ID.  Reach out to us so for   help.";
    public static String E02_SR = "There are no requests being tracked at the moment, stay in touch with us for any help you may need !";
    public static String E03 = "There are no requests being tracked at the moment, stay in touch with us for any help you may need !";
    public static String INCOME_TRANX = "income_tranx";
    public static String NETWORK_ERROR = "Please connect to network and try again.";
    public static String NO_REC_MESS = "No Records Found";
    public static String SERVICE_ERROR = "Problem connecting to server. try again later.";
    public static String SPENDS_TRANX = "spends_tranx";
    public static String TIME_RANGE = "time_range";
    public static String TIME_RANGE_DONE = "time_range_done";
    /**
     * Shared by showProgressDialog and stopProgressDialog; each show replaces this reference, so a
     * stop dismisses only the dialog shown last.
     */
    static ProgressDialog pd;

    public static void showProgressDialog(Context mContext) {
        pd = new ProgressDialog(mContext, R.style.MyTheme);
        // Non-cancelable, so the back key does not close it and only stopProgressDialog removes
        // it.
        pd.setCancelable(false);
        pd.setProgressStyle(android.R.style.Widget_ProgressBar_Large);
        pd.show();
    }

    public static void stopProgressDialog() {
        // Exceptions from the check or the dismiss are logged, not thrown, so callers can stop
        // without guarding the call.
        try {
            ProgressDialog progressDialog = pd;
            if (progressDialog != null && progressDialog.isShowing()) {
                pd.dismiss();
            }
        } catch (Exception ex) {
            LogUtils2.logError(Log.getStackTraceString(ex));
        }
    }

    public static void showToast(Context mContext) {
        // The duration argument 1 is the value of Toast.LENGTH_LONG; the other helpers use the
        // same duration.
        Toast.makeText(mContext, NETWORK_ERROR, 1).show();
    }

    public static void showToastMessageWithText(Context mContext, String msg) {
        Toast.makeText(mContext, msg, 1).show();
    }

    public static void showToastMsg(Context mContext) {
        Toast.makeText(mContext, NO_REC_MESS, 1).show();
    }

    public static void showToastMsg1(Context mContext) {
        Toast.makeText(mContext, E01, 1).show();
    }
}
