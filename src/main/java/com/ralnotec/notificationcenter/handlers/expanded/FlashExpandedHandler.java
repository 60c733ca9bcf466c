/*
 * Builds the call-to-action layout, which shows an icon, title, content, one optional emoji and up
 * to three action buttons. Its own buildRemoteView fills fewer fields than the base, and
 * buildNotification then maps the call-to-action array onto three fixed slots. Each slot setter
 * writes the action code and action data into the same Intent the caller passed in, then wraps it
 * with getNotificationIntent. Because of this, the order of the setter calls decides what the
 * Intent holds at each wrap.
 */
package com.ralnotec.notificationcenter.handlers.expanded;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat.Builder;

import com.ralnotec.notificationcenter.NotificationInitializer;
import com.ralnotec.notificationcenter.NotificationUtil;
import com.ralnotec.notificationcenter.R;
import com.ralnotec.notificationcenter.RemoteViewUtil;
import com.ralnotec.notificationcenter.data.CallToAction;
import com.ralnotec.notificationcenter.data.EmojiIcon;
import com.ralnotec.notificationcenter.data.expanded.FlashExpandedNotificationData;
import com.ralnotec.notificationcenter.utils.CommonUtils;

public class FlashExpandedHandler extends ExpandedNotificationHandler<FlashExpandedNotificationData> {

  /**
   * Overrides the base view builder so that only the icon, title and content are set. Time and
   * caption are not written for this layout.
   */
  @Override
  RemoteViews buildRemoteView(int notificationView, FlashExpandedNotificationData notificationData) {
    Bitmap bitmap = NotificationUtil.getNotificationImage(notificationData.getNotificationIcon());
    RemoteViews remoteViews = new RemoteViews(
        NotificationInitializer.getInstanceContext().getPackageName(),
        notificationView
    );
    RemoteViewUtil.setImageBitmap(remoteViews, R.id.icon, CommonUtils.getDefaultNotifIcon(), bitmap);
    RemoteViewUtil.setText(remoteViews, R.id.title, notificationData.getTitle());
    RemoteViewUtil.setText(remoteViews, R.id.content, notificationData.getContent());
    return remoteViews;
  }

  @Override
  public Notification buildNotification(Builder builder,
                                        FlashExpandedNotificationData notificationData,
                                        Intent receiverIntent) {
    RemoteViews remoteViews =
        buildRemoteView(R.layout.od_expanded_cta_notification, notificationData);
    // A null or empty emoji array hides the first emoji slot. Exactly one emoji fills it. Two or
    // more leave the slot as the layout defines it, because no branch handles that case.
    if(notificationData.getEmojiIcon() == null || notificationData.getEmojiIcon().length == 0){
      RemoteViewUtil.setVisibility(remoteViews, R.id.emoji_icon_first, View.GONE);
    } else {
      if (notificationData.getEmojiIcon().length == 1) {
        EmojiIcon emojiIcon = notificationData.getEmojiIcon()[0];
        RemoteViewUtil.setImageBitmap(remoteViews, R.id.emoji_icon_first,
            NotificationUtil.getEmojiBitmap(emojiIcon),
            View.GONE);
      }
    }

    // Maps the call-to-action count onto the slots. With none, all three are hidden. With one,
    // item 0 goes to cta1 and the other two slots are hidden. With two, item 0 goes to cta1, item
    // 1 goes to the right-hand cta3 slot, and cta2 is hidden. With three or more, items 0, 1 and 2
    // go to cta1, cta2 and cta3, and any further items are ignored.
    if(notificationData.getCallToActions() == null || notificationData.getCallToActions().length == 0){
      RemoteViewUtil.setVisibility(remoteViews, R.id.cta1_layout, View.GONE);
      RemoteViewUtil.setVisibility(remoteViews, R.id.cta2_layout, View.GONE);
      RemoteViewUtil.setVisibility(remoteViews, R.id.cta3_layout, View.GONE);
    } else {
      if (notificationData.getCallToActions().length == 1) {
        setTertiaryCTA(notificationData, remoteViews, receiverIntent);
        RemoteViewUtil.setVisibility(remoteViews, R.id.cta2_layout, View.GONE);
        RemoteViewUtil.setVisibility(remoteViews, R.id.cta3_layout, View.GONE);
      } else if(notificationData.getCallToActions().length == 2) {
        setTertiaryCTA(notificationData, remoteViews, receiverIntent);
        setSecondaryCTAAlignedRight(notificationData, remoteViews, receiverIntent);
        RemoteViewUtil.setVisibility(remoteViews, R.id.cta2_layout, View.GONE);
      } else {
        setTertiaryCTA(notificationData, remoteViews, receiverIntent);
        setPrimaryCTA(notificationData,remoteViews,receiverIntent);
        setSecondaryCTA(notificationData,remoteViews,receiverIntent);
      }
    }

    return attachRemoteView(builder, remoteViews, notificationData);
  }

  /**
   * Fills the cta1 slot from item 0 and tags the intent with action code 6. The array must hold at
   * least one element.
   */
  private void setTertiaryCTA(FlashExpandedNotificationData notificationData,
                              RemoteViews remoteViews, Intent intent) {
    CallToAction callToAction = notificationData.getCallToActions()[0];
    RemoteViewUtil.setText(remoteViews, R.id.cta1_text, callToAction.getText());
    RemoteViewUtil.setImageBitmap(remoteViews, R.id.cta1_logo_iv, NotificationUtil.getCTABitmap(callToAction),
        View.GONE);

    // The Intent here is the caller's own instance, mutated in place just before it is wrapped.
    // Later setters write into the same object again.
    NotificationUtil.addIntentAction(intent, 6);
    NotificationUtil.addIntentActionData(intent, notificationData.getCallToActions()[0].getIntentAction());
    remoteViews.setOnClickPendingIntent(R.id.cta1_layout,
        NotificationUtil.getNotificationIntent(intent));
  }

  /**
   * Fills the cta2 slot from item 1 with action code 3. It is only called when the array holds at
   * least three items.
   */
  private void setPrimaryCTA(FlashExpandedNotificationData notificationData,
                             RemoteViews remoteViews, Intent intent) {
    CallToAction callToAction = notificationData.getCallToActions()[1];
    RemoteViewUtil.setText(remoteViews, R.id.cta2_text, callToAction.getText());
    RemoteViewUtil.setImageBitmap(remoteViews, R.id.cta2_logo_iv, NotificationUtil.getCTABitmap(callToAction),
        View.GONE);

    NotificationUtil.addIntentAction(intent, 3);
    NotificationUtil.addIntentActionData(intent, notificationData.getCallToActions()[1].getIntentAction());
    remoteViews.setOnClickPendingIntent(R.id.cta2_layout,
        NotificationUtil.getNotificationIntent(intent));
  }

  /**
   * Fills the cta3 slot from item 2 with action code 4. The array must hold at least three
   * elements.
   */
  private void setSecondaryCTA(FlashExpandedNotificationData notificationData,
                             RemoteViews remoteViews, Intent intent) {
    CallToAction callToAction = notificationData.getCallToActions()[2];
    RemoteViewUtil.setText(remoteViews, R.id.cta3_text, callToAction.getText());
    RemoteViewUtil.setImageBitmap(remoteViews, R.id.cta3_logo, NotificationUtil.getCTABitmap(callToAction),
        View.GONE);

    NotificationUtil.addIntentAction(intent, 4);
    NotificationUtil.addIntentActionData(intent, notificationData.getCallToActions()[2].getIntentAction());
    remoteViews.setOnClickPendingIntent(R.id.cta3_layout,
        NotificationUtil.getNotificationIntent(intent));
  }

  /**
   * Used in the two-item case. It puts item 1 into the cta3 slot so that the second button sits on
   * the right. It uses action code 3, the same code setPrimaryCTA gives item 1.
   */
  private void setSecondaryCTAAlignedRight(FlashExpandedNotificationData notificationData,
                             RemoteViews remoteViews, Intent intent) {
    CallToAction callToAction = notificationData.getCallToActions()[1];
    RemoteViewUtil.setText(remoteViews, R.id.cta3_text, callToAction.getText());
    RemoteViewUtil.setImageBitmap(remoteViews, R.id.cta3_logo, NotificationUtil.getCTABitmap(callToAction),
        View.GONE);

    NotificationUtil.addIntentAction(intent, 3);
    NotificationUtil.addIntentActionData(intent, notificationData.getCallToActions()[1].getIntentAction());
    remoteViews.setOnClickPendingIntent(R.id.cta3_layout,
        NotificationUtil.getNotificationIntent(intent));
  }
}
