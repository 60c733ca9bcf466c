/*
 * Background service that receives notification action intents and routes each one to exactly one
 * of three overridable hooks. The choice depends on which extras the intent carries.
 */
package com.ralnotec.notificationcenter.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.ralnotec.notificationcenter.Logger;

public class ActionService extends IntentService {

    private static final String TAG = ActionService.class.getName();

    public ActionService(String name) {
        super(name);
    }

    protected static void debug(Object message) {
        Logger.log(TAG, message);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        debug("Service started: " + intent);

        // An intent that is null or has no extras is ignored, so none of the hooks runs.
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        // Order matters: "action_type" takes precedence over "action", and only an intent with
        // neither key falls through to the deeplink hook.
        if (intent.getExtras().containsKey("action_type")) {
            // The -1 fallback is used when the key exists but holds no int value.
            handleActionType(intent.getIntExtra("action_type", -1), intent);
        } else if (intent.getExtras().containsKey("action")) {
            handleAction(intent.getExtras().getString("action", ""), intent.getExtras());
        } else {
            handleDeeplink(intent);
        }
    }

    /**
     * The empty hooks do nothing here, so behaviour comes only from subclasses that override them.
     */
    protected void handleActionType(int actionType, Intent intent) {

    }

    protected void handleDeeplink(Intent intent) {

    }

    protected void handleAction(String action, Bundle extras) {

    }
}
