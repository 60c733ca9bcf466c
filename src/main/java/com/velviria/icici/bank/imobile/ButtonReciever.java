/*
 * Handles the two notification action broadcasts "from_pay_now" and "from_remind_later". Each
 * records the chosen action in the static pendingAction, as "pay" or "edit", and opens IMOBILE
 * with the stored reference numbers. The static fields are process-wide state. referenceNo and
 * remReferenceNo are only read here, so they must be assigned elsewhere beforehand, or empty
 * strings are sent. pendingAction stays set after onReceive returns.
 */
package com.velviria.icici.bank.imobile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velviria.icici.bank.imobile.utils.LogUtils2;

public class ButtonReciever extends BroadcastReceiver {
    public static String pendingAction = "";
    public static String referenceNo = "";
    public static String remReferenceNo = "";
    public static String remindLaterRef = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action does nothing.
        if (action.equals("from_pay_now")) {
            pendingAction = "pay";
            Intent myIntent = new Intent(context, IMOBILE.class);
            myIntent.putExtra("REFRENCENO", referenceNo);
            myIntent.putExtra("REMREFRENCENO", remReferenceNo);
            myIntent.putExtra("NotificationFlag", "true");
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which is needed because a receiver's context is
            // not an activity.
            myIntent.setFlags(268435456);
            context.startActivity(myIntent);
            try {
                // Closing system dialogs collapses the notification shade over the opened screen;
                // if it fails, the failure is only logged and the launch still stands.
                context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
            } catch (Exception e) {
                LogUtils2.logError(Log.getStackTraceString(e));
            }
        } else if (action.equals("from_remind_later")) {
            // Remind later differs only in the recorded action; the same extras are sent.
            pendingAction = "edit";
            Intent myIntent2 = new Intent(context, IMOBILE.class);
            myIntent2.putExtra("REFRENCENO", referenceNo);
            myIntent2.putExtra("REMREFRENCENO", remReferenceNo);
            myIntent2.putExtra("NotificationFlag", "true");
            myIntent2.setFlags(268435456);
            context.startActivity(myIntent2);
            try {
                context.sendBroadcast(new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS"));
            } catch (Exception e2) {
                LogUtils2.logError(Log.getStackTraceString(e2));
            }
        }
    }
}
