/*
 * Binds the unified_bubble_content_view layout, which is inflated directly into a caller-supplied
 * parent, so the binding's root is that parent. bind looks up nine views by id in a fixed order:
 * four Barriers, a LinearLayout, two ViewStubs, an ImageView and a third ViewStub. Any lookup that
 * returns null aborts with the resource name of that id, and the binding is built only when all
 * nine were found.
 */
package com.welrolix.convesationui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.viewbinding.ViewBinding;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import com.welrolix.convesationui.R;

public final class UnifiedBubbleContentViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Barrier is a ConstraintLayout helper, so these four take effect only when the views they
   * reference sit inside a ConstraintLayout.
   */
  @NonNull
  public final Barrier barrierBubbleBottom;

  @NonNull
  public final Barrier barrierIconBottom;

  @NonNull
  public final Barrier barrierIconEnd;

  @NonNull
  public final Barrier barrierIconStart;

  @NonNull
  public final LinearLayout ceBubbleBack;

  /**
   * The three ViewStub fields keep the stub objects found at bind time; once a stub is inflated,
   * ViewStub removes itself from the tree, so the field then refers to a view no longer in the
   * hierarchy.
   */
  @NonNull
  public final ViewStub ceBubbleDetailsStub;

  @NonNull
  public final ViewStub ceBubbleExtraStub;

  @NonNull
  public final ImageView ceBubbleIcon;

  @NonNull
  public final ViewStub ceBubbleTextStub;

  private UnifiedBubbleContentViewBinding(@NonNull View rootView,
      @NonNull Barrier barrierBubbleBottom, @NonNull Barrier barrierIconBottom,
      @NonNull Barrier barrierIconEnd, @NonNull Barrier barrierIconStart,
      @NonNull LinearLayout ceBubbleBack, @NonNull ViewStub ceBubbleDetailsStub,
      @NonNull ViewStub ceBubbleExtraStub, @NonNull ImageView ceBubbleIcon,
      @NonNull ViewStub ceBubbleTextStub) {
    this.rootView = rootView;
    this.barrierBubbleBottom = barrierBubbleBottom;
    this.barrierIconBottom = barrierIconBottom;
    this.barrierIconEnd = barrierIconEnd;
    this.barrierIconStart = barrierIconStart;
    this.ceBubbleBack = ceBubbleBack;
    this.ceBubbleDetailsStub = ceBubbleDetailsStub;
    this.ceBubbleExtraStub = ceBubbleExtraStub;
    this.ceBubbleIcon = ceBubbleIcon;
    this.ceBubbleTextStub = ceBubbleTextStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedBubbleContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must exist because the layout's views are attached to it and then looked up from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the views to parent and returns parent, so the return value is not
    // needed and bind searches parent.
    inflater.inflate(R.layout.unified_bubble_content_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UnifiedBubbleContentViewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Each step assigns id before searching, so a break leaves id naming the lookup that failed.
    missingId: {
      id = R.id.barrier_bubble_bottom;
      Barrier barrierBubbleBottom = rootView.findViewById(id);
      if (barrierBubbleBottom == null) {
        break missingId;
      }

      id = R.id.barrier_icon_bottom;
      Barrier barrierIconBottom = rootView.findViewById(id);
      if (barrierIconBottom == null) {
        break missingId;
      }

      id = R.id.barrier_icon_end;
      Barrier barrierIconEnd = rootView.findViewById(id);
      if (barrierIconEnd == null) {
        break missingId;
      }

      id = R.id.barrier_icon_start;
      Barrier barrierIconStart = rootView.findViewById(id);
      if (barrierIconStart == null) {
        break missingId;
      }

      id = R.id.ce_bubble_back;
      LinearLayout ceBubbleBack = rootView.findViewById(id);
      if (ceBubbleBack == null) {
        break missingId;
      }

      id = R.id.ce_bubble_details_stub;
      ViewStub ceBubbleDetailsStub = rootView.findViewById(id);
      if (ceBubbleDetailsStub == null) {
        break missingId;
      }

      id = R.id.ce_bubble_extra_stub;
      ViewStub ceBubbleExtraStub = rootView.findViewById(id);
      if (ceBubbleExtraStub == null) {
        break missingId;
      }

      id = R.id.ce_bubble_icon;
      ImageView ceBubbleIcon = rootView.findViewById(id);
      if (ceBubbleIcon == null) {
        break missingId;
      }

      // bind should run before any stub is inflated, because an inflated ViewStub leaves the tree
      // and its id lookup then no longer yields a ViewStub.
      id = R.id.ce_bubble_text_stub;
      ViewStub ceBubbleTextStub = rootView.findViewById(id);
      if (ceBubbleTextStub == null) {
        break missingId;
      }

      return new UnifiedBubbleContentViewBinding(rootView, barrierBubbleBottom, barrierIconBottom,
          barrierIconEnd, barrierIconStart, ceBubbleBack, ceBubbleDetailsStub, ceBubbleExtraStub,
          ceBubbleIcon, ceBubbleTextStub);
    }
    // For example, if only ce_bubble_icon is absent, the first seven lookups pass, id holds
    // R.id.ce_bubble_icon at the break, and the message ends with that id's resource name;
    // ce_bubble_text_stub is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
