// Stand-in for the app's shrunk copy of the Material RangeBar library (com.appyvet:materialrangebar): a bar of ticks
// from tickStart to tickEnd in tickInterval steps with a left and a right pin; only the members the hotel filters call
// (a(...) = onTouchStarted, b(...) = onTouchEnded, w(l, r) = setRangePinsByValue, m() = isRangeBar).
package com.appyvet.materialrangebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RangeBar extends View {
    public interface OnRangeBarChangeListener {
        void a(RangeBar rangeBar);

        void b(RangeBar rangeBar);

        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue,
                                   String rightPinValue);
    }

    public interface PinTextFormatter {
        String getText(String value);
    }

    private float tickStart = 0, tickEnd = 5, tickInterval = 1;
    private int leftIndex = 0, rightIndex;
    private boolean isRangeBar = true, drawTicks = true;
    private OnRangeBarChangeListener listener;
    private PinTextFormatter formatter = value -> value;

    public RangeBar(Context context) { this(context, null); }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightIndex = tickCount() - 1;
    }

    private int tickCount() { return (int) ((tickEnd - tickStart) / tickInterval) + 1; }

    private void clamp() {
        int last = tickCount() - 1;
        leftIndex = Math.max(0, Math.min(leftIndex, last));
        rightIndex = Math.max(leftIndex, Math.min(rightIndex, last));
    }

    public void setTickStart(float v) { tickStart = v; clamp(); }

    public void setTickEnd(float v) { tickEnd = v; rightIndex = tickCount() - 1; clamp(); }

    public void setTickInterval(float v) { tickInterval = v; rightIndex = tickCount() - 1; clamp(); }

    public void setDrawTicks(boolean draw) { drawTicks = draw; }

    public void setRangeBarEnabled(boolean enabled) { isRangeBar = enabled; }

    public boolean m() { return isRangeBar; }

    public void setPinTextFormatter(PinTextFormatter f) { formatter = f; }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener l) { listener = l; }

    /** Places the pins on the ticks nearest to the two values and reports the change. */
    public void w(float left, float right) {
        leftIndex = Math.round((left - tickStart) / tickInterval);
        rightIndex = Math.round((right - tickStart) / tickInterval);
        clamp();
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, getLeftPinValue(), getRightPinValue());
        }
    }

    private String value(int index) {
        float v = tickStart + index * tickInterval;
        String s = v == (long) v ? String.valueOf((long) v) : String.valueOf(v);
        return formatter.getText(s);
    }

    public String getLeftPinValue() { return value(leftIndex); }

    public String getRightPinValue() { return value(rightIndex); }
}
