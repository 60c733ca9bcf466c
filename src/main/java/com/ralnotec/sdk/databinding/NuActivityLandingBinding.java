/*
 * Gives typed access to the nu_activity_landing layout through the androidx data binding library.
 * It holds a DrawerLayout, a NavigationView, a TextView, a RecyclerView and a FrameLayout, plus
 * the bindings of the included toolbar and navigation-header layouts. The constructor receives
 * each reference once and stores it in a final field, so the fields never change after
 * construction. The inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind
 * with this layout's resource id. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralnotec.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import com.ralnotec.sdk.R;

/**
 * Typed references to the views of the nu_activity_landing layout, set once in the constructor.
 */
public abstract class NuActivityLandingBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView txtNucleiVersion;

  @NonNull
  public final RecyclerView drawerMenu;

  @NonNull
  public final FrameLayout controllerContainer;

  /**
   * toolbarLayout and header are bindings of included layouts, not views. Their views are reached
   * through them, for example toolbarLayout.getRoot().
   */
  @NonNull
  public final NuToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final NuNavHeaderBinding header;

  protected NuActivityLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout,
      NavigationView navigationView,
      TextView txtNucleiVersion,
      RecyclerView drawerMenu,
      FrameLayout controllerContainer,
      NuToolbarLayoutBinding toolbarLayout,
      NuNavHeaderBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.txtNucleiVersion = txtNucleiVersion;
    this.drawerMenu = drawerMenu;
    this.controllerContainer = controllerContainer;
    this.toolbarLayout = toolbarLayout;
    this.header = header;
  }

  @NonNull
  public static NuActivityLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NuActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NuActivityLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The deprecated overloads take an explicit component. The non-deprecated ones forward here
    // with the default component.
    return ViewDataBinding.<NuActivityLandingBinding>inflateInternal(inflater, R.layout.nu_activity_landing, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NuActivityLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<NuActivityLandingBinding>inflateInternal(inflater, R.layout.nu_activity_landing, null, false, component);
  }

  public static NuActivityLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuActivityLandingBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuActivityLandingBinding) bind(component, view, R.layout.nu_activity_landing);
  }
}
