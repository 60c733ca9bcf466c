/*
 * Runs the cart review screen for donation carts on top of BaseCartReviewActivity, supplying the
 * category, data consumer and bottom bar data the base class asks for. Cart data, for both the
 * first load and a refresh, comes from IDonationService.getCartReviewDetails for the cart id held
 * by the base class. When payment is requested, fetchPaymentPayload creates an order, and a
 * non-empty order id becomes a PaymentOrderResponse passed to processPayment. Errors end in a
 * toast chosen by network state, and analytics events mark the screen being shown and the proceed
 * button being tapped.
 */
package com.ralnotec.donation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.common.proto.messages.CartReviewRequest;
import com.common.proto.messages.CartReviewResponse;
import com.torverio.donation.v1.messages.CreateOrderRequest;
import com.torverio.donation.v1.messages.CreateOrderResponse;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.donation.DonationApplication;
import com.ralnotec.donation.R;
import com.ralnotec.donation.controller.DonationCartReviewController;
import com.ralnotec.donation.grpc.rpc.IDonationService;
import com.ralnotec.sdk.analytics.NucleiAnalyticsTracker;
import com.ralnotec.sdk.base.cartreviewgrpc.BaseCartReviewActivity;
import com.ralnotec.sdk.base.cartreviewgrpc.CartReviewBottomBarData;
import com.ralnotec.sdk.base.cartreviewgrpc.CartReviewDataConsumer;
import com.ralnotec.sdk.functions.ViewFunction;
import com.ralnotec.sdk.model.PaymentOrderResponse;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import j.d.n_2;

public class DonationCartReviewActivtiy extends BaseCartReviewActivity {

  private CartReviewDataConsumer cartCategoryDataConsumer;
  private IDonationService iDonationService;

  /**
   * Called before super.onCreate, so the consumer, bottom bar data and service are already set
   * when the base class's onCreate runs; it also sends the screen-shown event.
   */
  private void init() {
    cartCategoryDataConsumer = new DonationCartReviewController();
    bottomBarData = getDefaultBottomBarData();
    iDonationService = DonationApplication.getInstance().getComponent().getDonationService();
    sendSmartTriggerForCartReviewShown();
  }

  public static void start(Context context, String cartId) {
    // A null or empty cart id is only logged, and no activity is started.
    if (TextUtils.isEmpty(cartId)) {
      Logger.log("cart Id null or empty");
      return;
    }

    Intent starter = new Intent(context, DonationCartReviewActivtiy.class);
    // The cart id travels in the key_cart_id extra.
    starter.putExtra("key_cart_id", cartId);
    context.startActivity(starter);
  }

  @Override
  public CartReviewBottomBarData getBottomBarData() {
    return bottomBarData;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    init();
    super.onCreate(savedInstanceState);
    // The coupons section is hidden on every donation cart review.
    ViewUtils.setGone((ViewGroup) findViewById(R.id.coupons_container));
  }

  @Override
  public void onPayNowClick() {
    // The click event is tracked before the base class handles payment.
    sendSmartTriggerForPayCtaClick();
    super.onPayNowClick();
  }

  @Override
  public ViewFunction getAmountInfoIconListener() {
    return null;
  }

  @Override
  public int getCategoryId() {
    return 19;
  }

  @Override
  public String getCartCategory() {
    return "donations";
  }

  @Override
  public void updateBottomBarData(CartReviewResponse cartReviewResponse) {
    super.updateBottomBarData(cartReviewResponse);
    // Runs after the base update, so the proceed label replaces whatever CTA text the base class
    // set.
    bottomBarData.ctaText = getString(R.string.nu_proceed_button);
  }

  @Override
  public void setContent(CartReviewResponse bookingDetails) {
    super.setContent(bookingDetails);
  }

  @Override
  public n_2<CartReviewResponse> getRefreshCartDataObservable() {
    // Builds the same request as getCartDataObservable, so a refresh and the first load use the
    // same service call.
    CartReviewRequest cartReviewRequest =
      CartReviewRequest.newBuilder().setCartId(cartId).build();
    return iDonationService.getCartReviewDetails(cartReviewRequest);
  }

  @Override
  public n_2<CartReviewResponse> getCartDataObservable() {
    CartReviewRequest cartReviewRequest =
      CartReviewRequest.newBuilder().setCartId(cartId).build();
    return iDonationService.getCartReviewDetails(cartReviewRequest);
  }

  @Override
  public void fetchPaymentPayload() {
    // The subscription is added to compositeDisposable; the order response goes to
    // onPayBillResponse and any error goes to handleTerminatingError.
    compositeDisposable.c(iDonationService.createOrder(
      CreateOrderRequest.newBuilder().setCartUid10(cartId).build())
      .subscribe(this::onPayBillResponse, this::handleTerminatingError));
  }

  private void onPayBillResponse(CreateOrderResponse payBillResponse) {
    log("onPayBillResponse()" + payBillResponse);
    // With an empty order id nothing further happens: no payment starts and no message is shown.
    if(!payBillResponse.getOrderId().isEmpty()) {
      PaymentOrderResponse paymentOrderResponse = new PaymentOrderResponse();
      paymentOrderResponse.payLoad = payBillResponse.getPayLoadMap();
      paymentOrderResponse.orderUid = payBillResponse.getOrderId();
      processPayment(paymentOrderResponse);
    }
  }


  @Override
  public CartReviewDataConsumer getCartReviewDataConsumer() {
    return cartCategoryDataConsumer;
  }


  @Override
  public void handleTerminatingError(Throwable throwable) {
    logException(throwable);
    // Picks the generic error text when online and the no-connection text otherwise, then hides
    // the progress dialog in both cases.
    if (AndroidUtilities.hasNetworkConnectivity()) {
      showToast(getString(R.string.nu_err_msg_generic));
    } else {
      showToast(getString(R.string.nu_no_internet_connection_msg));
    }
    hideProgressDialog();
  }

  private void sendSmartTriggerForCartReviewShown() {
    IAnalytics.Builder builder = new IAnalytics.Builder();
    builder.setEventCategory("donations");
    builder.setEventDesc("donation_cart_review_screen_shown");
    NucleiAnalyticsTracker.track(builder, true);
  }

  private void sendSmartTriggerForPayCtaClick() {
    IAnalytics.Builder builder = new IAnalytics.Builder();
    builder.setEventCategory("donations");
    builder.setEventDesc("donation_cart_review_screen_proceed_cta_click");
    NucleiAnalyticsTracker.track(builder, true);
  }

}
