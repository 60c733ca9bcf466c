/*
 * Exposes typed references to one image view and two text views, a title and a subtitle, from the
 * nu_layout_no_content_view layout; there are no variables to bind. The inflate overloads build
 * the views from that layout, and bind wraps a view already built from it. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. Every path then ends
 * in one ViewDataBinding call with this layout id.
 */
package com.ralnotec.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.ralnotec.sdk.R;

/**
 * Typed references to the views of the nu_layout_no_content_view layout, set once in the constructor.
 */
public abstract class NuLayoutNoContentViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgNoContent;

  @NonNull
  public final TextView txtNoContentTitle;

  @NonNull
  public final TextView txtNoContentSubTitle;

  /**
   * Called only by subclasses, with the three views already located; the three leading arguments
   * go unchanged to ViewDataBinding.
   */
  protected NuLayoutNoContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgNoContent,
      TextView txtNoContentTitle,
      TextView txtNoContentSubTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNoContent = imgNoContent;
    this.txtNoContentTitle = txtNoContentTitle;
    this.txtNoContentSubTitle = txtNoContentSubTitle;
  }

  @NonNull
  public static NuLayoutNoContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, and the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NuLayoutNoContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NuLayoutNoContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the view is added to root; otherwise a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<NuLayoutNoContentViewBinding>inflateInternal(inflater, R.layout.nu_layout_no_content_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NuLayoutNoContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is unattached and has no parent layout parameters.
    return ViewDataBinding.<NuLayoutNoContentViewBinding>inflateInternal(inflater, R.layout.nu_layout_no_content_view, null, false, component);
  }

  public static NuLayoutNoContentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuLayoutNoContentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class for the existing view, and the result is cast back
    // to this type.
    return (NuLayoutNoContentViewBinding) bind(component, view, R.layout.nu_layout_no_content_view);
  }
}
