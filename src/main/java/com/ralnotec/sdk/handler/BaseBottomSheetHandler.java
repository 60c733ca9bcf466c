/*
 * Base for a handler that drives one bottom sheet view. The constructor wraps the view in a
 * BottomSheetBehavior, asks for the hidden state and registers a state callback. isVisible is set
 * at once by openBottomSheet and hideBottomSheet, and set again by the callback when the sheet
 * settles expanded or hidden, which also reports the current tag to Callback. Subclasses fill the
 * view in populateDataOnBSView, which openBottomSheet(T) runs before expanding.
 */
package com.ralnotec.sdk.handler;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class BaseBottomSheetHandler {

    protected BottomSheetBehavior<View> bottomSheetBehavior;

    protected boolean isVisible;

    protected Callback callback;

    public interface Callback {
        void onGenericBSExpended(String tag);

        void onGenericBSHidden(String tag);
    }

    protected String tag;

    protected abstract <T> void populateDataOnBSView(T data);

    public BaseBottomSheetHandler(Callback callback, View bottomSheetView, String tag) {
        this.callback = callback;
        // The state callback reads tag each time it fires, so a later setTag changes what Callback
        // receives.
        this.tag = tag;
        setupBehavior(bottomSheetView);
    }

    private void setupBehavior(View bottomSheetView) {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        setupCallback();
    }

    public String getTag() {
        return tag;
    }

    public void hideBottomSheet() {
        isVisible = false;
        // Hideable is turned back on first because openBottomSheet turns it off, and a sheet that
        // is not hideable does not accept STATE_HIDDEN.
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void openBottomSheet() {
        isVisible = true;
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setHideable(false);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    private void setupCallback() {
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Collapsed, dragging and settling states leave isVisible and Callback untouched.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    isVisible = false;
                    callback.onGenericBSHidden(tag);
                } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    isVisible = true;
                    callback.onGenericBSExpended(tag);
                }
            }
        });
    }

    public <T> void openBottomSheet(T data) {
        populateDataOnBSView(data);
        openBottomSheet();
    }
}
