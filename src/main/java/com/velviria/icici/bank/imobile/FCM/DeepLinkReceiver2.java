/*
 * Broadcast receiver that turns an intent carrying a "clickDeepLinkPath" extra into a launch of
 * IMOBILE with that same path. Intents without extras, without the key, or with a null value are
 * ignored.
 */
package com.velviria.icici.bank.imobile.FCM;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.velviria.icici.bank.imobile.IMOBILE;

public class DeepLinkReceiver2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) return;

        Bundle extras = intent.getExtras();

        // The key must be present; a present key with a null value is filtered one step later.
        if (extras == null || !extras.containsKey("clickDeepLinkPath")) return;

        try {
            String deepLinkvalue = extras.getString("clickDeepLinkPath");

            String msg1 = " deepLinkvalue = " + deepLinkvalue;

            if (deepLinkvalue != null) {

                Intent i = new Intent(context, IMOBILE.class);
                // A receiver has no activity task of its own, so NEW_TASK is needed to start one;
                // CLEAR_TASK drops any activities already in that task so IMOBILE starts fresh.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.putExtra("clickDeepLinkPath", deepLinkvalue);
                context.startActivity(i);

            }

        } catch (Exception e) {
            String msg1 = "exception = " + Log.getStackTraceString(e);
        }

    }

}
