/*
 * Handles the broadcasts that notifications fire when swiped, tapped, expired or pressed on a
 * call-to-action button. The action code, the wrapped NotificationData and the optional
 * IntentAction arrive as extras under NotificationCenter's keys, and Parcels.unwrap restores the
 * objects. Each code runs the stored IntentAction where relevant, may cancel notifications, and
 * reports to the matching NotificationCenter callback. Every exception is caught and logged, so a
 * malformed broadcast ends the handling without crashing the receiver.
 */
package com.ralnotec.notificationcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.ralnotec.notificationcenter.data.NotificationData;

import org.parceler.Parcels;

public class NotificationActionReceiver extends BroadcastReceiver {

    private static final String TAG = NotificationActionReceiver.class.getName();

    private void performIntentAction(Context context, IntentAction intentAction) {
        // CLEAR_TOP with SINGLE_TOP reuses a running instance of the target activity instead of
        // stacking a new one. NEW_TASK is required when starting an activity from a receiver's
        // non-activity context.
        intentAction.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intentAction.performAction(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            NotificationCenter notificationCenter = NotificationCenter.getInstance();
            // Broadcasts without extras, or without an action code, are ignored quietly.
            if (intent == null || intent.getExtras() == null)
                return;
            if (!intent.getExtras().containsKey(NotificationCenter.NOTIFICATION_ACTION))
                return;
            int notificationAction = intent.getExtras().getInt(NotificationCenter.NOTIFICATION_ACTION);
            // This is unwrapped before the switch for every code, including expiry, which never
            // uses it.
            NotificationData data = Parcels.unwrap(intent.getExtras().getParcelable(NotificationCenter.NOTIFICATION_DATA));

            // intentAction stays null when the action-data extra is absent; codes 2, 3, 4 and 6
            // then throw inside performIntentAction, the catch logs it, and the callback after it
            // is skipped.
            IntentAction intentAction = null;
            if (intent.getExtras().containsKey(NotificationCenter.NOTIFICATION_ACTION_DATA))
                intentAction = Parcels.unwrap(intent.getExtras().getParcelable(NotificationCenter.NOTIFICATION_ACTION_DATA));

            Logger.log(TAG, "action performed on notification: " + notificationAction);
            switch (notificationAction) {
                case 1: // swiped away
                    notificationCenter.onSwipeNotification(data);
                    break;
                case 2: // tapped
                    performIntentAction(context, intentAction);
                    notificationCenter.onClickNotification(data);
                    break;
                case 3: // primary CTA
                    performIntentAction(context, intentAction);
                    // Sticky notifications stay posted after the primary button is pressed.
                    if (!data.isSticky)
                        NotificationCenter.getInstance().cancelNotification(data.notificationId);
                    notificationCenter.onClickPrimaryCtaNotification(data);
                    Intent drawerCallbackIntent = new Intent();
                    NotificationInitializer.getInstanceContext().sendBroadcast(drawerCallbackIntent);
                    // cancelAll removes every notification this app has posted, not only the one
                    // that was pressed.
                    NotificationManagerCompat.from(context.getApplicationContext()).cancelAll();
                    break;

                case 4: // secondary CTA
                    performIntentAction(context, intentAction);
                    if (!data.isSticky)
                        NotificationCenter.getInstance().cancelNotification(data.notificationId);
                    notificationCenter.onClickSecondaryCtaNotification(data);
                    Intent secondaryCallbackIntent = new Intent();
                    NotificationInitializer.getInstanceContext().sendBroadcast(secondaryCallbackIntent);
                    NotificationManagerCompat.from(context.getApplicationContext()).cancelAll();
                    break;

                case 6: // tertiary CTA
                    performIntentAction(context, intentAction);
                    // Unlike primary and secondary, this branch sends the callback broadcast and
                    // clears all notifications only when the data is not sticky.
                    if (!data.isSticky) {
                        NotificationCenter.getInstance().cancelNotification(data.notificationId);
                        Intent tertiaryCallbackIntent = new Intent();
                        NotificationInitializer.getInstanceContext().sendBroadcast(tertiaryCallbackIntent);
                        NotificationManagerCompat.from(context.getApplicationContext()).cancelAll();
                    }
                    notificationCenter.onClickTertiaryCtaNotification(data);
                    break;
                case 5: // expired
                    // The expiry broadcast carries only an id in its own extra, not
                    // NotificationData, so the id is read from that extra.
                    int notificationIdExpiry = intent.getExtras().getInt(NotificationCenter.NOTIFICATION_ID_EXPIRY);
                    NotificationCenter.getInstance().cancelNotification(notificationIdExpiry);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // A missing data or action object ends up here as a logged exception instead of a
            // crash.
            Logger.log(e);
        }
    }
}
