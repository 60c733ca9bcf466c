package com.ralnotec.archbase.base.utils;

import android.content.Context;
import android.graphics.Typeface;

/** The typefaces that the screens set on their toolbars: one instance per process. */
public class FontHelper {
    private static FontHelper instance;

    public final Typeface REGULAR;
    public final Typeface BOLD;

    private FontHelper(Context context) {
        REGULAR = Typeface.create("sans-serif", Typeface.NORMAL);
        BOLD = Typeface.create("sans-serif", Typeface.BOLD);
    }

    public static synchronized FontHelper getInstance(Context context) {
        if (instance == null) instance = new FontHelper(context.getApplicationContext());
        return instance;
    }
}
