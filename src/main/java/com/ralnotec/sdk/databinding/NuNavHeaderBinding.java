/*
 * Declares the data-binding contract for the nu_nav_header layout: three view references, two
 * nullable string variables, and static factories that either inflate the layout or attach to a
 * view that is already inflated. Each factory without a component argument passes
 * DataBindingUtil's default component to the deprecated overload that takes one. Those overloads
 * hand R.layout.nu_nav_header to ViewDataBinding's inflateInternal or bind. The variable setters
 * are abstract, so a subclass decides how stored values reach the views, while the getters here
 * just return the stored fields.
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
import java.lang.String;
import com.ralnotec.sdk.R;

/**
 * Typed references to the views of the nu_nav_header layout, set once in the constructor.
 */
public abstract class NuNavHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView menuHeader;

  @NonNull
  public final TextView subMenuHeader;

  /**
   * Backing field for the appName variable, written by the subclass setter and read by getAppName;
   * it stays null until a value is set.
   */
  @Nullable
  protected String mAppName;

  @Nullable
  protected String mMainMenuTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass locates
   * the three views and passes them in as the last arguments.
   */
  protected NuNavHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton,
      TextView menuHeader,
      TextView subMenuHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.menuHeader = menuHeader;
    this.subMenuHeader = subMenuHeader;
  }

  public abstract void setAppName(@Nullable String appName);

  @Nullable
  public String getAppName() {
    return mAppName;
  }

  public abstract void setMainMenuTitle(@Nullable String mainMenuTitle);

  @Nullable
  public String getMainMenuTitle() {
    return mMainMenuTitle;
  }

  @NonNull
  public static NuNavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that never set a component get the same
    // result as the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NuNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NuNavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NuNavHeaderBinding>inflateInternal(inflater, R.layout.nu_nav_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NuNavHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned binding's root has no parent and
    // the caller must add it to a view tree.
    return ViewDataBinding.<NuNavHeaderBinding>inflateInternal(inflater, R.layout.nu_nav_header, null, false, component);
  }

  public static NuNavHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuNavHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for the view belongs to this layout, which holds
    // when the view was inflated from R.layout.nu_nav_header.
    return (NuNavHeaderBinding) bind(component, view, R.layout.nu_nav_header);
  }
}
