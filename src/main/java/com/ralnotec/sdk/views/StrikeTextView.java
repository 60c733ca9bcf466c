package com.ralnotec.sdk.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

/** A text drawn struck through (a price before its discount). */
public class StrikeTextView extends NuTextView {
    public StrikeTextView(Context context) { this(context, null); }

    public StrikeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
