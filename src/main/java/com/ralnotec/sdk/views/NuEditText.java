/*
 * AppCompat edit text that picks one of three shared static typefaces from its typeface XML
 * attribute. The fonts are read from the public static fields when a view is inflated, so those
 * fields must be assigned before any instance is created. The one-argument constructor applies no
 * typeface.
 */
package com.ralnotec.sdk.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.ralnotec.sdk.R;

public class NuEditText extends AppCompatEditText {

    public static final String LIGHT = "light";
    public static final String REGULAR = "regular";
    public static final String SEMIBOLD = "semibold";
    public static Typeface LIGHT_FONT;
    public static Typeface REGULAR_FONT;
    public static Typeface SEMIBOLD_FONT;

    public NuEditText(Context context) {
        super(context);
    }

    public NuEditText(Context context, AttributeSet attr) {
        super(context, attr);
        init(context, attr);
    }

    public NuEditText(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init(context, attr);
    }

    public NuEditText(Context context, AttributeSet attr, int defStyle, String typeface) {
        super(context, attr, defStyle);
        init(context, attr);
    }

    /**
     * The attribute comes from the NuTextView styleable. A null, empty or "regular" value sets
     * REGULAR_FONT, and "light" and "semibold" match ignoring case. Any other value, such as
     * "bold", sets nothing and keeps the inherited typeface.
     */
    private void init(Context context, AttributeSet attr) {
        TypedArray attrValues = context.obtainStyledAttributes(attr,
                R.styleable.NuTextView);
        String typeface = attrValues.getString(R.styleable.NuTextView_typeface);


        if (typeface != null && !typeface.isEmpty() && !typeface.equalsIgnoreCase(REGULAR)) {
            if (typeface.equalsIgnoreCase(LIGHT)) {
                setTypeface(LIGHT_FONT);
            } else if (typeface.equalsIgnoreCase(SEMIBOLD)) {
                setTypeface(SEMIBOLD_FONT);
            }
        } else {
            setTypeface(REGULAR_FONT);
        }
        // Released only after the string has been read; the TypedArray cannot be used after
        // recycle.
        attrValues.recycle();
    }
}
