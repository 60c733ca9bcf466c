/*
 * Data binding class for the recommended-cause section of the donation landing layout, exposing a
 * view-all Button and a RecyclerView as public final fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.nu_layout_donation_landing_recommended_cause.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(), and those without a
 * parent pass null with attachToRoot false. bind attaches a binding to a view already inflated
 * from that layout, so callers reach both views through the returned object instead of
 * findViewById.
 */
package com.ralnotec.donation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.donation.R;

public abstract class NuLayoutDonationLandingRecommendedCauseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnViewAllRecommendedCause;

  @NonNull
  public final RecyclerView recyclerViewRecommendedCause;

  /**
   * The subclass supplies the Button and then the RecyclerView, in the order of its binding
   * indices 1 and 2; swapping these parameters would assign the wrong views.
   */
  protected NuLayoutDonationLandingRecommendedCauseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnViewAllRecommendedCause,
      RecyclerView recyclerViewRecommendedCause) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewAllRecommendedCause = btnViewAllRecommendedCause;
    this.recyclerViewRecommendedCause = recyclerViewRecommendedCause;
  }

  @NonNull
  public static NuLayoutDonationLandingRecommendedCauseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NuLayoutDonationLandingRecommendedCauseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuLayoutDonationLandingRecommendedCauseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<NuLayoutDonationLandingRecommendedCauseBinding>inflateInternal(inflater, R.layout.nu_layout_donation_landing_recommended_cause, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NuLayoutDonationLandingRecommendedCauseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Single-argument form: inflates with no parent and attachToRoot false, so the caller must add
    // the returned root view itself.
    return ViewDataBinding.<NuLayoutDonationLandingRecommendedCauseBinding>inflateInternal(inflater, R.layout.nu_layout_donation_landing_recommended_cause, null, false, component);
  }

  public static NuLayoutDonationLandingRecommendedCauseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuLayoutDonationLandingRecommendedCauseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from nu_layout_donation_landing_recommended_cause, the
    // layout id checked by bind.
    return (NuLayoutDonationLandingRecommendedCauseBinding)bind(component, view, R.layout.nu_layout_donation_landing_recommended_cause);
  }
}
