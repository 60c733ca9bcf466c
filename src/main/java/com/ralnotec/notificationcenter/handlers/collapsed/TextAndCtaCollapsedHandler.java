/*
 * Builds a collapsed notification whose custom layout shows icon, title, content, an optional
 * emoji and up to three tappable call-to-action areas. buildNotification fills the layout through
 * its own buildRemoteView, which leaves out the time the base version writes. It then decides
 * emoji and button visibility from the array lengths. Each private setter writes one CTA's text
 * and image, records an action code and the CTA's intent action on the caller's Intent, and
 * attaches a PendingIntent to that button's layout. All setters change the same Intent object.
 */
package com.ralnotec.notificationcenter.handlers.collapsed;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat.Builder;

import com.ralnotec.notificationcenter.NotificationInitializer;
import com.ralnotec.notificationcenter.NotificationUtil;
import com.ralnotec.notificationcenter.R;
import com.ralnotec.notificationcenter.RemoteViewUtil;
import com.ralnotec.notificationcenter.data.CallToAction;
import com.ralnotec.notificationcenter.data.EmojiIcon;
import com.ralnotec.notificationcenter.data.collapse.TitleWithCTACollapseNotificationData;
import com.ralnotec.notificationcenter.utils.CommonUtils;

/**
 * Collapsed notification with title, content and up to three call-to-action buttons.
 * CallToAction 1 fills the cta1 slot, 2 the cta2 slot and 3 the cta3 slot.
 */
public class TextAndCtaCollapsedHandler extends CollapsedNotificationHandler<TitleWithCTACollapseNotificationData> {
    /**
     * Fills the cta2 slot from index 1, so the array needs at least two entries; taps on this
     * button are tagged with action code 3.
     */
    private void setPrimaryCTA(TitleWithCTACollapseNotificationData data, RemoteViews remoteViews, Intent intent) {
        CallToAction primaryCallToAction = data.getCallToActions()[1];
        RemoteViewUtil.setText(remoteViews, R.id.cta2_text, primaryCallToAction.getText());
        RemoteViewUtil.setImageBitmap(remoteViews, R.id.cta2_logo_iv,
                NotificationUtil.getCTABitmap(primaryCallToAction), View.GONE);

        // These values are written just before getNotificationIntent, so the PendingIntent for
        // cta2_layout is built from this button's data.
        NotificationUtil.addIntentAction(intent, 3);
        NotificationUtil.addIntentActionData(intent,
                data.getCallToActions()[1].getIntentAction());

        remoteViews.setOnClickPendingIntent(R.id.cta2_layout,
                NotificationUtil.getNotificationIntent(intent));

    }

    /**
     * Fills the cta1 slot from index 0 with action code 6; every non-empty CTA array reaches this
     * method.
     */
    private void setSecondaryNotifCTA(TitleWithCTACollapseNotificationData data, RemoteViews remoteViews, Intent intent) {
        CallToAction baseCallToAction = data.getCallToActions()[0];

        RemoteViewUtil.setText(remoteViews, R.id.cta1_text, baseCallToAction.getText());
        RemoteViewUtil.setImageBitmap(remoteViews, R.id.cta1_logo_iv,
                NotificationUtil.getCTABitmap(baseCallToAction), View.GONE);

        NotificationUtil.addIntentAction(intent, 6);
        NotificationUtil.addIntentActionData(intent,
                data.getCallToActions()[0].getIntentAction());

        remoteViews.setOnClickPendingIntent(R.id.cta1_layout,
                NotificationUtil.getNotificationIntent(intent));
    }

    /**
     * Fills the cta3 slot from index 2, so the array needs at least three entries; its image view
     * is cta3_logo and its action code is 4.
     */
    private void setSecondryCTA(TitleWithCTACollapseNotificationData data, RemoteViews remoteViews, Intent intent) {
        CallToAction secondaryCTA = data.getCallToActions()[2];

        RemoteViewUtil.setText(remoteViews, R.id.cta3_text, secondaryCTA.getText());
        RemoteViewUtil.setImageBitmap(remoteViews, R.id.cta3_logo,
                NotificationUtil.getCTABitmap(secondaryCTA), View.GONE);

        NotificationUtil.addIntentAction(intent, 4);
        NotificationUtil.addIntentActionData(intent,
                data.getCallToActions()[2].getIntentAction());

        remoteViews.setOnClickPendingIntent(R.id.cta3_layout,
                NotificationUtil.getNotificationIntent(intent));

    }


    @Override
    public Builder buildNotification(TitleWithCTACollapseNotificationData data, Intent intent) {
        Builder notificationBuilder = getNotificationBuilder(data);
        // getNotificationBuilder already applies this visibility under the same check, so this
        // call leaves the builder's state unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
        }

        RemoteViews remoteViews =
                buildRemoteView(R.layout.od_collapse_title_cta_notification,data);

        // Only a single-icon array fills emoji_icon_first, and a null or empty array hides it;
        // with two or more icons neither branch touches the view, so it keeps whatever the layout
        // defines.
        if(data.getEmojiIcon()== null || data.getEmojiIcon().length== 0){
            RemoteViewUtil.setVisibility(remoteViews, R.id.emoji_icon_first, View.GONE);
        }
        else{

            if(data.getEmojiIcon().length ==1) {
                EmojiIcon emojiIcon = data.getEmojiIcon()[0];
                RemoteViewUtil.setImageBitmap(remoteViews, R.id.emoji_icon_first, NotificationUtil.getEmojiBitmap(emojiIcon),
                        View.GONE);
            }

        }
        // A null or empty array hides all three buttons; otherwise the array length sets how many
        // slots are filled, and the rest are hidden.
        if (data.getCallToActions() == null || data.getCallToActions().length == 0) {
            RemoteViewUtil.setVisibility(remoteViews, R.id.cta1_layout, View.GONE);
            RemoteViewUtil.setVisibility(remoteViews, R.id.cta2_layout, View.GONE);
            RemoteViewUtil.setVisibility(remoteViews, R.id.cta3_layout, View.GONE);
        } else {
            // For example, length 2 fills cta1 from index 0 and cta2 from index 1 and hides cta3,
            // while length 5 reaches the last branch, fills all three and ignores indices 3 and 4.
            if (data.getCallToActions().length == 1) {
                setSecondaryNotifCTA(data, remoteViews, intent);
                RemoteViewUtil.setVisibility(remoteViews, R.id.cta2_layout, View.GONE);
                RemoteViewUtil.setVisibility(remoteViews, R.id.cta3_layout, View.GONE);
            } else if (data.getCallToActions().length == 2) {
                setSecondaryNotifCTA(data, remoteViews, intent);
                setPrimaryCTA(data, remoteViews, intent);
                RemoteViewUtil.setVisibility(remoteViews, R.id.cta3_layout, View.GONE);
            } else {
                setSecondaryNotifCTA(data, remoteViews, intent);
                setPrimaryCTA(data, remoteViews, intent);
                setSecondryCTA(data, remoteViews, intent);
            }
        }

        notificationBuilder.setCustomContentView(remoteViews);
        return notificationBuilder;


    }

    /**
     * Works like the base version except that no time is written, so a time view in this layout,
     * if there is one, stays unfilled.
     */
    @Override
    RemoteViews buildRemoteView(int remoteViewBand, TitleWithCTACollapseNotificationData data) {
        Bitmap notificationBitmap = NotificationUtil.getNotificationImage(data.getNotificationIcon());
        RemoteViews remoteViews = new RemoteViews(NotificationInitializer.getInstanceContext().getPackageName(),
                remoteViewBand);
        RemoteViewUtil.setImageBitmap(remoteViews, R.id.icon,
                CommonUtils.getDefaultNotifIcon(),
                notificationBitmap);
        RemoteViewUtil.setText(remoteViews, R.id.title, data.getTitle());
        RemoteViewUtil.setText(remoteViews, R.id.content, data.getContent());

        return remoteViews;
    }
}
