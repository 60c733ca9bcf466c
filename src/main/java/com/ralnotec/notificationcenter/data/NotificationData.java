/*
 * Holds everything needed to build one notification: channel settings, timing, sticky and sound
 * flags, collapsed and expanded content, an IntentAction, analytics values and a segment Bundle.
 * Fields are public and are filled directly, by setters, or by the parcel reader, which relies on
 * the implicit no-arg constructor. Setters that take a deeplink resolve it through the
 * NotificationCenter singleton at call time.
 */
package com.ralnotec.notificationcenter.data;

import android.os.Bundle;

import com.ralnotec.notificationcenter.AnalyticExtra;
import com.ralnotec.notificationcenter.IntentAction;
import com.ralnotec.notificationcenter.NotificationCenter;
import com.ralnotec.notificationcenter.data.collapse.CollapseNotificationData;
import com.ralnotec.notificationcenter.data.expanded.ExpandedNotificationData;
import com.ralnotec.notificationcenter.utils.CommonUtils;

public class NotificationData {
    public IntentAction intent;
    public String channelId;
    public String channelName;
    public long time;
    public boolean isSilent;
    public long expiryTime;
    public int notificationId;
    public int channelPriority;
    public int stickyType;
    public boolean isSticky;
    public boolean isDefaultSound;
    public String notificationType;
    public CollapseNotificationData collapseNotificationData;
    public ExpandedNotificationData expandedNotificationData;
    public int actionType;
    @AnalyticExtra
    public int analyticExtra;
    public String campaignId;
    public String uniqueId;
    public Bundle segmentBundle;
    public NotificationCenterData notificationCenterData;

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * An out-of-range stored value is reported as 5 without changing the field; for example, -1 or
     * 7 give 5, while 3 stays 3.
     */
    public int getChannelPriority() {
        int priority = channelPriority;
        // 0 to 5 are valid priorities
        if (priority < 0 || priority > 5) {
            priority = 5;
        }
        return priority;
    }

    public CollapseNotificationData getCollapseNotificationData() {
        return collapseNotificationData;
    }

    public ExpandedNotificationData getExpandedNotificationData() {
        return expandedNotificationData;
    }

    public int getId() {
        return notificationId;
    }

    public IntentAction getIntentAction() {
        return intent;
    }

    public void setIntentAction(IntentAction intent) {
        this.intent = intent;
    }

    public void setCollapseNotificationData(CollapseNotificationData collapseNotificationData) {
        this.collapseNotificationData = collapseNotificationData;
    }

    public void setExpandedNotificationData(ExpandedNotificationData expandedNotificationData) {
        this.expandedNotificationData = expandedNotificationData;
    }

    /**
     * Replaces intent with the IntentAction that the NotificationCenter singleton returns for this
     * deeplink.
     */
    public void setDeeplink(String deeplink) {
        intent = NotificationCenter.getInstance().getIntentActionFromDeeplink(deeplink);
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    /**
     * Nothing is stored; each call asks CommonUtils.randomInt again, so a caller that needs one
     * code twice should keep the first result.
     */
    public int getRequestCode() {
        return CommonUtils.randomInt();
    }

    /**
     * Returns the field's Bundle reference itself, so changes the caller makes show up in this
     * object.
     */
    public Bundle getSegmentBundle() {
        return segmentBundle;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    public void setNotificationCenterData(NotificationCenterData notificationCenterData) {
        this.notificationCenterData = notificationCenterData;
    }

    public NotificationCenterData getNotificationCenterData() {
        return notificationCenterData;
    }
}
