/*
 * Fades the whole container between full and 40% opacity, back and forth without end, until it is
 * stopped. Start and stop share the one animator field, and it also says whether a pulse is
 * running.
 */
package com.ralnotec.sdk.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A placeholder container that pulses its content's alpha while data loads. */
public class ShimmerLayout extends FrameLayout {
    private ValueAnimator animator;

    public ShimmerLayout(Context context) {
        this(context, null);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmerAnimation() {
        // A second start while a pulse runs does nothing, so two animators never fight over the
        // alpha.
        if (animator != null) return;
        // The alpha falls from 1 to 0.4 in 800 ms and then, in reverse mode, climbs back, so one
        // full pulse takes 1.6 s.
        animator = ValueAnimator.ofFloat(1f, 0.4f);
        animator.setDuration(800);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> setAlpha((Float) a.getAnimatedValue()));
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator == null) return;
        animator.cancel();
        // Clearing the field lets a later start build a fresh animator; alpha goes back to 1
        // because cancel leaves the view at whatever faded value it had reached.
        animator = null;
        setAlpha(1f);
    }
}
