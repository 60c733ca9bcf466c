/*
 * Data binding class for a cause item card, exposing eight public final views: the CardView, two
 * ImageViews, a ProgressBar and four NuTextView labels. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.nu_program_ngo_cause_item. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), and those without a parent pass null with
 * attachToRoot false. bind wraps a view already inflated from that layout, and adapter code reads
 * the fields directly to fill a card.
 */
package com.ralnotec.donation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralnotec.donation.R;
import com.ralnotec.sdk.views.NuTextView;

public abstract class NuProgramNgoCauseItemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewRecommendedCause;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgRecommendedCause;

  @NonNull
  public final ProgressBar progressBarImage;

  @NonNull
  public final NuTextView txtRecommendedCauseCategoryName;

  @NonNull
  public final NuTextView txtRecommendedCauseLocation;

  @NonNull
  public final NuTextView txtRecommendedCauseProgramName;

  @NonNull
  public final NuTextView txtRecommendedCauseTag;

  /**
   * Views are assigned in the order of the parameters, which the generated subclass passes from
   * its mapped binding array; a parameter reordered without matching the subclass would put the
   * wrong view in a field.
   */
  protected NuProgramNgoCauseItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewRecommendedCause, ImageView imgLocation,
      ImageView imgRecommendedCause, ProgressBar progressBarImage,
      NuTextView txtRecommendedCauseCategoryName, NuTextView txtRecommendedCauseLocation,
      NuTextView txtRecommendedCauseProgramName, NuTextView txtRecommendedCauseTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewRecommendedCause = cardViewRecommendedCause;
    this.imgLocation = imgLocation;
    this.imgRecommendedCause = imgRecommendedCause;
    this.progressBarImage = progressBarImage;
    this.txtRecommendedCauseCategoryName = txtRecommendedCauseCategoryName;
    this.txtRecommendedCauseLocation = txtRecommendedCauseLocation;
    this.txtRecommendedCauseProgramName = txtRecommendedCauseProgramName;
    this.txtRecommendedCauseTag = txtRecommendedCauseTag;
  }

  @NonNull
  public static NuProgramNgoCauseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; pass the parent with attachToRoot false to keep the
    // card's layout params without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NuProgramNgoCauseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the card's root layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NuProgramNgoCauseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the cause item layout id.
    return ViewDataBinding.<NuProgramNgoCauseItemBinding>inflateInternal(inflater, R.layout.nu_program_ngo_cause_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NuProgramNgoCauseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<NuProgramNgoCauseItemBinding>inflateInternal(inflater, R.layout.nu_program_ngo_cause_item, null, false, component);
  }

  public static NuProgramNgoCauseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NuProgramNgoCauseItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from nu_program_ngo_cause_item, the layout id
    // passed to bind.
    return (NuProgramNgoCauseItemBinding)bind(component, view, R.layout.nu_program_ngo_cause_item);
  }
}
