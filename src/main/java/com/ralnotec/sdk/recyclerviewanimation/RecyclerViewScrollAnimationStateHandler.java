/*
 * Turns a RecyclerView's scroll events into show and hide calls on a ScrollAnimationListener for a
 * bottom view. The constructor registers the scroll listener at once, so tracking starts as soon
 * as the handler is built. Scrolling down hides the view, and scrolling up or coming to rest shows
 * it. bottomViewState remembers the last call so that a show is not repeated.
 */
package com.ralnotec.sdk.recyclerviewanimation;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewScrollAnimationStateHandler {

    private boolean isDragging = false;
    private ScrollAnimationListener listener;
    private RecyclerView recyclerView;
    /**
     * 0 means the view was last shown and 1 means it was hidden; because it starts at 0, the first
     * upward scroll or idle state does not call showBottomView.
     */
    private int bottomViewState = 0;

    public RecyclerViewScrollAnimationStateHandler(RecyclerView recyclerView, ScrollAnimationListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        attachScrollListener();
    }

    private void attachScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        isDragging = false;
                        showBottomViewIfNeeded();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:

                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        isDragging = true;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of 0 counts as scrolling up, so it can trigger a show.
                boolean isScrollingUp = dy <= 0;
                if (isScrollingUp) {
                    showBottomViewIfNeeded();
                } else {
                    hideBottomViewIfNeeded();
                }
            }
        });
    }

    private void hideBottomViewIfNeeded() {
        // Hides when the state is not 1, and also on every downward scroll while no drag is in
        // progress, such as while settling, even if the view is already hidden.
        if (bottomViewState != 1 || !isDragging) {
            listener.hideBottomView();
            bottomViewState = 1;
        }
    }

    private void showBottomViewIfNeeded() {
        if (bottomViewState != 0) {
            listener.showBottomView();
            bottomViewState = 0;
        }
    }

}
