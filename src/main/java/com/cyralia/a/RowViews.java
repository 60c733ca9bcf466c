/*
 * Builds or reuses a TextView row with 12dp padding, 16sp text and the keyboard's bold or regular
 * typeface.
 */
package com.cyralia.a;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.cyralia.imobilekey.KeyboardIME;

/**
 * The one-line rows of the keyboard's lists, in the keyboard's fonts.
 */
final class RowViews {

    /**
     * Only static methods, so no instances are made.
     */
    private RowViews() {
    }

    static TextView row(Context context, View convertView, String text, boolean bold) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        KeyboardIME ime = KeyboardIME.getInstance();
        // With no keyboard instance or no typeface, setTypeface is skipped, so a reused row keeps
        // whatever face it had before.
        Typeface face = ime == null ? null : (bold ? ime.getBoldTypeface() : ime.getRegularTypeface());
        if (face != null) {
            tv.setTypeface(face);
        }
        tv.setText(text);
        return tv;
    }
}
