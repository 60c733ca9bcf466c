package com.velviria.icici.bank.imobile.utils;

import android.content.Context;
import android.graphics.text.LineBreaker;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

/** The disclaimer's closing paragraph: a text view that can justify its text. */
public class TextViewEx extends TextView {

    public TextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the text, justified (inter-word) when asked, left-aligned otherwise. */
    public void setContentText(String text, boolean justify) {
        setText(text);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(justify ? LineBreaker.JUSTIFICATION_MODE_INTER_WORD : LineBreaker.JUSTIFICATION_MODE_NONE);
        }
    }
}
