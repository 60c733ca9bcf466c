/*
 * Describes a notification's icon by drawable resource id, by URL or both, plus an overflow
 * setting whose two named values are NO_OVERFLOW and NO_OVERFLOW_WITH_CIRCLE.
 */
package com.ralnotec.notificationcenter.data;

import android.text.TextUtils;

public class NotificationIcon {
    public static final int NO_OVERFLOW = -1;
    public static final int NO_OVERFLOW_WITH_CIRCLE = -2;
    String iconUrl;
    int overflowIcon = NO_OVERFLOW;
    /**
     * -1 marks that no drawable is set; isValidIcon tests for it.
     */
    int drawableIcon = -1;

    NotificationIcon() {
        /**
         * Empty constructor for parceler
         */
    }

    public NotificationIcon(int drawableIcon) {
        this.drawableIcon = drawableIcon;
    }

    public NotificationIcon(String url, int drawableIcon, int overflowIcon) {
        this.iconUrl = url;
        this.drawableIcon = drawableIcon;
        this.overflowIcon = NO_OVERFLOW_WITH_CIRCLE;
    }

    public NotificationIcon(String iconUrl, int overflowIcon) {
        this.iconUrl = iconUrl;
        this.overflowIcon = NO_OVERFLOW_WITH_CIRCLE;
    }

    /**
     * Delegates to the two-argument constructor with NO_OVERFLOW_WITH_CIRCLE.
     */
    public NotificationIcon(String iconUrl) {
        this(iconUrl, NO_OVERFLOW_WITH_CIRCLE);
    }

    public int getDrawableIcon() {
        return drawableIcon;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getOverflowIcon() {
        return overflowIcon;
    }

    /**
     * overflowIcon is not considered here. The icon is valid when iconUrl is non-empty or
     * drawableIcon is not -1; for example, an empty url with drawable 12 is valid.
     */
    public boolean isValidIcon() {
        return !(TextUtils.isEmpty(iconUrl) && drawableIcon == -1);
    }
}
