/*
 * Hosts the coupon list in a full-screen dialog, in one of two modes set by the factory methods: 2
 * for checkout (cart id plus the currently applied coupon) and 1 for browsing a category. onCreate
 * reads the arguments. onViewCreated attaches a Conductor router to the container view and
 * launches a CouponsListingController with this fragment as its callback. The controller's events
 * are then forwarded to whatever callback the host registered through setCouponCallback.
 */
package com.ralnotec.sdk.coupons;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.calendar.fragment.BaseDialogFragment;
import com.ralnotec.sdk.coupons.controller.CouponsListingController;
import com.ralnotec.sdk.coupons.interfaces.CouponListCallback;

/**
 * Fragment class for showing CouponList with interaction with callback.
 */
public class CouponsDialogFragment extends BaseDialogFragment implements CouponListCallback {

  private CouponsListingController listingController;
  /**
   * 1 means category listing and 2 means checkout; the field stays 0 when no arguments were set,
   * and onViewCreated treats that like listing.
   */
  private int mode;
  /**
   * Coupon currently applied to the cart; it is updated on apply and cleared on remove, so the
   * fragment's copy follows the controller's results.
   */
  private String appliedCouponCode, appliedCouponMsg;
  private String cartId;
  private Router router;
  private int categoryId;
  /**
   * Host listener; it may be null, so every forwarding method checks it first.
   */
  private CouponListCallback couponCallback;
  private String header;


  private void readArguments() {
    // A missing mode falls back to 1, so only bundles built by newInstanceForCheckout take the
    // cart branch.
    mode = getArguments().getInt("mode", 1);
    header = getArguments().getString("coupon_header");
    if (mode == 1) {
      categoryId = getArguments().getInt("category_id", 0);
    } else {
      cartId = getArguments().getString("cart_id");
      appliedCouponCode = getArguments().getString("applied_coupon_code");
      appliedCouponMsg = getArguments().getString("applied_coupon_msg");
    }
  }


  private void loadCheckoutCoupons() {
    listingController = (CouponsListingController) CouponsListingController.launchNgetCouponsForCheckout(router, cartId, appliedCouponCode, appliedCouponMsg);
    listingController.setCouponCallback(this);
  }

  private void loadListCoupons() {
    listingController = CouponsListingController.launchNgetCouponsForList(router, categoryId);
    listingController.setCouponCallback(this);
  }

  public static CouponsDialogFragment newInstanceForCheckout(String cartId, String appliedCouponCode, String appliedCouponMsg) {
    CouponsDialogFragment couponsDialogFragment = new CouponsDialogFragment();
    Bundle args = new Bundle();
    args.putString("cart_id", cartId);
    args.putString("applied_coupon_code", appliedCouponCode);
    args.putString("applied_coupon_msg", appliedCouponMsg);
    args.putInt("mode", 2);
    couponsDialogFragment.setArguments(args);
    return couponsDialogFragment;
  }

  public static CouponsDialogFragment newInstanceForList(int categoryId, String headerTitle) {
    CouponsDialogFragment couponsDialogFragment = new CouponsDialogFragment();
    Bundle args = new Bundle();
    args.putInt("category_id", categoryId);
    args.putInt("mode", 1);
    args.putString("coupon_header", headerTitle);
    couponsDialogFragment.setArguments(args);
    return couponsDialogFragment;
  }

  @Override
  public void eventDataForCoupon(String event, String parameter, String value) {
    if (couponCallback != null) {
      couponCallback.eventDataForCoupon(event, parameter, value);
    }
  }

  @Override
  public void handleDismiss() {
    dismiss();
  }

  @Override
  public void onApplyCouponSuccess(String couponCode, String couponMsg) {
    // Records the new coupon, tells the host, then closes the dialog.
    appliedCouponCode = couponCode;
    appliedCouponMsg = couponMsg;
    if (couponCallback != null) {
      couponCallback.onApplyCouponSuccess(couponCode, couponMsg);
    }
    handleDismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      readArguments();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.setStyle(0, NucleiApplication.getInstance().getThemeId());
    getDialog().getWindow().getAttributes().windowAnimations = R.style.NuDialogAnimation;
    return inflater.inflate(R.layout.nu_fragment_dialog_coupons, container, false);
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
  }

  @Override
  public void onRemoveCouponSuccess() {
    appliedCouponCode = null;
    appliedCouponMsg = null;
    if (couponCallback != null) {
      couponCallback.onRemoveCouponSuccess();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // A match-parent layout with a transparent window background makes the dialog cover the
      // screen while only the inflated layout draws.
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
  }



  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initializeToolbar((Toolbar) view.findViewById(R.id.toolbar), getString(R.string.nu_apply_coupon), R.drawable.nu_vc_toolbar_close_white);
    ViewGroup container = (ViewGroup) view.findViewById(R.id.container_coupons);
    // The router must exist before either load method runs, since both hand it to the controller
    // they launch.
    router = Conductor.attachRouter(getActivity(), container, null);
    if (mode == 2) {
      loadCheckoutCoupons();
    } else {
      loadListCoupons();
      // Listing mode initializes the toolbar a second time, with the header argument in place of
      // the apply-coupon string.
      initializeToolbar((Toolbar) view.findViewById(R.id.toolbar), header, R.drawable.nu_vc_toolbar_close_white);
    }
  }

  /**
   * Call this before the controller reports events; events that arrive while the callback is null
   * are dropped.
   */
  public void setCouponCallback(CouponListCallback couponCallback) {
    this.couponCallback = couponCallback;
  }
}
