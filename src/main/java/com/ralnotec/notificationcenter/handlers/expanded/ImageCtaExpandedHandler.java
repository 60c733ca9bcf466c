/*
 * Builds an expanded notification with a large image and up to two action buttons under it. The
 * big image is loaded first, and without it no custom view is attached. With the image, the base
 * view is filled, the image is set, and up to two call-to-action items are wired to click targets.
 * Those targets are built through setCtaData, which mutates the caller's intent before wrapping
 * it.
 */
package com.ralnotec.notificationcenter.handlers.expanded;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat.Builder;

import com.ralnotec.notificationcenter.NotificationAction;
import com.ralnotec.notificationcenter.NotificationUtil;
import com.ralnotec.notificationcenter.R;
import com.ralnotec.notificationcenter.RemoteViewUtil;
import com.ralnotec.notificationcenter.data.CallToAction;
import com.ralnotec.notificationcenter.data.expanded.ImageCtaExpandedNotificationData;

public class ImageCtaExpandedHandler extends
    ExpandedNotificationHandler<ImageCtaExpandedNotificationData> {

  /**
   * Writes one call-to-action item into the given text, icon and layout views. It stamps the
   * intent with expandedClickAction and the item's action data, then makes the layout clickable
   * with the resulting notification intent.
   */
  private void setCtaData(RemoteViews remoteViews, int textID, int iconID, int layoutID,
                          Intent intent, @NotificationAction int expandedClickAction,
                          CallToAction callToAction) {
    RemoteViewUtil.setText(remoteViews, textID, callToAction.getText());
    RemoteViewUtil.setImageBitmap(remoteViews, iconID, NotificationUtil.getCTABitmap(callToAction),
        View.GONE);
    NotificationUtil.addIntentAction(intent, expandedClickAction);
    NotificationUtil.addIntentActionData(intent, callToAction.getIntentAction());
    remoteViews.setOnClickPendingIntent(layoutID,
        NotificationUtil.getNotificationIntent(intent));
  }

  @Override
  public Notification buildNotification(Builder builder,
                                        ImageCtaExpandedNotificationData notificationData,
                                        Intent intent) {
    Bitmap notificationImage =
        NotificationUtil.getNotificationImage(notificationData.getNotificationImage());
    // A failed or missing image load means the plain builder result is returned. No expanded view
    // is set, and the priority handling in attachRemoteView is skipped as well.
    if (null == notificationImage) {
      return builder.build();
    }
    RemoteViews remoteViews = buildRemoteView(R.layout.od_expanded_image_cta_notification,
        notificationData);
    RemoteViewUtil.setImageBitmap(remoteViews, R.id.expanded_image, notificationImage,
        View.GONE);
    // A null or empty call-to-action array hides the button row, and flow falls through to the
    // plain builder.build() below. The image view built above is therefore not attached in that
    // case.
    if (notificationData.getCallToActions() == null ||
        notificationData.getCallToActions().length == 0) {
      RemoteViewUtil.setVisibility(remoteViews, R.id.cta_layout_ll, View.GONE);
    } else {
      // The first item always goes to layout_cta1 with action code 3.
      setCtaData(remoteViews, R.id.ctaTv1, R.id.cta1_logo_iv, R.id.layout_cta1, intent,
          3, notificationData.getCallToActions()[0]);

      // A second item makes layout_cta2 visible explicitly and wires it with action code 4. Items
      // past index 1 are ignored.
      if (notificationData.getCallToActions().length > 1) {
        RemoteViewUtil.setVisibility(remoteViews, R.id.layout_cta2, View.VISIBLE);
        setCtaData(remoteViews, R.id.ctaTv2, R.id.cta2_logo_iv, R.id.layout_cta2, intent,
            4, notificationData.getCallToActions()[1]);
      }
      return attachRemoteView(builder, remoteViews, notificationData);
    }
    return builder.build();
  }
}
