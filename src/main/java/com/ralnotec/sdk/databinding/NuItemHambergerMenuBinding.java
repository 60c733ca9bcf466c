/*
 * Holds typed references to an icon view and a title view for one menu row, plus the HamburgerItem
 * variable that feeds them. The variable's setter is abstract. The subclass stores the item in
 * mMenuItem and schedules a rebind, and getMenuItem returns whatever was stored last. Instances
 * come from the inflate overloads for nu_item_hamberger_menu or from bind on a view already
 * inflated from it. The overloads without a component use DataBindingUtil's default one.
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
import com.common.master.proto.messages.HamburgerItem;
import com.ralnotec.sdk.R;

/**
 * Typed references to the views of the nu_item_hamberger_menu layout, set once in the constructor.
 */
public abstract class NuItemHambergerMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuTitle;

  /**
   * The item passed last to setMenuItem; it is null until one is set, and it may be set back to
   * null.
   */
  @Nullable
  protected HamburgerItem mMenuItem;

  protected NuItemHambergerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menuIcon,
      TextView menuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuIcon = menuIcon;
    this.menuTitle = menuTitle;
  }

  /**
   * Implementations store the item and schedule a rebind; the views change only when bindings next
   * execute.
   */
  public abstract void setMenuItem(@Nullable HamburgerItem menuItem);

  @Nullable
  public HamburgerItem getMenuItem() {
    return mMenuItem;
  }

  @NonNull
  public static NuItemHambergerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the deprecated overload, which does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NuItemHambergerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NuItemHambergerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, a non-null root only lends layout parameters; the row is not
    // added to it.
    return ViewDataBinding.<NuItemHambergerMenuBinding>inflateInternal(inflater, R.layout.nu_item_hamberger_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NuItemHambergerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the row comes back unattached, and the caller must add it to a container.
    return ViewDataBinding.<NuItemHambergerMenuBinding>inflateInternal(inflater, R.layout.nu_item_hamberger_menu, null, false, component);
  }

  public static NuItemHambergerMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuItemHambergerMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Ties the existing view to the binding class chosen by this layout id, then casts the result
    // to this type.
    return (NuItemHambergerMenuBinding) bind(component, view, R.layout.nu_item_hamberger_menu);
  }
}
