/*
 * Gives typed access to the nu_confirmation_dialog layout through the androidx data binding
 * library. It exposes four TextViews: the popup title, the description, and the negative and
 * positive actions. The constructor stores each one in a final field, so the references stay fixed
 * for the binding's life. The inflate overloads end in ViewDataBinding.inflateInternal with this
 * layout's resource id, and the bind overloads cast the library's bind result. Both use
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Typed references to the views of the nu_confirmation_dialog layout, set once in the constructor.
 */
public abstract class NuConfirmationDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView popupTitle;

  @NonNull
  public final TextView popupDescription;

  /**
   * The two actions are TextViews rather than buttons, so callers attach click listeners to them
   * directly.
   */
  @NonNull
  public final TextView ctaNegative;

  @NonNull
  public final TextView ctaPositive;

  /**
   * Each view argument is assigned to the field of the same name. A subclass must pass them in
   * title, description, negative, positive order.
   */
  protected NuConfirmationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView popupTitle,
      TextView popupDescription,
      TextView ctaNegative,
      TextView ctaPositive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupTitle = popupTitle;
    this.popupDescription = popupDescription;
    this.ctaNegative = ctaNegative;
    this.ctaPositive = ctaPositive;
  }

  @NonNull
  public static NuConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the dialog view to root at once. False only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NuConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NuConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NuConfirmationDialogBinding>inflateInternal(inflater, R.layout.nu_confirmation_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NuConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the root view has no parent layout parameters until the dialog adds it.
    return ViewDataBinding.<NuConfirmationDialogBinding>inflateInternal(inflater, R.layout.nu_confirmation_dialog, null, false, component);
  }

  public static NuConfirmationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuConfirmationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuConfirmationDialogBinding) bind(component, view, R.layout.nu_confirmation_dialog);
  }
}
