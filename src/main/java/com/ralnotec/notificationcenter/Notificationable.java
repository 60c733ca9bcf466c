/*
 * Describes everything needed to build one notification: texts, channel, icons, images,
 * call-to-actions, emojis, timing, expiry, stickiness, sound and analytics.
 * NotificationableAdapter supplies defaults for most methods. Implementers must still provide
 * title, content, caption, channel name and priority, notification id, type, session values, user
 * identifier and intent action.
 */
package com.ralnotec.notificationcenter;

import androidx.annotation.IntRange;

import com.ralnotec.notificationcenter.data.CallToAction;
import com.ralnotec.notificationcenter.data.EmojiIcon;
import com.ralnotec.notificationcenter.data.NotificationCenterData;
import com.ralnotec.notificationcenter.data.NotificationIcon;
import com.ralnotec.notificationcenter.data.NotificationImage;

public interface Notificationable {
    int getActionType();

    CallToAction[] getCallToActions();

    String getCampaignId();

    String getCaption();

    String getChannelId();

    String getChannelName();

    int getChannelPriority();

    int getCollapseType();

    NotificationIcon getCollapsedNotificationIcon();

    String getContent();

    EmojiIcon[] getEmojiIcons();

    NotificationIcon getExpandedNotificationIcon();

    int getExpandedType();

    long getExpiryTime();

    @AnalyticExtra
    int getExtraAnalytic();

    IntentAction getIntentAction();

    NotificationCenterData getNotificationCenterData();

    /**
     * The range covers every int, so negative ids are allowed.
     */
    @IntRange(from = Integer.MIN_VALUE, to = Integer.MAX_VALUE)
    int getNotificationId();

    NotificationImage getNotificationImage();

    String getNotificationType();

    @NotificationPriority int getPriority();

    /**
     * The lower bound of -1 matches the adapter's default, which marks no progress.
     */
    @IntRange(from = -1) int getProgress();

    String getSessionHash();

    long getSessionId();

    String getShareText();

    String getShareUrl();

    int getSmallIcon();

    /**
     * -1 is the lowest allowed value and is the adapter's default.
     */
    @IntRange(from = -1) int getStickyType();

    String getSubContent();

    String getTickerText();

    long getTime();

    String getTitle();

    String getUniqueId();

    String getUserIdentifier();

    boolean isDefaultSound();

    boolean isSilent();

    boolean isSticky();
}
