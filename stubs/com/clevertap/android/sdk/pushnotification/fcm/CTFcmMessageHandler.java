// Stand-in for CleverTap's CTFcmMessageHandler (com.clevertap.android:clevertap-android-sdk): shows the notification
// of a CleverTap payload that came by FCM.
package com.clevertap.android.sdk.pushnotification.fcm;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class CTFcmMessageHandler {

    public boolean createNotification(Context context, RemoteMessage message) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        boolean fromCleverTap = CleverTapAPI.getNotificationInfo(extras).fromCleverTap;
        CleverTapAPI.createNotification(context, extras);
        return fromCleverTap;
    }
}
