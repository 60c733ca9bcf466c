/*
 * Binds the unified_bubble_bottom_statusbar layout, whose root is a BottomStatusbarView exposed
 * both as getRoot and as ceBubbleBottomStatusbar; the two refer to one object. inflate builds the
 * view, optionally adds it to parent, and hands it to bind, which only null-checks and casts it.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welrolix.convesationui.R;
import com.welrolix.convesationui.views.BottomStatusbarView;

public final class UnifiedBubbleBottomStatusbarBinding implements ViewBinding {
  @NonNull
  private final BottomStatusbarView rootView;

  @NonNull
  public final BottomStatusbarView ceBubbleBottomStatusbar;

  private UnifiedBubbleBottomStatusbarBinding(@NonNull BottomStatusbarView rootView,
      @NonNull BottomStatusbarView ceBubbleBottomStatusbar) {
    this.rootView = rootView;
    this.ceBubbleBottomStatusbar = ceBubbleBottomStatusbar;
  }

  @Override
  @NonNull
  public BottomStatusbarView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedBubbleBottomStatusbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnifiedBubbleBottomStatusbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit false keeps the inflater from attaching, so this method gets back the inflated
    // view instead of parent.
    View root = inflater.inflate(R.layout.unified_bubble_bottom_statusbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedBubbleBottomStatusbarBinding bind(@NonNull View rootView) {
    // Checked before the cast so that a null argument fails with the parameter name as its
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root class other than BottomStatusbarView fails this cast with ClassCastException.
    BottomStatusbarView ceBubbleBottomStatusbar = (BottomStatusbarView) rootView;

    return new UnifiedBubbleBottomStatusbarBinding((BottomStatusbarView) rootView, ceBubbleBottomStatusbar);
  }
}
