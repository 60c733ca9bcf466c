/*
 * Turns raw touches on a RecyclerView into item click and long-click callbacks for the child view
 * under the finger. A GestureDetector is fed each intercepted event, and its single-tap result
 * decides whether onInterceptTouchEvent reports a click and consumes the event. Long presses are
 * reported from inside the detector's own callback. Both paths find the child at the event
 * coordinates and pass its adapter position. Neither fires when no child is under the touch or no
 * listener is set.
 */
package com.prirarex.list;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener listener;
    GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, final RecyclerView rv, OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent return true on the finger-up of
                // a tap, which onInterceptTouchEvent treats as a click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a child
                // that has no adapter position, and that value is passed on unchanged.
                final View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && RecyclerTouchListener.this.listener != null) {
                    RecyclerTouchListener.this.listener.onItemLongClick(child, rv.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        final View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The detector is only fed when a child is under the touch and a listener is set, so
        // touches over empty space never reach it.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            this.listener.onItemClick(child, rv.getChildAdapterPosition(child));
            // Returning true intercepts the gesture, so later events go to this listener's empty
            // onTouchEvent instead of the child view.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
