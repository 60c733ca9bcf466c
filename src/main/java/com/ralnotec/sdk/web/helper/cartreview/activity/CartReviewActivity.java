/*
 * Credit-score cart review screen built on BaseCartReviewActivity, which drives the flow through
 * the overrides here. start serializes a CreateAndPopulateCartRequest into intent bytes, and
 * onCreate parses them back into cartRequest. getCartDataObservable sends that request to the
 * credit score service to create the cart. Refreshing and payment both use the base class's
 * cartId. A payment response with a non-empty order uid is forwarded to processPayment, and any
 * terminating error is logged, shown as a generic toast, and ends the progress dialog.
 */
package com.ralnotec.sdk.web.helper.cartreview.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.common.proto.messages.CartReviewRequest;
import com.common.proto.messages.CartReviewResponse;
import com.common.proto.messages.GetCartResponse;
import com.torverio.creditscore.v1.message.CreditScoreMessages$CreateAndPopulateCartRequest;
import com.torverio.creditscore.v1.message.CreditScoreMessages$PaymentRequest;
import com.torverio.creditscore.v1.message.CreditScoreMessages$PaymentResponse;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.cartreviewgrpc.BaseCartReviewActivity;
import com.ralnotec.sdk.base.cartreviewgrpc.CartReviewBottomBarData;
import com.ralnotec.sdk.base.cartreviewgrpc.CartReviewDataConsumer;
import com.ralnotec.sdk.functions.ViewFunction;
import com.ralnotec.sdk.model.PaymentOrderResponse;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.web.helper.cartreview.controller.CartReviewController;
import com.ralnotec.sdk.web.helper.cartreview.grpc.rpc.ICreditScoreService;

import j.d.n_2;

public class CartReviewActivity extends BaseCartReviewActivity {
    private static final String TAG = CartReviewActivity.class.getSimpleName();
    /**
     * Intent extra key shared by start and onCreate; the value is the protobuf byte form of the
     * cart request.
     */
    private static final String CART_REQUEST = "CART_REQUEST";

    private ICreditScoreService creditScoreService;
    private CartReviewDataConsumer cartReviewDataConsumer;

    private CreditScoreMessages$CreateAndPopulateCartRequest cartRequest;


    private void initialize() {
        cartReviewDataConsumer = new CartReviewController();
        bottomBarData = getDefaultBottomBarData();
        creditScoreService = NucleiApplication.getInstance().getComponent().getCreditScoreService();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the controller, bottom bar data and service are already
        // set when the base class's onCreate runs.
        initialize();
        super.onCreate(savedInstanceState);

        try {
            // If parsing fails, the error is only logged and cartRequest stays null.
            cartRequest = CreditScoreMessages$CreateAndPopulateCartRequest.parseFrom(
                    getIntent().getByteArrayExtra(CART_REQUEST));
        } catch (InvalidProtocolBufferException exp) {
            Logger.log(TAG, exp.getMessage());
        }
    }

    public static void start(Context context, CreditScoreMessages$CreateAndPopulateCartRequest cartRequest) {
        Intent starter = new Intent(context, CartReviewActivity.class);
        starter.putExtra(CART_REQUEST, cartRequest.toByteArray());
        context.startActivity(starter);
    }

    @Override
    public void fetchPaymentPayload() {
        // The subscription is registered with the base class's compositeDisposable; the payment
        // request carries only the current cartId.
        compositeDisposable.c(creditScoreService
                .paymentRequest(CreditScoreMessages$PaymentRequest.newBuilder()
                        .setCartUid(cartId).build())
                .subscribe(
                        response -> onPaymentResponse(response),
                        error -> handleTerminatingError(error)
                ));
    }

    @Override
    public CartReviewBottomBarData getBottomBarData() {
        return bottomBarData;
    }

    @Override
    public n_2<CartReviewResponse> getCartDataObservable() {
        return creditScoreService.createAndPopulateCart(cartRequest);
    }

    @Override
    public CartReviewDataConsumer getCartReviewDataConsumer() {
        return cartReviewDataConsumer;
    }

    @Override
    public String getCartCategory() {
        return "credit_score";
    }

    @Override
    public String getCtaText(CartReviewResponse cartReviewResponse, GetCartResponse cartData) {
        // A positive modified amount selects "proceed to pay" plus the rupee symbol and the amount
        // cast to int. For example, 499.75 is shown as 499. Zero or a negative amount shows only
        // the "complete order" text.
        int ctaTextId = cartData.getModifiedCartAmount() > 0 ? R.string.nu_proceed_to_pay : R.string.nu_complete_order;

        return cartData.getModifiedCartAmount() > 0 ? String.format("%s %s%s",
                getString(ctaTextId),
                getString(R.string.nu_rupee_symbol),
                ((int) cartData.getModifiedCartAmount())) : getString(ctaTextId);
    }

    @Override
    public int getCategoryId() {
        return 23;
    }

    @Override
    public void updateBottomBarData(CartReviewResponse cartReviewResponse) {
        super.updateBottomBarData(cartReviewResponse);
    }

    @Override
    public ViewFunction getAmountInfoIconListener() {
        // Returning null means no listener is supplied for the amount info icon.
        return null;
    }

    @Override
    public n_2<CartReviewResponse> getRefreshCartDataObservable() {
        // Refresh is keyed by cartId alone, unlike the initial load, which sends the full
        // cartRequest.
        return creditScoreService.refreshCart(CartReviewRequest.newBuilder()
                .setCartId(cartId).build());
    }

    @Override
    public void handleTerminatingError(Throwable error) {
        logException(error);
        showToast(getString(R.string.nu_err_msg_generic));
        hideProgressDialog();
    }

    private void onPaymentResponse(CreditScoreMessages$PaymentResponse paymentResponse) {
        log("onPayBillResponse()" + paymentResponse);
        // An empty order uid means no order was created; the response is then ignored.
        if (!paymentResponse.getOrderUid().isEmpty()) {
            PaymentOrderResponse paymentResponseData = new PaymentOrderResponse();
            // Copies the response's payload map and order uid into the model that processPayment
            // expects.
            paymentResponseData.payLoad = paymentResponse.getResponseMapMap();
            paymentResponseData.orderUid = paymentResponse.getOrderUid();
            processPayment(paymentResponseData);
        }
    }

}
