package com.pritanor.android.notification;

import android.content.Context;

/**
 * How the app wants Smartech notifications drawn: the drawable name of the small icon shown on a
 * transparent status bar and the colour (e.g. "#960D00") behind it. Handed to
 * Smartech.setNotificationOptions, which keeps them for the notifications it posts.
 */
public final class SMTNotificationOptions {

    private final Context context;
    private String smallIconTransparent;
    private String transparentIconBgColor;
    // Drawable names of the rich notifications' art; this app sets none, so the layouts' own art shows.
    private String brandLogo;
    private String largeIcon;
    private String defaultImage;
    private String fallbackImage;
    private String gifImage;

    public SMTNotificationOptions(Context context) {
        this.context = context;
    }

    public void setSmallIconTransparent(String drawableName) {
        this.smallIconTransparent = drawableName;
    }

    public void setTransparentIconBgColor(String color) {
        this.transparentIconBgColor = color;
    }

    public String getSmallIconTransparent() {
        return smallIconTransparent;
    }

    /**
     * The drawable id of the small icon, 0 when the app has no drawable of that name.
     */
    public int getSmallIconTransparentId() {
        return smallIconTransparent == null ? 0
                : context.getResources().getIdentifier(smallIconTransparent, "drawable", context.getPackageName());
    }

    public String getTransparentIconBgColor() {
        return transparentIconBgColor;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getLargeIcon() {
        return largeIcon;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public String getFallbackImage() {
        return fallbackImage;
    }

    public String getGifImage() {
        return gifImage;
    }
}
