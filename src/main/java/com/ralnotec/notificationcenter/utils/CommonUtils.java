/*
 * Static helpers used when building notifications. They read icon defaults from the
 * NotificationInitializer singleton, map screen density to a bucket name and pick the matching
 * image URL. They also format dates, expand inline code-point tokens in message text and produce
 * random ints.
 */
package com.ralnotec.notificationcenter.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ralnotec.notificationcenter.Logger;
import com.ralnotec.notificationcenter.NotificationInitializer;
import com.ralnotec.notificationcenter.data.message.NotificationMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    private static final Random randomGenerator = new Random();

    public static int getDefaultNotifIcon() {
        return NotificationInitializer.getInstance().getDefaultNotificationIcon();
    }

    /**
     * The thresholds are checked from highest to lowest, so the first one met wins. For example, a
     * density of 2.75 fails 3.5, passes 2.6 and returns "xxhdpi", and anything below 1.0 ends up
     * as "ldpi".
     */
    public static String getDensityName(Context context) {
        double density = context.getResources().getDisplayMetrics().density;
        if (density >= 3.5) {
            return "xxxhdpi";
        } else if (density >= 2.6) {
            return "xxhdpi";
        } else if (density >= 2.0) {
            return "xhdpi";
        } else if (density >= 1.5) {
            return "hdpi";
        } else if (density >= 1.0) {
            return "mdpi";
        }
        return "ldpi";
    }

    public static int getSmallNotificationIcon() {
        return NotificationInitializer.getInstance().getSmallNotificationIcon();
    }

    /**
     * Formatting always uses Locale.ENGLISH, so month and day names do not follow the device
     * language.
     */
    public static String getFormatedDateTime(Calendar c, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        return simpleDateFormat.format(c.getTime());
    }

    /**
     * A null imageUrl gives null. Otherwise the field chosen matches the density bucket from
     * getDensityName, and that field may itself be null.
     */
    public static String getImageUrl(NotificationMessage.ImageUrl imageUrl) {
        if (imageUrl == null) {
            return null;
        }
        String densityName = getDensityName(NotificationInitializer.getInstanceContext());
        switch (densityName) {
            case "ldpi":
                return imageUrl.ldpi;
            case "mdpi":
                return imageUrl.mdpi;
            case "hdpi":
                return imageUrl.hdpi;
            case "xhdpi":
                return imageUrl.xhdpi;
            case "xxhdpi":
                return imageUrl.xxhdpi;
            case "xxxhdpi":
                return imageUrl.xxxhdpi;
            default:
                return null;
        }
    }

    /**
     * Each "<%=N=%>" token is replaced by the character for code point N, which Integer.decode
     * parses, so "0x41", "65" and "0101" all give "A". A token that fails to parse or is not a
     * valid code point is removed.
     */
    public static String getUnicodeCompatibleString(String message) {
        if (TextUtils.isEmpty(message))
            return message;
        try {
            Pattern p = Pattern.compile("<%=(.*?)=%>");
            Matcher m = p.matcher(message);
            // The matcher scans the original text. Because replace swaps every copy of a token at
            // once, a repeated token found again later changes nothing more.
            while (m.find()) {
                String hexa = m.group(1);
                try {
                    char chars[] = Character.toChars(Integer.decode(hexa));
                    String str = String.valueOf(chars);
                    message = message.replace("<%=" + hexa + "=%>", str);
                } catch (Exception exception) {
                    message = message.replace("<%=" + hexa + "=%>", "");
                }
            }
        } catch (Exception e) {
            Logger.log("ContentValues", "getUnicodeCompatibleString: ",e);
        }
        return message;
    }

    /**
     * The bound keeps results in 0 to Integer.MAX_VALUE - 1, so the value is never negative.
     */
    public static int randomInt() {
        return randomGenerator.nextInt(Integer.MAX_VALUE);
    }

}
