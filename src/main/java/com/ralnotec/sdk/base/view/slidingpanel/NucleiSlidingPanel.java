/*
 * A sliding-up panel that starts at 32% of the display height and snaps between its collapsed and
 * expanded states. It passes slide and state events to one Listener given through attach. init
 * registers a slide listener and a touch listener on the superclass. Touches can be blocked with
 * disableTouch, and blocked touches are reported to the Listener. Call attach before the panel
 * slides or is touched while disabled, because every Listener call is made without a null check.
 */
package com.ralnotec.sdk.base.view.slidingpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.ralnotec.sdk.utilities.Logger;

import j.d.c0.a;

public class NucleiSlidingPanel extends SlidingUpPanelLayout {
    private static String TAG = NucleiSlidingPanel.class.getSimpleName();

    public interface Listener {
        void onPanelCollapsed();
        void onPanelExpended();
        void onPanelAboutToCollapse();
        void onPanelAboutToExpand();
        void onPanelTouchedWhenDisabled();
    }

    /**
     * Default height as a fraction of the display height: on a 2000 px display,
     * defaultPanelHeightPx is (int)(2000 * 0.32) = 640.
     */
    private final float DEFAULT_PANEL_RATIO = 0.32f;

    /**
     * Full display height in pixels, read once in init from DisplayMetrics rather than from this
     * view's measured size.
     */
    private int visibleHeightPx;
    private int defaultPanelHeightPx;
    private DisplayMetrics displayMetrics;

    private Listener listener;

    private boolean isTouchEnabled = true;
    /**
     * The last height set through setPanelHeightNInvalidate. It is 0 until setDefaultHeight or
     * setPanelHeightInPx runs.
     */
    private int currentHeight;

    public NucleiSlidingPanel(Context context) {
        super(context);
        init(context);
    }
    public NucleiSlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public NucleiSlidingPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * On finger release this re-applies the current state: an expanded panel is expanded again and
     * any other panel is collapsed. It returns false for every action, so this listener consumes
     * nothing.
     */
    private boolean handleTouchToggle(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
                if(isExpanded()) {
                    expandPane();
                } else {
                    collapsePane();
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Fraction of the display height left above a panel of the given height: with visibleHeightPx
     * 2000 and height 640, (2000 - 640) / 2000 = 0.68.
     */
    private float getOffsetForHeight(float height) {
        return (float) (visibleHeightPx - height)/visibleHeightPx;
    }

    private void init(Context context) {
        this.setSlidingEnabled(true);
        this.setEnabled(true);

        displayMetrics = getContext().getResources().getDisplayMetrics();
        visibleHeightPx = displayMetrics.heightPixels;
        defaultPanelHeightPx = (int) (visibleHeightPx* DEFAULT_PANEL_RATIO);

        panelSlideListener();
        panelTouchListener();
    }

    /**
     * Offsets outside 0..1 are ignored. An expanded panel whose offset drops below 0.7 is
     * collapsed, and a collapsed panel whose offset rises above 0.5 is expanded.
     */
    private void onSlidingOffsetAvailable(float offset) {
        Logger.log("sliding panel offset :"+offset);
        double percentage = offset;
        if(percentage>=0 && percentage<=1) {
            if(isExpanded() && percentage<0.7) {
                collapsePane();
            } else if (isCollapsed() && percentage>0.5) {
                expandPane();
            }
            // These fire on every slide event inside the outer bands (above 0.9 or below 0.1), not
            // just once per gesture.
            if(percentage>0.9) {
                listener.onPanelAboutToCollapse();
            } else if(percentage<0.1) {
                listener.onPanelAboutToExpand();
            }
        }
    }

    private void panelSlideListener() {
        this.setPanelSlideListener(new PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                onSlidingOffsetAvailable(slideOffset);
            }

            @Override
            public void onPanelCollapsed(View panel) {
                listener.onPanelCollapsed();
            }

            @Override
            public void onPanelExpanded(View panel) {
                listener.onPanelExpended();
            }

            // Anchored events are received but not forwarded to the Listener.
            @Override
            public void onPanelAnchored(View panel) {
            }
        });
    }

    private void panelTouchListener() {
        this.setOnTouchListener((v, event) -> handleTouchToggle(v,event));
    }

    /**
     * Records the height so getSlidingPanelCurrentHeight can report it, then applies it and
     * redraws.
     */
    private void setPanelHeightNInvalidate(int height) {
        currentHeight = height;
        super.setPanelHeight(height);
        super.invalidate();
    }

    public void attach(Listener listener, a disposable) {
        this.listener = listener;
    }

    /**
     * The return value tells the caller whether a collapse was requested.
     */
    public boolean collapseIfExpanded() {
        if(isExpanded()) {
            super.collapsePane();
            return true;
        } else {
            return false;
        }
    }

    /**
     * True means the back press was used to collapse the panel, so the caller should not handle it
     * any further.
     */
    public boolean consumeBackPress() {
        return collapseIfExpanded();
    }

    public void disableTouch() {
        this.isTouchEnabled = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While touch is disabled, each event goes to the Listener and is never passed to the
        // superclass, so the panel and its children do not react.
        if (isTouchEnabled) {
            return super.dispatchTouchEvent(ev);
        } else {
            listener.onPanelTouchedWhenDisabled();
            return false;
        }
    }

    public void enableTouch() {
        this.isTouchEnabled = true;
    }

    /**
     * Expands from any state other than expanded and reports whether it did.
     */
    public boolean expandIfCollpased() {
        if (!isExpanded()) {
            super.expandPane();
            return true;
        } else {
            return false;
        }
    }

    public int getSlidingPanelCurrentHeight() {
        return this.currentHeight;
    }

    public void setDefaultHeight() {
        Logger.log(TAG, "reset default panel height");
        setPanelHeightNInvalidate(defaultPanelHeightPx);
    }

    public void setPanelHeightInPx(int heightInPx) {
        setPanelHeightNInvalidate(heightInPx);
    }

}
