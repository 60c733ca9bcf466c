/*
 * Wrappers over RemoteViews that apply fallbacks when text or a bitmap is missing. Empty text can
 * be replaced with a default string or can set a given visibility. A null bitmap either applies a
 * fallback visibility (GONE unless another is passed) or shows a default resource. Every call only
 * records an action on the RemoteViews, which takes effect when the notification layout is
 * applied.
 */
package com.ralnotec.notificationcenter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

public class RemoteViewUtil {

    public static void setBackgroundColor(RemoteViews remoteViews, int viewResId, int color) {
        // Invokes the view's setBackgroundColor method by name through setInt.
        remoteViews.setInt(viewResId, "setBackgroundColor", color);
    }


    /**
     * A non-null bitmap always makes the view visible before it is set; a null one only changes
     * visibility.
     */
    public static void setImageBitmap(RemoteViews remoteViews, int viewResId, Bitmap bitmap, int defaultVisibility) {
        if (bitmap == null) {
            setVisibility(remoteViews, viewResId, defaultVisibility);
        } else {
            setVisibility(remoteViews, viewResId, View.VISIBLE);
            remoteViews.setBitmap(viewResId, "setImageBitmap", bitmap);
        }
    }

    public static void setText(RemoteViews remoteViews, int viewResId, String text, String defaultText) {
        remoteViews.setTextViewText(viewResId, TextUtils.isEmpty(text) ? defaultText : text);
    }

    public static void setVisibility(RemoteViews remoteViews, int viewResId, int visible) {
        remoteViews.setViewVisibility(viewResId, visible);
    }

    public static void setText(RemoteViews remoteViews, int viewResId, String text) {
        setText(remoteViews, viewResId, text, "");
    }

    /**
     * Writes "" for empty text, then applies the given visibility. Non-empty text does not reset
     * visibility, so a view hidden earlier stays hidden.
     */
    public static void setText(RemoteViews remoteViews, int viewResId, String text, int defaultVisibilty) {
        setText(remoteViews, viewResId, text);
        if (TextUtils.isEmpty(text)) {
            remoteViews.setViewVisibility(viewResId, defaultVisibilty);
        }
    }

    public static void setImageBitmap(RemoteViews remoteViews, int viewResId, Bitmap bitmap) {
        setImageBitmap(remoteViews, viewResId, bitmap, View.GONE);
    }

    /**
     * Putting the int before the Bitmap tells this overload apart from the visibility one. The
     * view is made visible in both branches, and defaultResId is shown when the bitmap is null.
     */
    public static void setImageBitmap(RemoteViews remoteViews, int viewResId, int defaultResId, Bitmap bitmap) {
        if (bitmap == null) {
            setVisibility(remoteViews, viewResId, View.VISIBLE);
            remoteViews.setImageViewResource(viewResId, defaultResId);
        } else {
            setVisibility(remoteViews, viewResId, View.VISIBLE);
            remoteViews.setImageViewBitmap(viewResId, bitmap);
        }
    }
}
