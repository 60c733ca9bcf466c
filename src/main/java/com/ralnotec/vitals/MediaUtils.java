package com.ralnotec.vitals;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaUtils {

    private static final String TAG = MediaUtils.class.getName();

    /**
     * Converts float to int
     *
     * @param context The {@link Context} used to get pixel value
     * @param value Pixel that needs to be converted to int
     */
    public static int floatToDp(Context context, float value) {
        Resources r = context.getResources();

        // Multiplies by density and rounds up. At density 2.75, 4 gives 11 and 4.1 gives 12.
        float px = r.getDisplayMetrics().density * value;
        return (int) Math.ceil(px);
    }

    /**
     * Retrieves color defined at a theme
     *
     * @param id A resource identifier of the color.
     * @param context The {@link Context} to use to get the color value.
     */
    public static int getColor(int id, Context context) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // id is resolved as a theme attribute; if the theme lacks it, 0 is returned.
        if (theme.resolveAttribute(id, typedValue, true))
            return typedValue.data;
        else
            return 0;
    }

    /**
     * Get display size of an activity
     *
     * @param activity The {@link Activity} used to get the display size
     */
    public static int[] getDisplaySize(Activity activity)
    {
        int[] size = new int[2];
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Height comes first: size[0] is heightPixels and size[1] is widthPixels.
        size[0]= metrics.heightPixels;
        size[1] = metrics.widthPixels;

        return size;
    }

    /**
     * Converts string to greater unicode character string like emoji support
     *
     * @param input Text with code points written as {@code <%=code=%>}
     */
    public static String getUnicodeCompatibleString(String input){
        String retString = input;
        try{
            // Null or empty input is returned unchanged.
            if(TextUtils.isEmpty(retString)) return input;
            Pattern pattern = Pattern.compile("<%=(.*?)=%>");
            Matcher matcher = pattern.matcher(retString);

            while (matcher.find()){
                String group = matcher.group(1);
                try {

                    // Integer.decode takes 0x or # hex, leading-0 octal or decimal. <%=0x1F600=%>
                    // gives a code point above 0xFFFF, stored as two chars.
                    int hexValue = Integer.decode(group);
                    char[] emojiChar = Character.toChars(hexValue);
                    String emojiString = String.valueOf(emojiChar);
                    // replace swaps every identical token at once; the matcher still scans the
                    // original text, so later repeats change nothing.
                    retString = retString.replace("<%=" + group + "=%>", emojiString);
                }
                catch (Exception e){
                    // Tokens that fail to decode or are not valid code points are removed.
                    retString = retString.replace("<%=" + group + "=%>", "");
                }
            }
        }
        catch (Exception e){
        }

        return retString;
    }

    public static int getViewInset(View view) {
        if (Build.VERSION.SDK_INT >= 21 && view != null) {
            try {
                // Reads hidden View fields by reflection. Any failure, API below 21 or a null view
                // gives 0.
                Field mAttachInfoField = View.class.getDeclaredField("mAttachInfo");
                mAttachInfoField.setAccessible(true);
                Object mAttachInfo = mAttachInfoField.get(view);
                if (mAttachInfo != null) {
                    Field mStableInsetsField = mAttachInfo.getClass().getDeclaredField("mStableInsets");
                    mStableInsetsField.setAccessible(true);
                    Rect insets = (Rect) mStableInsetsField.get(mAttachInfo);
                    return insets.bottom;
                }
            } catch (Exception e) {

            }
        }
        return 0;
    }
}
