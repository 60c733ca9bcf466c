/*
 * Abstract base that returns neutral defaults so subclasses implement only the Notificationable
 * methods left open here. Int and long fields default to -1 as "unset", except expanded type,
 * which is -2. Arrays, objects and optional strings default to null. The collapsed and small icons
 * come from CommonUtils, the ticker text repeats the title, and the time is read from the clock on
 * every call.
 */
package com.ralnotec.notificationcenter;

import androidx.annotation.IntRange;

import com.ralnotec.notificationcenter.data.CallToAction;
import com.ralnotec.notificationcenter.data.EmojiIcon;
import com.ralnotec.notificationcenter.data.NotificationCenterData;
import com.ralnotec.notificationcenter.data.NotificationIcon;
import com.ralnotec.notificationcenter.data.NotificationImage;
import com.ralnotec.notificationcenter.utils.CommonUtils;

public abstract class NotificationableAdapter implements Notificationable {

    public NotificationIcon getCollapsedNotificationIcon() {
        // Builds a new NotificationIcon on each call from the default icon resolved by
        // CommonUtils.
        return new NotificationIcon(CommonUtils.getDefaultNotifIcon());
    }

    public int getSmallIcon() {
        return CommonUtils.getSmallNotificationIcon();
    }

    @Override
    public String getTickerText() {
        // Follows the subclass's getTitle, so changing the title also changes the ticker unless
        // this is overridden.
        return getTitle();
    }

    @Override
    public long getTime() {
        // Evaluated at call time, so two calls during one build can return different values.
        return System.currentTimeMillis();
    }

    public int getActionType() {
        return -1;
    }

    public CallToAction[] getCallToActions() {
        return null;
    }

    public String getCampaignId() {
        return null;
    }

    public String getChannelId() {
        return null;
    }

    public int getCollapseType() {
        return -1;
    }

    public EmojiIcon[] getEmojiIcons() {
        return null;
    }

    public NotificationIcon getExpandedNotificationIcon() {
        return null;
    }

    public int getExpandedType() {
        // -2 here, unlike the -1 used for the other unset ints.
        return -2;
    }

    public long getExpiryTime() {
        // -1 stands for no expiry time.
        return -1;
    }

    @AnalyticExtra
    public int getExtraAnalytic() {
        return -1;
    }

    public NotificationCenterData getNotificationCenterData() {
        return null;
    }

    public NotificationImage getNotificationImage() {
        return null;
    }

    @NotificationPriority
    public int getPriority() {
        return NotificationPriority.DEFAULT;
    }

    @IntRange(from = -1)
    public int getProgress() {
        return -1;
    }

    public String getShareText() {
        return null;
    }

    public String getShareUrl() {
        return null;
    }

    @IntRange(from = -1)
    public int getStickyType() {
        return -1;
    }

    public String getSubContent() {
        return null;
    }

    public String getUniqueId() {
        return null;
    }

    /**
     * Defaults give a notification that uses the default sound, is not silent and is not sticky.
     */
    public boolean isDefaultSound() {
        return true;
    }

    public boolean isSilent() {
        return false;
    }

    public boolean isSticky() {
        return false;
    }
}
