/*
 * Extends the AppCompat text view with a constructor that reads the R.styleable.font entries from
 * its XML attributes, with Typeface.NORMAL as the fallback value for both font entries.
 */
package com.cyralia.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.velviria.icici.bank.imobile.R;

public class CustomTextView extends AppCompatTextView {

    private int defaultFontStyle = Typeface.NORMAL;
    public CustomTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs, 0);
    }


    private void applyAttributes(final AttributeSet attrs, final int defStyle) {
        // defStyle is 0 from the only constructor, so values come from the XML attributes or the
        // theme; the TypedArray must be recycled once reading ends.
        final TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.font,
                defStyle,   // default style
                0);
        // font attributes are read but not applied
        array.getInt(R.styleable.font_font_face, defaultFontStyle);
        array.getInt(R.styleable.font_font_style, defaultFontStyle);

        array.recycle();
    }
}
