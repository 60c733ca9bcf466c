/*
 * Sizes the pager's height to a single child when the parent allows a wrap-content (AT_MOST)
 * height, and otherwise measures like a plain ViewPager. The child at index mCurrentPagePosition
 * is measured with unlimited height, and that height goes to the superclass as an exact spec.
 * Callers call reMeasureCurrentPage after a page change so the next layout pass measures the new
 * child.
 */
package com.ralnotec.sdk.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ralnotec.sdk.utilities.Logger;

public class WrapContentViewPager extends ViewPager{

    private int mCurrentPagePosition = 0;

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        boolean wrapHeight = false;

        try {
            wrapHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST;

            if (wrapHeight) {

                View child = getChildAt(mCurrentPagePosition);
                if (child != null) {
                    // An unspecified height lets the child report its full natural height rather
                    // than one capped by the parent's limit.
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

                    int h = child.getMeasuredHeight();
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
                }

            }
        }
        catch (Exception e){
            Logger.logException(e);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    public void reMeasureCurrentPage(int position){
        mCurrentPagePosition = position;
        // requestLayout schedules a new onMeasure pass, which then reads the updated index.
        requestLayout();

    }

}
