// Stand-in for the dotsloader library's TashieLoader (com.agrawalsuneet.androidlibs:dotsloader is not
// served): a row of three round dots, shown and hidden like any view; the dots' animation is left out.
package com.agrawalsuneet.dotsloader.loaders;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class TashieLoader extends LinearLayout {
    public TashieLoader(Context context) {
        this(context, null);
    }

    public TashieLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < 3; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.rgb(33, 150, 243));
            View view = new View(context);
            view.setBackground(dot);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(view, params);
        }
    }
}
