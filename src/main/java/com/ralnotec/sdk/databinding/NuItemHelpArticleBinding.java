/*
 * Exposes typed references to a container view and a title text view for one help-article row;
 * there are no variables to bind. The inflate overloads create the views from
 * nu_item_help_article, and bind wraps a view already inflated from it. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, and those make the
 * single call into ViewDataBinding with this layout id.
 */
package com.ralnotec.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.ralnotec.sdk.R;

/**
 * Typed references to the views of the nu_item_help_article layout, set once in the constructor.
 */
public abstract class NuItemHelpArticleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView categoryTitle;

  /**
   * Called only by subclasses, with views they have already located; the three leading arguments
   * go unchanged to ViewDataBinding.
   */
  protected NuItemHelpArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout2,
      TextView categoryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout2 = layout2;
    this.categoryTitle = categoryTitle;
  }

  @NonNull
  public static NuItemHelpArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NuItemHelpArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NuItemHelpArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true the new row is added to root; otherwise a non-null root only
    // supplies layout parameters.
    return ViewDataBinding.<NuItemHelpArticleBinding>inflateInternal(inflater, R.layout.nu_item_help_article, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NuItemHelpArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the returned root is unattached and has no layout parameters from a
    // parent.
    return ViewDataBinding.<NuItemHelpArticleBinding>inflateInternal(inflater, R.layout.nu_item_help_article, null, false, component);
  }

  public static NuItemHelpArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuItemHelpArticleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, and the result is cast back to this
    // type.
    return (NuItemHelpArticleBinding) bind(component, view, R.layout.nu_item_help_article);
  }
}
