/*
 * Shows a checkout coupon row that is either in an apply state or in an applied state showing the
 * coupon message. Tapping either row opens a CouponsDialogFragment for the cart, passes the
 * current code and message, and registers this controller as its CouponListCallback. Success and
 * removal reports update the stored coupon and switch between the two rows. Event data is passed
 * to the host's CouponEventCallBack together with the current code.
 */
package com.ralnotec.sdk.coupons.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.BaseController;
import com.ralnotec.sdk.coupons.CouponsDialogFragment;
import com.ralnotec.sdk.coupons.interfaces.CouponListCallback;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public  class NuCouponController extends BaseController implements CouponListCallback {
    private View applyLayout;
    private View appliedLayout;
    private TextView appliedCouponTv;
    private String couponCode;
    private String couponMessage;
    /**
     * Host listener for analytics and apply taps; it may be null, and each use checks for that.
     */
    private CouponEventCallBack eventCallBack;
    private String cartId;
    private int subCategoryId;
    private int categoryId;

    public static NuCouponController newInstance(String cartId) {
        Bundle bundle = new Bundle();
        bundle.putString("cart_id", cartId);
        NuCouponController controller = new NuCouponController(bundle);
        return controller;
    }

    /**
     * Also stores the sub-category and category ids; readArguments reads them only when present,
     * otherwise they stay 0.
     */
    public static NuCouponController newInstance(String cartId, int subCategoryId, int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("cart_id", cartId);
        bundle.putInt("subCategory_id", subCategoryId);
        bundle.putInt("category_id", categoryId);
        NuCouponController controller = new NuCouponController(bundle);
        return controller;
    }


    public NuCouponController(Bundle args) {
        super(args);
    }

    @Override
    public int getControllerLayoutResId() {
        return R.layout.nu_controller_nuclei_coupons;
    }

    @Override
    public void onControllerViewInitialized(View view) {
        readArguments();
        applyLayout = view.findViewById(R.id.coupon_apply_layout);
        appliedLayout = view.findViewById(R.id.coupon_applied_layout);
        appliedCouponTv = view.findViewById(R.id.desc_applied_coupon_tv);
        ImageView applyArrow = view.findViewById(R.id.coupon_apply_arrow_iv);

        // Starts in the apply state; only a successful apply switches rows.
        ViewUtils.setGone(appliedLayout);
        ViewUtils.setVisible(applyLayout);
        // Tints the arrow with the theme's primary colour.
        AndroidUtilities.changeDrawableColor(applyArrow.getDrawable(), AndroidUtilities.getColor(R.attr.colorPrimary,applyArrow.getContext()));

        // Both rows open the same dialog; click errors are only logged.
        lifecycle.add(RxViewUtil.click(applyLayout)
                .subscribe(ob-> onApplyLayoutClicked(ob), Logger::log));

        lifecycle.add(RxViewUtil.click(appliedLayout)
                .subscribe(ob-> onAppliedLayoutClicked(ob), Logger::log));
    }

    private void onAppliedLayoutClicked(Object ob) throws Exception {
        showCouponDialog();
    }

    private void onApplyLayoutClicked(Object ob) throws Exception {
        showCouponDialog();
    }


    @Override
    public void handleDismiss() {

    }

    @Override
    public void onApplyCouponSuccess(String couponCode, String couponMsg) {
        // The code is stored here, so a later eventDataForCoupon passes on the newly applied code.
        this.couponCode = couponCode;
        this.couponMessage = couponMsg;
        showAppliedState();
    }

    @Override
    public void onRemoveCouponSuccess() {
        // With code and message cleared, the next dialog opens with no applied coupon.
        couponCode = null;
        couponMessage = null;
        ViewUtils.setGone(appliedLayout);
        ViewUtils.setVisible(applyLayout);
    }

    private void showAppliedState() {
        ViewUtils.setGone(applyLayout);
        ViewUtils.setVisible(appliedLayout);
        appliedCouponTv.setText(couponMessage);
    }

    public void setCallBack(CouponEventCallBack eventCallBack) {
        this.eventCallBack = eventCallBack;
    }

    public interface CouponEventCallBack {
        void onCouponEventCallBack(String lastIndex, String source, String failedCount,String couponCode);
        void onCouponApplyClicked();
    }

    @Override
    public void eventDataForCoupon(String lastIndex, String source, String failedCount) {
        if (eventCallBack != null) {
            // Adds the current couponCode, which is null before any apply or after a removal.
            eventCallBack.onCouponEventCallBack(lastIndex, source, failedCount,couponCode);
        }
    }

    private void readArguments() {
        cartId = getArgs().getString("cart_id");
        if(getArgs().containsKey("subCategory_id")) {
            subCategoryId = getArgs().getInt("subCategory_id");
        }
        if(getArgs().containsKey("category_id")) {
            categoryId = getArgs().getInt("category_id");
        }
    }

    private void showCouponDialog() {
        // The cast below requires an AppCompatActivity host. The host is told about the apply tap
        // only after the dialog is shown.
        CouponsDialogFragment dialogFragment = CouponsDialogFragment.newInstanceForCheckout(cartId, couponCode, couponMessage);
        dialogFragment.setCouponCallback(this);
        dialogFragment.show(((AppCompatActivity) getActivity()).getSupportFragmentManager()
                , CouponsDialogFragment.class.getSimpleName());
        if(eventCallBack!=null) {
            eventCallBack.onCouponApplyClicked();
        }
    }
}
