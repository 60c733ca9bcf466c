/*
 * Animates a ProgressBar from a start value to an end value by setting its progress on each
 * animation frame.
 */
package com.Talrolio.widgets;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressAnimation extends Animation {
    private float startValue;
    private ProgressBar progressBar;
    private float endValue;

    public ProgressAnimation(ProgressBar progressBar,
                             float startValue,
                             float endValue) {
        this.progressBar = progressBar;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    @Override
    protected void applyTransformation(float f, Transformation transformation) {
        super.applyTransformation(f, transformation);
        // f is the interpolated time from 0 to 1. For example, from 20 to 80 at f 0.5 gives 50,
        // and the int cast truncates, so 50.9 becomes 50.
        float value = startValue + (endValue - startValue) * f;
        progressBar.setProgress((int) value);
    }
}
