/*
 * Static helpers used while building notifications. Some put action codes and a Parceler-wrapped
 * IntentAction into intents and wrap the intents as broadcast PendingIntents. Others produce
 * bitmaps for icons, call-to-action buttons, emojis and images. For CTAs and emojis the bitmap
 * source follows a fixed order: an icon id registered in the NotificationIconMap, then a URL
 * fetched with Picasso's blocking get at 100x100, then a drawable resource. Every helper that
 * needs a Context or the icon map reads it from NotificationInitializer, so init, and
 * initNotificationIconMapper for positive icon ids, must have run first.
 */
package com.ralnotec.notificationcenter;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;

import com.ralnotec.notificationcenter.data.CallToAction;
import com.ralnotec.notificationcenter.data.EmojiIcon;
import com.ralnotec.notificationcenter.data.NotificationIcon;
import com.ralnotec.notificationcenter.data.NotificationImage;
import com.ralnotec.notificationcenter.utils.CommonUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Calendar;

import org.parceler.Parcels;

public class NotificationUtil {
    private static final String TAG = NotificationUtil.class.getName();

    /**
     * Stored under "notification_action". The PendingIntent factories below that set a code
     * overwrite this extra.
     */
    public static void addIntentAction(Intent notificationIntent, @NotificationAction int notificationAction) {
        notificationIntent.putExtra("notification_action", notificationAction);
    }

    public static void addIntentActionData(Intent notificationIntent, IntentAction intentAction) {
        // Parcels.wrap lets IntentAction travel in the intent without implementing Parcelable
        // itself; the receiver reads it back with Parcels.unwrap.
        notificationIntent.putExtra("notification_action_data", Parcels.wrap(intentAction));
    }

    /**
     * Returns null for a null or empty URL and for any exception during the fetch, which is
     * logged. Otherwise the image is resized to 100x100 pixels.
     */
    public static Bitmap downloadBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            Logger.log(TAG, "Image Url is empty or null : " + url);
            return null;
        }
        try {
            RequestCreator requestCreator;
            requestCreator = Picasso.get().load(url);
            requestCreator.resize(100, 100);
            return requestCreator.get();
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
        return null;
    }

    /**
     * Rounds value times 1 upward without any density scaling, so dp(10f) is 10 and dp(2.5f) is 3.
     */
    public static int dp(float value) {
        return (int) Math.ceil(1 * value);
    }

    public static Bitmap getCTABitmap(CallToAction callToAction) {
        if (callToAction == null) {
            return null;
        }
        Context context = NotificationInitializer.getInstanceContext();
        // Order of preference: a positive icon id present in the map gives the mapped resource, a
        // non-null URL is downloaded (an empty URL yields null), and otherwise the CTA's drawable
        // id is decoded.
        if (callToAction.getIconId() > 0 &&
                NotificationInitializer.getInstance().getNotificationIconMapperInstance().getIconBuilder().getIconMap().containsKey(callToAction.getIconId())) {
            int imageResId = NotificationInitializer.getInstance().getNotificationIconMapperInstance().getIconBuilder().getIcon(callToAction.getIconId());
            return BitmapFactory.decodeResource(context.getResources(), imageResId);
        } else if (callToAction.getIconUrl() != null) {
            return downloadBitmap(callToAction.getIconUrl());
        } else {
            return BitmapFactory.decodeResource(context.getResources(), callToAction.getDrawableId());
        }
    }

    /**
     * Same order of preference as getCTABitmap, but there is no null guard, so emojiIcon must be
     * non-null.
     */
    public static Bitmap getEmojiBitmap(EmojiIcon emojiIcon) {
        Context context = NotificationInitializer.getInstanceContext();
        if (emojiIcon.getIconId() > 0 &&
                NotificationInitializer.getInstance().getNotificationIconMapperInstance().getIconBuilder().getIconMap().containsKey(emojiIcon.getIconId())) {
            int imageResId = NotificationInitializer.getInstance().getNotificationIconMapperInstance().getIconBuilder().getIcon(emojiIcon.getIconId());
            return BitmapFactory.decodeResource(context.getResources(), imageResId);
        } else if (emojiIcon.getUrl() != null) {
            return downloadBitmap(emojiIcon.getUrl());
        } else {
            return BitmapFactory.decodeResource(context.getResources(), emojiIcon.getDrawableId());
        }
    }

    public static Bitmap getExpandedBitmap(String imageUrl) {
        return downloadBitmap(imageUrl);
    }

    /**
     * The overflow value chooses the output: -1 returns the plain decoded icon, -2 draws it in a
     * framed white circle, and any other value is a drawable id for a badge added at the bottom
     * right.
     */
    private static Bitmap getIconBitmapFromDrawable(Context context, NotificationIcon notificationIcon) {
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), notificationIcon.getDrawableIcon());
        // -1: no overflow icon, -2: circular frame only
        if (notificationIcon.getOverflowIcon() == -1) {
            return icon;
        } else if (notificationIcon.getOverflowIcon() == -2) {
            int color = context.getResources().getColor(R.color.od_gray_lighter);
            float dp10 = dp(10.0f);
            // Half the icon's diagonal (width times √2 / 2) plus 10, so a square icon's corners
            // fit inside the circle. For a width of 48: 48 × 1.414 × 0.5 = 33.9, plus 10 gives
            // 43.9, which makes an 87x87 bitmap.
            float radius = dp10 + (icon.getWidth() * 1.414f * 0.5f);
            Bitmap circularIcon = Bitmap.createBitmap((int) (2 * radius), (int) (2 * radius), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(circularIcon);
            Paint bpaint = new Paint();
            bpaint.setStyle(Paint.Style.FILL);
            bpaint.setColor(Color.WHITE);
            bpaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            // The white filled disc is drawn first so the gray ring and the icon sit on top of it.
            canvas.drawCircle(radius, radius, radius, bpaint);
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(dp(3.0f));
            canvas.drawCircle(radius, radius, radius - dp(1.0f), paint);
            // Offsets by half the icon size so the icon is centred in the circle.
            canvas.drawBitmap(icon, radius - icon.getWidth() * 0.5f,
                    radius - icon.getHeight() * 0.5f,
                    new Paint());
            return circularIcon;
        } else {
            Bitmap overflowIcon = BitmapFactory.decodeResource(context.getResources(), notificationIcon.getOverflowIcon());
            int color = context.getResources().getColor(R.color.od_gray_lighter);
            float dp10 = dp(10.0f);
            float radius = dp10 + (icon.getWidth() * 1.414f * 0.5f);
            int diameter = (int) (2 * radius);
            // The canvas grows by half the badge size so the badge can extend past the circle.
            // With a diameter of 87 and a 24-pixel badge the bitmap is 99x99.
            Bitmap circularIcon = Bitmap.createBitmap(diameter + (int) (overflowIcon.getWidth() * 0.5f),
                    diameter + (int) (overflowIcon.getHeight() * 0.5f), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(circularIcon);
            Paint bpaint = new Paint();
            bpaint.setStyle(Paint.Style.FILL);
            bpaint.setColor(Color.WHITE);
            bpaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            canvas.drawCircle(radius, radius, radius, bpaint);
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(color);
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(dp(3.0f));
            canvas.drawCircle(radius, radius, radius - dp(1.0f), paint);
            canvas.drawBitmap(icon, radius - icon.getWidth() * 0.5f,
                    radius - icon.getHeight() * 0.5f,
                    new Paint());
            // Places the badge 6 pixels in from the bottom-right corner; in the 99x99 example it
            // is drawn at x = 99 − 24 − 6 = 69.
            canvas.drawBitmap(overflowIcon, circularIcon.getWidth() - overflowIcon.getWidth() - dp(6), circularIcon.getHeight() - overflowIcon.getHeight() - dp(6), new Paint());
            return circularIcon;
        }

    }

    /**
     * Unlike the drawable path, -2 adds no frame here, so -1 and -2 both return the downloaded
     * bitmap as is.
     */
    private static Bitmap getIconBitmapFromUrl(Context context, NotificationIcon notificationIcon) {
        Bitmap icon = downloadBitmap(notificationIcon.getIconUrl());
        if (notificationIcon.getOverflowIcon() == -1 || notificationIcon.getOverflowIcon() == -2) {
            return icon;
        } else {
            Bitmap overflowIcon = BitmapFactory.decodeResource(context.getResources(), notificationIcon.getOverflowIcon());
            // A 100x100 download with a 24-pixel badge gives a 112x112 canvas: the icon is drawn
            // at the origin and the badge flush in the bottom-right corner at (88, 88).
            Bitmap oval = Bitmap.createBitmap((int) (icon.getWidth() + overflowIcon.getWidth() * 0.5f),
                    (int) (icon.getHeight() + overflowIcon.getHeight() * 0.5f), Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(oval);
            canvas.drawBitmap(icon, 0f, 0f, null);
            canvas.drawBitmap(overflowIcon, oval.getWidth() - overflowIcon.getWidth(), oval.getHeight() - overflowIcon.getHeight(), null);
            return oval;
        }
    }

    /**
     * Sets action code 2 after attaching the IntentAction, replacing any code added earlier with
     * addIntentAction.
     */
    public static PendingIntent getNotificationClickIntent(Intent notificationIntent, IntentAction intentAction) {
        addIntentActionData(notificationIntent, intentAction);
        int intentFlag;
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_MUTABLE is
        // added there; older versions use FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        } else {
            intentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        notificationIntent.putExtra("notification_action", 2);
        // A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
        // overwrite the extras of another notification's matching intent, unless two random codes
        // happen to collide.
        return PendingIntent.getBroadcast(NotificationInitializer.getInstanceContext(), CommonUtils.randomInt(), notificationIntent, intentFlag);
    }

    public static PendingIntent getNotificationDeleteIntent(Intent notificationIntent) {
        int intentFlag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        } else {
            intentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // Code 1 marks dismissal; the expiry factory uses 5 and the click factory 2.
        notificationIntent.putExtra("notification_action", 1);
        return PendingIntent.getBroadcast(NotificationInitializer.getInstanceContext(), CommonUtils.randomInt(), notificationIntent, intentFlag);
    }

    public static PendingIntent getNotificationExpiryIntent(Intent notificationIntent) {
        int intentFlag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        } else {
            intentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        notificationIntent.putExtra("notification_action", 5);
        return PendingIntent.getBroadcast(NotificationInitializer.getInstanceContext(), CommonUtils.randomInt(), notificationIntent, intentFlag);
    }

    public static Bitmap getNotificationImage(NotificationIcon notificationIcon) {

        // A null icon or one that fails isValidIcon yields null; a non-empty URL then takes
        // precedence over the drawable.
        if (notificationIcon == null || !notificationIcon.isValidIcon()) {
            return null;
        }
        Context context = NotificationInitializer.getInstanceContext();
        if (!TextUtils.isEmpty(notificationIcon.getIconUrl())) {
            return getIconBitmapFromUrl(context, notificationIcon);
        } else {
            return getIconBitmapFromDrawable(context, notificationIcon);
        }
    }

    /**
     * Unlike the other factories, this one adds no action code, so the intent is broadcast with
     * whatever extras the caller set.
     */
    public static PendingIntent getNotificationIntent(Intent notificationIntent) {
        int intentFlag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intentFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        } else {
            intentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        return PendingIntent.getBroadcast(NotificationInitializer.getInstanceContext(), CommonUtils.randomInt(), notificationIntent, intentFlag);
    }

    public static String getTime(long notificationTime) {
        long time = notificationTime;
        // A time of 0 means "now". The result uses the 12-hour pattern "hh:mm a".
        if (time == 0) {
            time = System.currentTimeMillis();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return CommonUtils.getFormatedDateTime(calendar, "hh:mm a");
    }

    public static boolean isValidNotificationImage(NotificationImage notificationImage) {
        if (notificationImage == null) {
            return false;
        }
        // True when any of the three sources is present. A true result does not guarantee a
        // bitmap, because a URL download can still fail.
        return !TextUtils.isEmpty(notificationImage.getImageUrl()) || notificationImage.getBitmap() != null || notificationImage.getDrawableId() > 0;
    }

    /**
     * Precedence is URL, then a positive drawable id, then the stored bitmap, which may itself be
     * null.
     */
    public static Bitmap getNotificationImage(NotificationImage notificationImage) {
        if (notificationImage == null) {
            return null;
        }
        if (!TextUtils.isEmpty(notificationImage.getImageUrl())) {
            return downloadBitmap(notificationImage.getImageUrl());
        }
        if(notificationImage.getDrawableId() >0){
            return BitmapFactory.decodeResource(NotificationInitializer.getInstanceContext().getResources(), notificationImage.getDrawableId());
        }
        return notificationImage.getBitmap();
    }
}
