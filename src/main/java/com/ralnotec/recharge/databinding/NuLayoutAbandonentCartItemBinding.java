/*
 * Holds typed references to the twelve views of the nu_layout_abandonent_cart_item layout and
 * offers static inflate and bind entry points for it. Each reference is assigned once in the
 * constructor and marked non-null, and the concrete subclass supplies the views after it has
 * mapped the view tree. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones. All inflation therefore goes through inflateInternal with the
 * same layout id, and all binding goes through the base bind method.
 */
package com.ralnotec.recharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.recharge.R;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuLayoutAbandonentCartItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRechargeNow;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgFlagQR;

  @NonNull
  public final ImageView imgOperatorUrl;

  @NonNull
  public final RelativeLayout relativeAbandonentCartHeader;

  @NonNull
  public final RelativeLayout relativeAbandonentCartItem;

  @NonNull
  public final RelativeLayout relativeOperatorImage;

  @NonNull
  public final NuTextView txtAbandonentCartHeading;

  @NonNull
  public final NuTextView txtAmount;

  @NonNull
  public final NuTextView txtBrowsePlan;

  @NonNull
  public final NuTextView txtSubtitle;

  @NonNull
  public final NuTextView txtTitle;

  /**
   * Receives views already found in the layout, in this parameter order, which differs from their
   * slot order in the subclass. _localFieldCount is the number of observable fields to watch, and
   * the subclass passes 0.
   */
  protected NuLayoutAbandonentCartItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRechargeNow, ImageView imgClose, ImageView imgFlagQR,
      ImageView imgOperatorUrl, RelativeLayout relativeAbandonentCartHeader,
      RelativeLayout relativeAbandonentCartItem, RelativeLayout relativeOperatorImage,
      NuTextView txtAbandonentCartHeading, NuTextView txtAmount, NuTextView txtBrowsePlan,
      NuTextView txtSubtitle, NuTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRechargeNow = btnRechargeNow;
    this.imgClose = imgClose;
    this.imgFlagQR = imgFlagQR;
    this.imgOperatorUrl = imgOperatorUrl;
    this.relativeAbandonentCartHeader = relativeAbandonentCartHeader;
    this.relativeAbandonentCartItem = relativeAbandonentCartItem;
    this.relativeOperatorImage = relativeOperatorImage;
    this.txtAbandonentCartHeading = txtAbandonentCartHeading;
    this.txtAmount = txtAmount;
    this.txtBrowsePlan = txtBrowsePlan;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a container itself.
   */
  public static NuLayoutAbandonentCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuLayoutAbandonentCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NuLayoutAbandonentCartItemBinding>inflateInternal(inflater, R.layout.nu_layout_abandonent_cart_item, null, false, component);
  }

  /**
   * root supplies layout parameters to the inflated view and, when attachToRoot is true, also
   * becomes its parent.
   */
  public static NuLayoutAbandonentCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuLayoutAbandonentCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NuLayoutAbandonentCartItemBinding>inflateInternal(inflater, R.layout.nu_layout_abandonent_cart_item, root, attachToRoot, component);
  }

  /**
   * Wraps a view that already exists; the cast in the two-argument form assumes the view was
   * inflated from nu_layout_abandonent_cart_item.
   */
  public static NuLayoutAbandonentCartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuLayoutAbandonentCartItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NuLayoutAbandonentCartItemBinding)bind(component, view, R.layout.nu_layout_abandonent_cart_item);
  }
}
