package com.ralnotec.notificationcenter.callbacks;

import android.content.Intent;

import com.ralnotec.notificationcenter.IntentAction;

/**
 * Turns a notification's deep link into the Intent that opens it, and says which kind of component
 * that Intent starts.
 */
public interface NotificationDeeplinkIntentListener {

    @IntentAction.ComponentType
    int getComponentTypeOfDeeplink(String deeplink);

    Intent getIntentFromDeeplink(String deeplink);
}
