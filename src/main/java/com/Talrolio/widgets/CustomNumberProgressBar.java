/*
 * Draws a horizontal progress bar, then writes the prefix followed by the text over it, at the
 * left padding and centred vertically.
 */
package com.Talrolio.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spending overview's category bar: a horizontal progress bar that writes its amount (prefix and
 * text) over the bar.
 */
public class CustomNumberProgressBar extends ProgressBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String prefix = "";
    private String mTextString = "";

    public CustomNumberProgressBar(Context context, AttributeSet attrs) {
        // This XML constructor is the only one. The horizontal style attribute makes the bar
        // horizontal, and the text size is 12sp converted to pixels.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
        invalidate();
    }

    public void setmTextString(String text) {
        this.mTextString = text;
        invalidate();
    }

    public String getText() {
        return prefix + mTextString;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar is drawn first so the text lies on top; subtracting half of ascent plus descent
        // centres the glyphs on the middle line.
        canvas.drawText(getText(), getPaddingLeft(), getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }
}
