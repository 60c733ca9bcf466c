package com.ralnotec.sdk.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** The SDK's full-width loading indicator: a progress wheel centred in its frame. */
public class NuProgressLoader extends FrameLayout {
    public NuProgressLoader(Context context) { this(context, null); }

    public NuProgressLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }
}
