/*
 * Exposes the help article search layout as final fields. These are the header, the search field
 * and its two icons, a content frame, the category list, a progress bar, an error view, and the
 * bindings of two included layouts. The short inflate and bind overloads add DataBindingUtil's
 * default component and forward to the deprecated ones, which pass
 * R.layout.nu_controller_help_article_search to ViewDataBinding. The fields are set only in the
 * protected constructor, which NuControllerHelpArticleSearchBindingImpl calls with slots from its
 * mapped view array.
 */
package com.ralnotec.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnotec.sdk.base.views.ErrorView;
import com.ralnotec.sdk.R;

/**
 * Typed references to the views of the nu_controller_help_article_search layout, set once in the constructor.
 */
public abstract class NuControllerHelpArticleSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView searchHeader;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ErrorView errorView;

  /**
   * Binding of the included nu_toolbar_layout rather than a view. Its own views are reached
   * through it, and its rebinds run from this binding.
   */
  @NonNull
  public final NuToolbarLayoutBinding toolbarLayout;

  /**
   * Binding of the included nu_layout_no_content_view, handled the same way as toolbarLayout.
   */
  @NonNull
  public final NuLayoutNoContentViewBinding noContentView;

  /**
   * Takes views and included bindings in the order the Impl casts them, from bindings[1] to
   * bindings[10].
   */
  protected NuControllerHelpArticleSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView searchHeader,
      EditText editSearch,
      ImageView imgSearch,
      ImageView imgCross,
      FrameLayout contentView,
      RecyclerView categoryRv,
      ProgressBar progressBar,
      ErrorView errorView,
      NuToolbarLayoutBinding toolbarLayout,
      NuLayoutNoContentViewBinding noContentView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchHeader = searchHeader;
    this.editSearch = editSearch;
    this.imgSearch = imgSearch;
    this.imgCross = imgCross;
    this.contentView = contentView;
    this.categoryRv = categoryRv;
    this.progressBar = progressBar;
    this.errorView = errorView;
    this.toolbarLayout = toolbarLayout;
    this.noContentView = noContentView;
  }

  @NonNull
  public static NuControllerHelpArticleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NuControllerHelpArticleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NuControllerHelpArticleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NuControllerHelpArticleSearchBinding>inflateInternal(inflater, R.layout.nu_controller_help_article_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NuControllerHelpArticleSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NuControllerHelpArticleSearchBinding>inflateInternal(inflater, R.layout.nu_controller_help_article_search, null, false, component);
  }

  public static NuControllerHelpArticleSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuControllerHelpArticleSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuControllerHelpArticleSearchBinding) bind(component, view, R.layout.nu_controller_help_article_search);
  }
}
