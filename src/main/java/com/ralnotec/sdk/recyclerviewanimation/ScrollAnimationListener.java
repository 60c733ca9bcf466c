package com.ralnotec.sdk.recyclerviewanimation;

/**
 * Told by RecyclerViewScrollAnimationStateHandler when the bottom view should hide (scrolling down)
 * or show again (scrolling up or at rest).
 */
public interface ScrollAnimationListener {
    void hideBottomView();

    void showBottomView();
}
