// Stand-in for CleverTap's push-templates handler (com.clevertap.android:push-templates): the handler that
// CleverTapAPI.setNotificationHandler takes; the CleverTap stand-in shows the payloads itself.
package com.clevertap.android.pushtemplates;

import com.clevertap.android.sdk.CleverTapAPI;

public class PushTemplateNotificationHandler implements CleverTapAPI.NotificationHandler {
}
