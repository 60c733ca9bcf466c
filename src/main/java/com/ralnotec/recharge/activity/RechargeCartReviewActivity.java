/*
 * Runs the recharge cart review screen on top of the shared cart-review base screen. It gives the
 * base screen the category name and id, a cart-data request, a controller and the pay-button
 * label. When the user taps proceed-to-pay or goes back, it first records which action it was. It
 * then splits the controller's event string and copies the coupon and wallet state held by the
 * base class into string fields. It sends all of these as one analytics event before handing
 * control to the base class. finalPayable is updated each time the button label is built, so the
 * tracked amount is the last one shown.
 */
package com.ralnotec.recharge.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.recharge.RechargeApplication;
import com.ralnotec.recharge.controller.RechargeCartReviewController;
import com.ralnotec.recharge.model.RechargeCartReviewResponse;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.cartreview.BaseCartReviewActivity;
import com.ralnotec.sdk.base.cartreview.CartReviewDataConsumer;
import com.ralnotec.sdk.dagger.module.NetworkModule;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import io.reactivex.Observable;

public class RechargeCartReviewActivity extends BaseCartReviewActivity<RechargeCartReviewResponse> {

    private final static String TAG = RechargeCartReviewActivity.class.getSimpleName();

    /**
     * Built once when the instance is created, from the auth token held at that moment, and sent
     * as the Bearer header of the cart request.
     */
    private String token = "Bearer " + UserManager.getInstance().getAuthToken();
    private double finalPayable;

    private String event_action,event_mobile = "",event_operator = "",event_circle = "",recharge_amount = "" ,wallet_balance = "",wallet_applied = "",apply_coupon_clicked = "",coupon_count = "",coupon_code = "",coupon_entry = "",coupon_error = "",payable_amount = "" ,subCategory = "";

    /**
     * The event string must hold at least five dash-separated parts. For example,
     * "9876543210-OpA-Delhi-199-Prepaid" gives mobile 9876543210, operator OpA, circle Delhi,
     * amount 199 and sub-category Prepaid. Coupon and wallet values are read from the base class
     * at the moment of the click, and the tracking event is sent last.
     */
    private void extractDataFromCateforyData() {
      // Event data is dash-separated: mobile, operator, circle, amount, sub-category
      String[] sArray = cartReviewDataConsumer.getEventData().split("-");
        event_mobile = sArray[0];
        event_operator = sArray[1];
        event_circle = sArray[2];
        recharge_amount = sArray[3];
        subCategory = sArray[4];
        coupon_code = couponCode;
        coupon_count = couponCount;
        coupon_entry = couponEntryType;
        coupon_error = couponError;
        wallet_applied = isWalletChecked;
        wallet_balance = walletBalance;
        apply_coupon_clicked = couponAppliedClick;
        payable_amount = String.valueOf(finalPayable);
        sendSmartTriggerOnBtnClick();
    }

    /**
     * Returns without launching anything when cartId is null or only whitespace, so the screen
     * never opens without a cart.
     */
    public static void start(Context context, String cartId,String subcategoryName,int subcategoryId) {
        if(cartId == null || cartId.trim().length() == 0) {
            Logger.log(TAG, "Cart Id null or empty");
            return;
        }
        Intent intent = new Intent(context, RechargeCartReviewActivity.class);
        intent.putExtra("cartId", cartId);
        intent.putExtra("subcategoryName",subcategoryName);
        intent.putExtra("subcategoryId",subcategoryId);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that any setup here happens before the base screen builds
        // itself.
        initializeComponents();
        super.onCreate(savedInstanceState);
        boolean isDeepLink = getIntent().getBooleanExtra("is_deep_link_flag", false);
        // For deep-link launches the cart id is pulled out only after the base setup has run.
        if(isDeepLink){
            extractCartId();
        }
    }

    private void initializeComponents() {

    }

    @Override
    public String getCartCategory() {
        return "recharge";
    }

    /**
     * Requests the cart for the current cart id, authorised with the stored token, and applies the
     * shared network transformer from NetworkModule.
     */
    @Override
    public j.d.n_2<RechargeCartReviewResponse> getCartDataObservable() {
        return RechargeApplication.getInstance().getComponent()
                .getRechargeApi()
                .getCartReviewData(getCartId(), token)
                .compose(NetworkModule.common());

    }

    @Override
    public CartReviewDataConsumer getCartReviewDataConsumer() {
        return RechargeCartReviewController.newInstance();
    }

    @Override
    public int getCategoryId() {
        return 1;
    }

    @Override
    public String getTextProceedToPayButton(double finalPayable) {
        // Stored so the analytics event can report the amount the button showed.
        this.finalPayable = finalPayable;

        int titleId = finalPayable>0?R.string.nu_proceed_to_pay:R.string.nu_complete_order;

        // A positive amount, such as 150.0, gives the proceed text, the rupee symbol string and
        // "150.0". Zero or a negative amount gives only the complete-order text.
        return finalPayable>0?String.format("%s %s%s", getString(titleId), getString(R.string.nu_rupee_symbol), finalPayable):getString(titleId);
    }

    @Override
    public void onProceedToPayClick() {
        // The action is set before extraction so the event carries "Proceed". onBackPressed does
        // the same with "Back".
        event_action = "Proceed";
        extractDataFromCateforyData();
        super.onProceedToPayClick();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
        // After hiding the dialog, a toast appears only when the device has no network.
        if (!NetworkConnectivityUtils.isNetworkAvailable(getApplicationContext())) {
            showToast(R.string.nu_no_internet_connection_msg);
        }
    }

    @Override
    public void onBackPressed() {
        event_action = "Back";
        extractDataFromCateforyData();
        super.onBackPressed();
    }

    private void sendSmartTriggerOnBtnClick() {
        IAnalytics.Builder builder = new IAnalytics.Builder();
        builder.setEventCategory("recharge");
        builder.setEventDesc("recharge_order_review");
        builder.setDesc1(event_action);
        builder.setDesc2(event_mobile);
        builder.setDesc3(event_operator);
        builder.setDesc4(event_circle);
        builder.setDesc5(recharge_amount);
        builder.setDesc6(wallet_balance);
        builder.setDesc7(wallet_applied);
        builder.setDesc8(apply_coupon_clicked);
        builder.setDesc9(coupon_count);
        builder.setDesc10(coupon_code);
        builder.setDesc11(coupon_entry);
        builder.setDesc12(coupon_error);
        builder.setDesc13(payable_amount);
        // Slot 14 is always sent empty. The sub-category goes in slot 15.
        builder.setDesc14("");
        builder.setDesc15(subCategory);
        NucleiAnalyticsTracker.trackAdvanced(builder, true);
    }

}
