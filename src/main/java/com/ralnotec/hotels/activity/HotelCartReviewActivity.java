/*
 * Shows a cart review screen for one CartReviewResponse. The static getIntent stores the response
 * as protobuf bytes plus a partner URL. onCreate sets the layout and calls initView, which
 * attaches the router. If no root exists, initView parses the bytes and sets a
 * HotelCartReviewController root tagged PREVIEW_TAG. Back presses go through that tagged
 * controller first.
 */
package com.ralnotec.hotels.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.common.proto.messages.CartReviewResponse;
import com.example.hotels.R;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.hotels.controller.booking.review.HotelCartReviewController;
import com.ralnotec.sdk.base.BaseActivity;

import java.lang.ref.WeakReference;

public class HotelCartReviewActivity extends BaseActivity {

    private static final String ARG_BOOKING_RESPONSE = "arg_booking";
    private static final String ARG_PARTNER_URL = "arg_partner_url";
    private static final String ARG_BOOKING_REQUEST = "arg_partner_url";
    private static final String PREVIEW_TAG = "preview_route";

    private static final String TAG = HotelsSummaryActivity.class.getSimpleName();
    private Router cartPreviewRouter;

    private void attachRouter(Activity activity, Bundle savedInstanceState) {
        ViewGroup container = findViewById(R.id.controller_cart_review);
        // The router is attached without restoring any saved state.
        cartPreviewRouter = Conductor.attachRouter(activity, container, null);
    }

    /**
     * This static method takes different parameters from the no-argument Activity.getIntent(), so
     * inside instance methods getIntent() still returns the intent that launched the activity.
     */
    public static Intent getIntent(WeakReference<Context> contextWeakReference, CartReviewResponse model, String url) {
        Intent intent = new Intent(contextWeakReference.get(), HotelCartReviewActivity.class);
        intent.putExtra(ARG_BOOKING_RESPONSE, model.toByteArray());
        intent.putExtra(ARG_PARTNER_URL, url);
        return intent;
    }

    private void initView(Bundle savedInstanceState) {
        attachRouter(this, savedInstanceState);
        // The root is set once, and only when there is a launching intent to read the cart bytes
        // and partner URL from.
        if(!cartPreviewRouter.hasRootController() && getIntent() != null){
            try {
                HotelCartReviewController controller =
                        HotelCartReviewController.getInstance(CartReviewResponse
                                .parseFrom(getIntent().getByteArrayExtra(ARG_BOOKING_RESPONSE)),
                                getIntent().getStringExtra(ARG_PARTNER_URL));

                cartPreviewRouter.setRoot(RouterTransaction.with(controller).tag(PREVIEW_TAG));
            } catch (InvalidProtocolBufferException e) {
                // Malformed cart data: no screen is shown.
            }

        }
    }

    @Override
    public void onBackPressed() {
        // Looks up the controller under the same tag that initView gave it.
        HotelCartReviewController controller = (HotelCartReviewController) cartPreviewRouter.getControllerWithTag(PREVIEW_TAG);
        // The activity's own back handling runs only when three things hold: the tagged controller
        // exists, managedPressBack returns true, and the router has nothing to handle. If
        // managedPressBack returns false, handleBack is never called and the press stops there. If
        // no controller is found, nothing happens.
        if (controller != null && controller.managedPressBack() && !cartPreviewRouter.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_cart_review);
        initView(savedInstanceState);
    }
}
