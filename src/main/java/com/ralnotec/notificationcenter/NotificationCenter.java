/*
 * A lazily created singleton that builds, posts, expires and cancels notifications, and relays
 * each life-cycle event to one NotificationCallbackListener. sendNotification reports receipt and
 * asks the interceptors in order whether to block. It then creates the channel on Android O and
 * later and builds the collapsed and optional expanded views through NotificationFactory. Finally
 * it either reports a past expiry or schedules an expiry alarm and posts. Click, delete and expiry
 * intents all target NotificationActionReceiver, which calls back into the public on... methods
 * here, and the callback listener is dereferenced without a null check, so it must be set first.
 */
package com.ralnotec.notificationcenter;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ralnotec.notificationcenter.callbacks.NotificationCallbackListener;
import com.ralnotec.notificationcenter.callbacks.NotificationDeeplinkIntentListener;
import com.ralnotec.notificationcenter.callbacks.NotificationInterceptorListener;
import com.ralnotec.notificationcenter.data.NotificationData;
import com.ralnotec.notificationcenter.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class NotificationCenter {
    /**
     * These extra keys are shared with NotificationActionReceiver, which reads them back from the
     * broadcast intent.
     */
    static final String NOTIFICATION_DATA = "notification_data";
    static final String NOTIFICATION_ID_EXPIRY = "notification_id_expiry";
    static final String NOTIFICATION_ACTION = "notification_action";
    static final String NOTIFICATION_ACTION_DATA = "notification_action_data";
    public static final String ACTION_TYPE = "action_type";
    private NotificationCallbackListener notificationCallbackListener;
    /**
     * This is created on the first getInstance call and reused after that.
     */
    private static NotificationCenter notificationCenter;
    private final NotificationManager notificationManager;
    private final AlarmManager alarmManager;
    /**
     * The list is only created empty here, and interceptNotification walks it in insertion order.
     */
    private final List<NotificationInterceptorListener> interceptorListeners;
    private NotificationDeeplinkIntentListener notificationDeeplinkIntentListener;

    public void setNotificationDeeplinkIntentListener(NotificationDeeplinkIntentListener deeplinkIntentListener) {
        this.notificationDeeplinkIntentListener = deeplinkIntentListener;

    }


    private NotificationCenter() {
        // NotificationInitializer's context must be set before the first getInstance, because the
        // constructor reads it.
        notificationManager = (NotificationManager) NotificationInitializer.getInstanceContext().getSystemService(Context.NOTIFICATION_SERVICE);
        alarmManager = (AlarmManager) NotificationInitializer.getInstanceContext().getSystemService(Context.ALARM_SERVICE);
        interceptorListeners = new ArrayList<>();
    }

    private static Intent buildExpiryIntent(NotificationData notificationData) {
        Context context = NotificationInitializer.getInstanceContext();
        Intent intent = new Intent(context, NotificationActionReceiver.class);
        // -1 matches no case in NotificationActionReceiver's switch.
        intent.putExtra(NOTIFICATION_ACTION, -1);
        // Only the id travels here; the receiver's expiry case reads NOTIFICATION_ID_EXPIRY and
        // cancels that id.
        intent.putExtra(NOTIFICATION_ID_EXPIRY, notificationData.getId());
        return intent;
    }

    private static Intent buildIntent(NotificationData notificationData) {
        Context context = NotificationInitializer.getInstanceContext();
        Intent intent = new Intent(context, NotificationActionReceiver.class);
        intent.putExtra(NOTIFICATION_ACTION, -1);
        // Parcels.wrap makes NotificationData Parcelable so the receiver can restore it with
        // Parcels.unwrap.
        intent.putExtra(NOTIFICATION_DATA, Parcels.wrap(notificationData));
        return intent;
    }

    private Notification buildNotification(NotificationData notificationData) {
        Intent intent = buildIntent(notificationData);
        // The collapsed handler is picked by the collapsed data's type, and its builder then
        // receives the shared content and delete intents.
        NotificationCompat.Builder notificationBuilder = NotificationFactory.getCollapsedHandler(notificationData.getCollapseNotificationData().getType())
                .buildNotification(notificationData.getCollapseNotificationData(), intent);

        notificationBuilder.setContentIntent(NotificationUtil.getNotificationClickIntent(intent, notificationData.getIntentAction()));
        notificationBuilder.setDeleteIntent(NotificationUtil.getNotificationDeleteIntent(intent));
        // The notification is ongoing when either flag is set; for example, stickyType 1 with
        // isSticky false is ongoing but keeps auto-cancel on and keeps the default alerting.
        notificationBuilder.setOngoing(notificationData.stickyType > 0 || notificationData.isSticky);
        if (notificationData.channelId != null)
            notificationBuilder.setChannelId(notificationData.getChannelId());
        // For sticky notifications, posting again under the same id updates them without repeating
        // the sound or vibration.
        notificationBuilder.setOnlyAlertOnce(notificationData.isSticky);
        if (notificationData.isSticky) {
            notificationBuilder.setSmallIcon(CommonUtils.getSmallNotificationIcon());
            notificationBuilder.setAutoCancel(false);
        } else {
            notificationBuilder.setAutoCancel(true);
        }

        Notification n = null;
        // The expanded handler may return null, and then the collapsed builder's own build is
        // used.
        if (notificationData.getExpandedNotificationData() != null)
            n = NotificationFactory.getExpandedHandler(notificationData.getExpandedNotificationData().getType())
                .buildNotification(notificationBuilder, notificationData.getExpandedNotificationData(), intent);
        if (n == null)
            n = notificationBuilder.build();

        return n;
    }

    public void cancelAllNotifications() {
        notificationManager.cancelAll();
    }

    public void cancelNotification(int id) {
        // The listener is told before the system cancel and without a null check, so a missing
        // listener stops the cancel too.
        notificationCallbackListener.onCancelNotification(id);
        notificationManager.cancel(id);
    }

    public static NotificationCenter getInstance() {
        if (notificationCenter == null) {
            notificationCenter = new NotificationCenter();
        }
        return notificationCenter;
    }


    public IntentAction getIntentActionFromDeeplink(String deeplink) {
        // Both the intent and the component type come from the deeplink listener, which must be
        // set before this call.
        Intent actionIntent = notificationDeeplinkIntentListener.getIntentFromDeeplink(deeplink);
        @IntentAction.ComponentType int componentType = notificationDeeplinkIntentListener.getComponentTypeOfDeeplink(deeplink);
        return new IntentAction(componentType, deeplink, actionIntent);
    }

    // Returns the first interceptor's status other than -1; -1 lets the notification through.
    private int interceptNotification(NotificationData notificationData) {
        for (NotificationInterceptorListener listener : interceptorListeners) {
            int notificationStatus = listener.showNotification(notificationData);
            // For example, interceptors answering -1 then 2 give 2, and any interceptor after the
            // second is not asked.
            if (notificationStatus != -1) {
                return notificationStatus;
            }
        }
        return -1;
    }

    private void onInterceptNotification(int code, NotificationData notificationData) {
        notificationCallbackListener.onInterceptNotification(code, notificationData);
    }

    private void onReceiveNotification(NotificationData notificationData) {
        notificationCallbackListener.onReceiveNotification(notificationData);
    }

    public void onClickNotification(NotificationData notificationData) {
        notificationCallbackListener.onClickNotification(notificationData);
    }

    public void onClickPrimaryCtaNotification(NotificationData notificationData) {
        notificationCallbackListener.onClickPrimaryCtaNotification(notificationData);
    }

    public void onClickSecondaryCtaNotification(NotificationData notificationData) {
        notificationCallbackListener.onClickSecondaryCtaNotification(notificationData);
    }

    public void onClickTertiaryCtaNotification(NotificationData notificationData) {
        notificationCallbackListener.onClickTertiaryCtaNotification(notificationData);
    }

    public void onSwipeNotification(NotificationData notificationData) {
        notificationCallbackListener.onSwipeNotification(notificationData);
    }

    private void onViewNotification(NotificationData notificationData) {
        notificationCallbackListener.onViewNotification(notificationData);
    }

    public void sendNotification(NotificationData notificationData) {
        // Receipt is reported before interception, so blocked notifications are reported too.
        onReceiveNotification(notificationData);
        int notificationCode;

        // Any code other than -1 stops here, with no channel, notification or alarm created.
        if ((notificationCode = interceptNotification(notificationData)) != -1) {
            onInterceptNotification(notificationCode, notificationData);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every send; the system keeps an existing channel with the same id
            // rather than duplicating it.
            NotificationChannel channel = new NotificationChannel(notificationData.getChannelId(), notificationData.getChannelName(), notificationData.getChannelPriority());
            notificationManager.createNotificationChannel(channel);
        }
        Notification notification = buildNotification(notificationData);

        long currentTime = System.currentTimeMillis();
        // An expiryTime of 0 or less means no expiry; for example, expiryTime 1000 at current time
        // 1500 reports code 4 and posts nothing.
        if (notificationData.expiryTime > 0 && currentTime > notificationData.expiryTime) {
            // 4: already expired, not shown
            onInterceptNotification(4, notificationData);
        } else {
            if (notificationData.expiryTime > 0) {
                PendingIntent notificationExpiryIntent = NotificationUtil.getNotificationExpiryIntent(buildExpiryIntent(notificationData));
                // RTC fires at that wall-clock time without waking the device, and the expiry
                // broadcast makes the receiver cancel the notification id.
                alarmManager.set(AlarmManager.RTC, notificationData.expiryTime, notificationExpiryIntent);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // On API 19 and later plain set may be deferred; setExact replaces the alarm
                    // just set for the same PendingIntent with one at the exact time.
                    alarmManager.setExact(AlarmManager.RTC, notificationData.expiryTime, notificationExpiryIntent);
                }
            }

            // Silent notifications are not posted, but are still reported as viewed.
            if (!notificationData.isSilent)
                notificationManager.notify(notificationData.getId(), notification);
            onViewNotification(notificationData);
        }
    }

    public void setNotificationCallbackListener(NotificationCallbackListener notificationCallbackListener) {
        // This must be called before sendNotification, cancelNotification or any receiver
        // callback, since they all use it unchecked.
        this.notificationCallbackListener = notificationCallbackListener;
    }
}
