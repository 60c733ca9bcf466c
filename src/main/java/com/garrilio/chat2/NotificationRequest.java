/*
 * Wraps a Notification2 in a "notification" event. The base receives null data and callback, so
 * the notification is reached only through getNotification.
 */
package com.garrilio.chat2;

import com.welrolix.sdkcore.utils.Event2;
import com.welrolix.sdkcore.utils.Notification2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class NotificationRequest extends Event2 {
    @NotNull
    private final Notification2 notification;

    @NotNull
    public final Notification2 getNotification() {
        return this.notification;
    }

    public NotificationRequest(@NotNull Notification2 notification) {
        super("notification", null, null);
        this.notification = notification;
    }
}
