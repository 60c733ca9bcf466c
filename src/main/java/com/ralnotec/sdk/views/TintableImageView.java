package com.ralnotec.sdk.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image that toggles between a plain and a selected (tinted) state, as the filter grid's items do. */
public class TintableImageView extends AppCompatImageView {
    private boolean state;

    public TintableImageView(Context context) { this(context, null); }

    public TintableImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public boolean getState() { return state; }

    public void setState(boolean state) {
        this.state = state;
        setSelected(state);
    }

    /** Flips the state. */
    public void updateState() { setState(!state); }
}
