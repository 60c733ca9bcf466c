/*
 * A LinearLayout that draws its own dividers between, before and after children and can size
 * weighted children to the largest child; the divider, measureWithLargestChild, showDividers and
 * dividerPadding attributes are read from XML. While measuring, measureChildWithMargins writes the
 * divider's thickness into a child's leading or trailing margin wherever hasDividerAt says a
 * divider belongs, which reserves the gap. onDraw later paints each divider into that gap, at the
 * child's edge minus its margin. setDividerDrawable caches the drawable's intrinsic size, which
 * the measuring and painting code reads.
 */
package com.linearlistview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class DividerLinearLayout extends LinearLayout {
  /**
   * The constructor reads these by index, so the order matters: 0 divider, 1
   * measureWithLargestChild, 2 showDividers, 3 dividerPadding.
   */
  private static final int[] ATTRS = new int[] {
    android.R.attr.divider,
    android.R.attr.measureWithLargestChild,
    android.R.attr.showDividers,
    android.R.attr.dividerPadding,
  };

  /**
   * API level 11; picks between setBounds and clipping when the divider is a ColorDrawable.
   */
  private static final boolean HONEYCOMB_OR_LATER = android.os.Build.VERSION.SDK_INT >= 11;

  private Drawable divider;
  /**
   * Set by setDividerDrawable; together with HONEYCOMB_OR_LATER it picks the clip-based painting
   * path.
   */
  private boolean dividerIsColor;
  /**
   * The divider's intrinsic width, or 0 with no divider; horizontal layouts use it both as the
   * reserved gap and as the strip thickness.
   */
  protected int dividerWidth;
  protected int dividerHeight;
  /**
   * Bit mask of LinearLayout's SHOW_DIVIDER_BEGINNING, MIDDLE and END flags; it is
   * SHOW_DIVIDER_NONE unless the XML sets it.
   */
  private int showDividers;
  private int dividerPadding;
  private boolean measureWithLargestChild;

  //-----------------------------------------------------------------
  // Constructors
  //-----------------------------------------------------------------
  public DividerLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);

    TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
    // Goes through setDividerDrawable so the cached size, the colour flag and willNotDraw are all
    // set from the one drawable.
    setDividerDrawable(a.getDrawable(0));
    showDividers = a.getInt(2, SHOW_DIVIDER_NONE);
    dividerPadding = a.getDimensionPixelSize(3, 0);
    measureWithLargestChild = a.getBoolean(1, false);
    // The TypedArray from obtainStyledAttributes must be recycled once all four values have been
    // read.
    a.recycle();
  }

  //-----------------------------------------------------------------
  // Methods
  //-----------------------------------------------------------------
  private void measureHorizontalLargest() {
    // The first loop takes the widest measured child, counting GONE children too; the second loop
    // sums the widths. Example: two weighted children of widths 40 and 60, no margins, padding 8
    // and 8, give 60 + 60 + 16 = 136.
    final int count = getChildCount();
    int largest = 0;
    for (int i = 0; i < count; i++) {
      final View child = getChildAt(i);
      largest = Math.max(child.getMeasuredWidth(), largest);
    }
    int desiredWidth = 0;
    for (int i = 0; i < count; i++) {
      final View child = getChildAt(i);
      if (child != null && child.getVisibility() != GONE) { // normal item
        LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
        // Weighted children are stretched to the largest child's width.
        if (layoutParams.weight > 0) {
          // Re-measures the weighted child at exactly the largest width and keeps the height from
          // the superclass pass.
          child.measure(
              MeasureSpec.makeMeasureSpec(largest, MeasureSpec.EXACTLY),
              MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY));
          desiredWidth += largest;
        } else {
          // Account for the views.
          desiredWidth += child.getMeasuredWidth();
        }
        // Account for the margins.
        desiredWidth += layoutParams.leftMargin + layoutParams.rightMargin;
      }
    }
    // Account for the paddings.
    desiredWidth += getPaddingLeft() + getPaddingRight();
    int height = getMeasuredHeight();

    // Replaces the width set by super.onMeasure and keeps its height.
    setMeasuredDimension(desiredWidth, height);
  }

  /**
   * Mirror of measureHorizontalLargest along the vertical axis: weighted children are re-measured
   * to the tallest height and only the height is replaced.
   */
  private void measureVerticalLargest() {
    final int count = getChildCount();
    int largest = 0;
    for (int i = 0; i < count; i++) {
      final View child = getChildAt(i);
      largest = Math.max(child.getMeasuredHeight(), largest);
    }
    int desiredHeight = 0;
    for (int i = 0; i < count; i++) {
      final View child = getChildAt(i);
      if (child != null && child.getVisibility() != GONE) { // normal item
        LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
        // Weighted children are stretched to the largest child's height.
        if (layoutParams.weight > 0) {
          child.measure(
              MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
              MeasureSpec.makeMeasureSpec(largest, MeasureSpec.EXACTLY));
          desiredHeight += largest;
        } else {
          // Account for the views.
          desiredHeight += child.getMeasuredHeight();
        }
        // Account for the margins.
        desiredHeight += layoutParams.topMargin + layoutParams.bottomMargin;
      }
    }
    // Account for the paddings.
    desiredHeight += getPaddingTop() + getPaddingBottom();
    int width = getMeasuredWidth();

    setMeasuredDimension(width, desiredHeight);
  }

  /**
   * For horizontal orientation: the dividers are vertical strips, one before each visible child
   * that hasDividerAt accepts, plus one at the end.
   */
  void paintHorizontalDividers(Canvas canvas) {
    final int count = getChildCount();
    for (int i = 0; i < count; i++) {
      final View child = getChildAt(i);
      if (child != null && child.getVisibility() != GONE) {
        if (hasDividerAt(i)) {
          final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
          // The child's leftMargin equals dividerWidth, so this is the start of the reserved gap.
          // Example: left 120 and margin 2 draw the strip from 118 to 120.
          final int position = child.getLeft() - lp.leftMargin;
          paintVerticalDivider(canvas, position);
        }
      }
    }
    // Asking for index count tests the end flag. With no children count is 0, so the beginning
    // flag is tested; getChildAt(-1) returns null, and the divider goes against the right padding.
    if (hasDividerAt(count)) {
      final View lastChild = getChildAt(count - 1);
      int position;
      if (lastChild == null) {
        position = getWidth() - getPaddingRight() - dividerWidth;
      } else {
        // The last child's right edge is where the trailing margin that measureChildWithMargins
        // reserved begins.
        position = lastChild.getRight();
      }
      paintVerticalDivider(canvas, position);
    }
  }

  /**
   * For vertical orientation: the same walk as paintHorizontalDividers, using tops, bottoms and
   * horizontal strips.
   */
  void paintVerticalDividers(Canvas canvas) {
    final int count = getChildCount();
    for (int i = 0; i < count; i++) {
      final View child = getChildAt(i);
      if (child != null && child.getVisibility() != GONE) {
        if (hasDividerAt(i)) {
          final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
          final int position = child.getTop() - lp.topMargin;
          paintHorizontalDivider(canvas, position);
        }
      }
    }
    if (hasDividerAt(count)) {
      final View lastChild = getChildAt(count - 1);
      int position;
      if (lastChild == null) {
        position = getHeight() - getPaddingBottom() - dividerHeight;
      } else {
        position = lastChild.getBottom();
      }
      paintHorizontalDivider(canvas, position);
    }
  }

  /**
   * Spans the width inside the padding and dividerPadding, from top down by dividerHeight.
   */
  void paintHorizontalDivider(Canvas canvas, int top) {
    if (!dividerIsColor || HONEYCOMB_OR_LATER) {
      divider.setBounds(
          getPaddingLeft() + dividerPadding,
          top,
          getWidth() - getPaddingRight() - dividerPadding,
          top + dividerHeight);
      divider.draw(canvas);
    } else {
      // Before API 11 a ColorDrawable is drawn under a clip rectangle instead of new bounds; save
      // and restore undo the clip.
      canvas.save();
      canvas.clipRect(
          getPaddingLeft() + dividerPadding,
          top,
          getWidth() - getPaddingRight() - dividerPadding,
          top + dividerHeight);
      divider.draw(canvas);
      canvas.restore();
    }
  }

  /**
   * Spans the height inside the padding and dividerPadding, from left across by dividerWidth.
   */
  void paintVerticalDivider(Canvas canvas, int left) {
    if (!dividerIsColor || HONEYCOMB_OR_LATER) {
      divider.setBounds(left,
          getPaddingTop() + dividerPadding,
          left + dividerWidth,
          getHeight() - getPaddingBottom() - dividerPadding);
      divider.draw(canvas);
    } else {
      canvas.save();
      canvas.clipRect(left,
          getPaddingTop() + dividerPadding,
          left + dividerWidth,
          getHeight() - getPaddingBottom() - dividerPadding);
      divider.draw(canvas);
      canvas.restore();
    }
  }

  /**
   * Index 0 tests the beginning flag and index equal to the child count tests the end flag. Any
   * other index needs the middle flag and at least one earlier child that is not GONE. Example:
   * GONE A followed by B gives B no middle divider.
   */
  protected boolean hasDividerAt(int childIndex) {
    if (childIndex == 0) {
      return (showDividers & SHOW_DIVIDER_BEGINNING) != 0;
    } else if (childIndex == getChildCount()) {
      return (showDividers & SHOW_DIVIDER_END) != 0;
    } else if ((showDividers & SHOW_DIVIDER_MIDDLE) != 0) {
      boolean hasVisibleViewBefore = false;
      for (int i = childIndex - 1; i >= 0; i--) {
        if (getChildAt(i).getVisibility() != GONE) {
            hasVisibleViewBefore = true;
            break;
        }
      }
      return hasVisibleViewBefore;
    } else {
      return false;
    }
  }

  @Override
  public int getDividerPadding() {
    return dividerPadding;
  }

  @Override
  public int getDividerWidth() {
    return dividerWidth;
  }

  @Override
  public int getShowDividers() {
    return showDividers;
  }

  @Override
  public boolean isMeasureWithLargestChildEnabled() {
    return measureWithLargestChild;
  }

  @Override
  protected void measureChildWithMargins(View child,
      int parentWidthMeasureSpec,
      int widthUsed,
      int parentHeightMeasureSpec,
      int heightUsed) {
    // The divider thickness overwrites the child's own leading or trailing margin in its
    // LayoutParams.
    int index = indexOfChild(child);
    final int orientation = getOrientation();
    final LayoutParams params = (LayoutParams) child.getLayoutParams();
    if (hasDividerAt(index)) {
      if (orientation == VERTICAL) {
        params.topMargin = dividerHeight;
      } else {
        params.leftMargin = dividerWidth;
      }
    }

    final int count = getChildCount();
    // The last child also gets a trailing gap when the end flag is set.
    if (index == count - 1 && hasDividerAt(count)) {
      if (orientation == VERTICAL) {
        params.bottomMargin = dividerHeight;
      } else {
        params.rightMargin = dividerWidth;
      }
    }

    // The superclass then measures with these margins, so the gaps count in the layout size.
    super.measureChildWithMargins(child,
        parentWidthMeasureSpec,
        widthUsed,
        parentHeightMeasureSpec,
        heightUsed);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // Dividers are painted first, then the superclass draws.
    if (divider != null) {
      if (getOrientation() == VERTICAL) {
        paintVerticalDividers(canvas);
      } else {
        paintHorizontalDividers(canvas);
      }
    }
    super.onDraw(canvas);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The superclass measures first, so the largest-child passes can read each child's measured
    // size.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (measureWithLargestChild) {
      switch (getOrientation()) {
        case HORIZONTAL:
          measureHorizontalLargest();
          break;
        case VERTICAL:
          measureVerticalLargest();
          break;
      }
    }
  }

  @Override
  public void setDividerDrawable(Drawable divider) {
    // Passing the current drawable returns before any layout request.
    if (divider == this.divider) {
      return;
    }
    this.divider = divider;
    dividerIsColor = divider instanceof ColorDrawable;
    if (divider != null) {
      dividerWidth = divider.getIntrinsicWidth();
      dividerHeight = divider.getIntrinsicHeight();
    } else {
      dividerWidth = 0;
      dividerHeight = 0;
    }
    // setWillNotDraw(false) is needed for onDraw to be called whenever a divider exists.
    setWillNotDraw(divider == null);
    requestLayout();
  }

  @Override
  public void setDividerPadding(int padding) {
    // Does not request a layout or a redraw; the new padding is used at the next draw.
    dividerPadding = padding;
  }

  @Override
  public void setMeasureWithLargestChildEnabled(boolean enabled) {
    measureWithLargestChild = enabled;
  }

  @Override
  public void setShowDividers(int showDividers) {
    // Margins depend on these flags, so a change requests both a layout and a redraw.
    if (showDividers != this.showDividers) {
      requestLayout();
      invalidate();
    }
    this.showDividers = showDividers;
  }
}
