/*
 * Builds an expanded text notification with up to two action buttons. The base view supplies the
 * icon, text, time and caption, and the call-to-action array then fills the cta1 and cta2 slots.
 * Each button's click intent is made by writing an action code and the item's action data into the
 * caller's Intent and wrapping it with getNotificationIntent. For two buttons, the first is
 * wrapped before the Intent is rewritten for the second.
 */
package com.ralnotec.notificationcenter.handlers.expanded;

import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat.Builder;

import com.ralnotec.notificationcenter.NotificationUtil;
import com.ralnotec.notificationcenter.R;
import com.ralnotec.notificationcenter.RemoteViewUtil;
import com.ralnotec.notificationcenter.data.CallToAction;
import com.ralnotec.notificationcenter.data.expanded.TextAndCtaExpandedNotificationData;

public class TextAndCtaExpandedHandler extends ExpandedNotificationHandler<TextAndCtaExpandedNotificationData> {

  @Override
  public Notification buildNotification(Builder builder,
                                        TextAndCtaExpandedNotificationData notificationData,
                                        Intent receiverIntent) {
    RemoteViews remoteViews =
        buildRemoteView(R.layout.od_expanded_text_cta_notification, notificationData);

    // A null or empty array hides both button slots, and the notification still gets the expanded
    // view.
    if(notificationData.getCallToActions() == null || notificationData.getCallToActions().length == 0){
      RemoteViewUtil.setVisibility(remoteViews, R.id.cta1_layout, View.GONE);
      RemoteViewUtil.setVisibility(remoteViews, R.id.cta2_layout, View.GONE);
    } else {
      // With one item, it fills cta1, hides cta2, and gives cta1 action code 3.
      if(notificationData.getCallToActions().length == 1){
        CallToAction callToAction = notificationData.getCallToActions()[0];
        RemoteViewUtil.setText(remoteViews, R.id.cta1_text, callToAction.getText());
        RemoteViewUtil.setImageBitmap(remoteViews, R.id.cta1_logo_iv,
            NotificationUtil.getCTABitmap(callToAction), View.GONE);
        RemoteViewUtil.setVisibility(remoteViews, R.id.cta2_layout, View.GONE);

        NotificationUtil.addIntentAction(receiverIntent, 3);
        NotificationUtil.addIntentActionData(receiverIntent, notificationData.getCallToActions()[0].getIntentAction());
        remoteViews.setOnClickPendingIntent(R.id.cta1_layout,
            NotificationUtil.getNotificationIntent(receiverIntent));
      } else if(notificationData.getCallToActions().length >= 2){
        CallToAction callToAction = notificationData.getCallToActions()[0];
        RemoteViewUtil.setText(remoteViews, R.id.cta1_text, callToAction.getText());
        RemoteViewUtil.setImageBitmap(remoteViews, R.id.cta1_logo_iv,
            NotificationUtil.getCTABitmap(callToAction), View.GONE);

        callToAction = notificationData.getCallToActions()[1];
        RemoteViewUtil.setText(remoteViews, R.id.cta2_text, callToAction.getText());
        RemoteViewUtil.setImageBitmap(remoteViews, R.id.cta2_logo_iv,
            NotificationUtil.getCTABitmap(callToAction), View.GONE);

        // The first button uses action code 3, and its pending intent is created before the same
        // Intent is updated for the second button.
        NotificationUtil.addIntentAction(receiverIntent, 3);
        NotificationUtil.addIntentActionData(receiverIntent, notificationData.getCallToActions()[0].getIntentAction());
        remoteViews.setOnClickPendingIntent(R.id.cta1_layout,
            NotificationUtil.getNotificationIntent(receiverIntent));


        // The second button uses action code 4 with item 1's action data. The Intent passed in
        // keeps these last values after this method returns.
        NotificationUtil.addIntentAction(receiverIntent, 4);
        NotificationUtil.addIntentActionData(receiverIntent, notificationData.getCallToActions()[1].getIntentAction());
        remoteViews.setOnClickPendingIntent(R.id.cta2_layout,
            NotificationUtil.getNotificationIntent(receiverIntent));
      }
    }

    return attachRemoteView(builder, remoteViews, notificationData);
  }
}
