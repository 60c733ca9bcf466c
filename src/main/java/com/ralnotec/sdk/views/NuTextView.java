/*
 * AppCompat text view whose attribute-set constructors read the typeface attribute from the
 * NuTextView styleable. The value read is not applied, so the view keeps its inherited font.
 */
package com.ralnotec.sdk.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralnotec.sdk.R;

public class NuTextView extends AppCompatTextView {

    public NuTextView(Context context) {
        super(context);
    }

    public NuTextView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context, attr);
    }

    public NuTextView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init(context, attr);
    }

    private void init(Context context, AttributeSet attr) {
        TypedArray attrValues = context.obtainStyledAttributes(attr,
                R.styleable.NuTextView);
        attrValues.getString(R.styleable.NuTextView_typeface);

        // Recycling returns the TypedArray to the framework's pool after reading.
        attrValues.recycle();
    }
}
