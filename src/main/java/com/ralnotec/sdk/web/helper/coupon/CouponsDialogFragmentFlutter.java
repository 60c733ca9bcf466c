package com.ralnotec.sdk.web.helper.coupon;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.coupons.controller.CouponsListingController;
import com.ralnotec.sdk.coupons.interfaces.CouponListCallback;

/**
 * This class shows a fullscreen Coupons Dialog supports below modes: Mode 1: Coupons Listing for a
 * category using {@code [launchNgetCouponsForList(Router router, int mCategory)]} <p> Mode 2:
 * Coupons Listing for checkout using {@code [launchNgetCouponsForCheckout(Router router, String
 * cartId, String couponCode, String couponAppliedMsg)]} </p> Mode 1 and Mode 2 have separate
 * controllers which are called using creational methods of this dialog i.e. {@link
 * #newInstanceForList(int, String)} and {@link #newInstanceForCheckout(String, String, String)}
 * respectively. <b>IMPORTANT</b> Must call `setCouponCallback` on the newInstance to handle coupon
 * actions
 */

public class CouponsDialogFragmentFlutter extends Fragment implements CouponListCallback {

    private Router router;
    private CouponListCallback couponCallback;
    private CouponsListingController couponsListingController;
    private String couponHeader;
    /**
     * 1 lists coupons for a category and 2 lists them for a checkout cart. A missing mode reads as
     * 1.
     */
    private int mode;

    private int categoryId;

    private String cartId;
    private String appliedCouponCode;
    private String appliedCouponMsg;

    /**
     * Only the keys for the chosen mode are read. The other fields keep their defaults.
     */
    private void readArguments() {
        mode = getArguments().getInt("mode", 1);
        couponHeader = getArguments().getString("coupon_header");
        if (mode == 1) {
            categoryId = getArguments().getInt("category_id", 0);
        } else {
            cartId = getArguments().getString("cart_id");
            appliedCouponCode = getArguments().getString("applied_coupon_code");
            appliedCouponMsg = getArguments().getString("applied_coupon_msg");
        }
    }

    private void loadCheckoutCoupons() {
        couponsListingController = (CouponsListingController) CouponsListingController
            .launchNgetCouponsForCheckout(router, cartId, appliedCouponCode, appliedCouponMsg);
        // The controller reports to this fragment, which records the applied state before
        // forwarding to couponCallback.
        couponsListingController.setCouponCallback(this);
    }

    private void loadListCoupons() {
        couponsListingController = CouponsListingController.launchNgetCouponsForList(router, categoryId);
        couponsListingController.setCouponCallback(this);
    }

    /**
     * This needs to be called while creating a new instance for checkout Coupons.
     *
     * @param cartId current cart id
     * @param couponCode Applied Coupon code on this cartId
     */
    public static CouponsDialogFragmentFlutter newInstanceForCheckout(String cartId,
        String couponCode, String appliedCouponMsg) {
        // Checkout arguments carry no header, so the toolbar keeps the default apply-coupon title.
        CouponsDialogFragmentFlutter couponsDialogFragment = new CouponsDialogFragmentFlutter();
        Bundle args = new Bundle();
        args.putString("cart_id", cartId);
        args.putString("applied_coupon_code", couponCode);
        args.putString("applied_coupon_msg", appliedCouponMsg);
        args.putInt("mode", 2);
        couponsDialogFragment.setArguments(args);
        return couponsDialogFragment;
    }

    /**
     * This needs to be called while creating a new instance in Mode 1
     *
     * @param categoryId coupon category id
     * @param header Coupon Header string
     */
    public static CouponsDialogFragmentFlutter newInstanceForList(int categoryId, String header) {

        CouponsDialogFragmentFlutter couponsDialogFragment = new CouponsDialogFragmentFlutter();
        Bundle args = new Bundle();
        args.putInt("category_id", categoryId);
        args.putInt("mode", 1);
        args.putString("coupon_header", header);
        couponsDialogFragment.setArguments(args);
        return couponsDialogFragment;
    }

    @Override
    public void eventDataForCoupon(String eventName, String couponCode, String discountStr) {
    }

    @Override
    public void handleDismiss() {
        getActivity().finish();
    }

    /**
     * Forwards to the host before dismissing, so the host's callback runs before the activity
     * finishes.
     */
    @Override
    public void onApplyCouponSuccess(String results, String msg) {
        appliedCouponCode = results;
        appliedCouponMsg = msg;
        if (couponCallback != null) {
            couponCallback.onApplyCouponSuccess(results, msg);
        }
        handleDismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mode stays 0, so the view loads the category listing with category 0
        // and no header.
        if (getArguments() != null) {
            readArguments();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nu_fragment_dialog_coupons, container, false);
    }

    /**
     * Unlike apply, removal does not dismiss. Closing is left to the host callback.
     */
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
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.nu_vc_toolbar_close_white);
        toolbar.setTitle(getString(R.string.nu_apply_coupon));
        ViewGroup container = view.findViewById(R.id.container_coupons);
        // The router needs the inflated container, so coupons can only load from here on. Passing
        // null skips restoring router state.
        router = Conductor.attachRouter(getActivity(), container, null);
        if (mode == 2) {
            loadCheckoutCoupons();
        } else {
            loadListCoupons();
            // List mode replaces the default title with the header passed to newInstanceForList.
            toolbar.setTitle(couponHeader);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClicked(v);
            }
        });
    }

    public void setCouponCallback(CouponListCallback couponCallback) {
        this.couponCallback = couponCallback;
    }

    /**
     * Requires setCouponCallback to have been called. The host hears of the dismiss before its
     * activity finishes.
     */
    private void onCloseClicked(View v) {
        couponCallback.handleDismiss();
        getActivity().finish();
    }
}
