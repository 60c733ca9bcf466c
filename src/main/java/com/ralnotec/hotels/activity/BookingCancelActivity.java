/*
 * Hosts the booking-cancellation flow in one Conductor router and picks the root screen from
 * intent extras. A caller builds the launch intent with getNewIntent, which stores the booking as
 * protobuf bytes along with a transaction id, the policy text and a cancelled flag. onCreate then
 * inflates the layout, attaches the router to its container and calls initRouter. initRouter
 * parses the bytes back and sets either the cancelled-summary screen or the cancellation screen as
 * the root. Hosted screens can close the activity with RESULT_OK through finishWithResult, and the
 * router gets each back press first.
 */
package com.ralnotec.hotels.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.ViewGroup;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.example.hotels.R;
import com.torverio.hotels.proto.v1.message.BookingData;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancellationController;
import com.ralnotec.hotels.controller.booking.cancellation.BookingCancelledSummaryController;
import com.ralnotec.sdk.base.BaseActivity;

import java.lang.ref.WeakReference;

public class BookingCancelActivity extends BaseActivity {

    /**
     * Extra keys written by getNewIntent and read back by initRouter; both sides must use these
     * same constants, or the reads fall back to null or false.
     */
    private final static String ARG_BOOKING_DATA = "arg_booking_data";
    private final static String ARG_IS_CANCEL = "arg_is_canceled";
    private final static String ARG_TRANSACTION_ID = "arg_transaction_id";
    private final static String ARG_CANCEL_POLICY_TEXT = "arg_cancel_policy_text";

    private Router bookingCancelRouter;

    private void attachRouter(Activity activity, Bundle savedInstanceState) {
        ViewGroup container = findViewById(R.id.controller_booking_cancel);
        // The router is attached without restoring any saved state.
        bookingCancelRouter = Conductor.attachRouter(activity, container, null);
    }

    /**
     * The context is taken from the weak reference at call time. The booking is passed as its
     * protobuf byte array, and initRouter turns it back into a message with BookingData.parseFrom.
     */
    public static Intent getNewIntent(WeakReference<Context> contextWeakReference, BookingData bookingData,
                                      String transactionId, String cancelPolicyText, boolean isCanceled) {
        Intent intent = new Intent(contextWeakReference.get(), BookingCancelActivity.class);
        intent.putExtra(ARG_BOOKING_DATA, bookingData.toByteArray());
        intent.putExtra(ARG_IS_CANCEL, isCanceled);
        intent.putExtra(ARG_TRANSACTION_ID, transactionId);
        intent.putExtra(ARG_CANCEL_POLICY_TEXT, cancelPolicyText);
        return intent;
    }

    private void initRouter() {
        // The root is set only when the router has none, so an existing root screen is never
        // replaced by a second one.
        if (!bookingCancelRouter.hasRootController()) {

            byte[] bookingData = getIntent().getByteArrayExtra(ARG_BOOKING_DATA);

            // A missing byte extra leaves the router empty, the same outcome as a parse failure.
            if (bookingData != null) {
                try {
                    BookingData bookingData1 = BookingData.parseFrom(bookingData);
                    // A missing flag reads as false, so the cancellation screen is chosen. For
                    // example, getNewIntent(..., true) leads to the summary screen. The summary
                    // screen receives only the booking and the transaction id; the policy text
                    // goes only to the cancellation screen.
                    boolean isCanceled = getIntent().getBooleanExtra(ARG_IS_CANCEL, false);

                    if (isCanceled) {
                        bookingCancelRouter.setRoot(RouterTransaction.with(
                                BookingCancelledSummaryController
                                        .getInstance(bookingData1,
                                                getIntent().getStringExtra(ARG_TRANSACTION_ID))));
                    } else {

                        BookingCancellationController instanceBooking =
                                BookingCancellationController
                                        .getInstance(bookingData1,
                                                getIntent().getStringExtra(ARG_TRANSACTION_ID),
                                                getIntent().getStringExtra(ARG_CANCEL_POLICY_TEXT));
                        bookingCancelRouter.setRoot(RouterTransaction.with(instanceBooking));
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Malformed booking data: no screen is shown.
                }
            }
        }
    }

    /**
     * The result intent carries no extras, so the caller receives RESULT_OK alone.
     */
    public void finishWithResult() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onBackPressed() {
        // The router is asked first; the activity's default back handling runs only when the
        // router reports it did not handle the press.
        if (!bookingCancelRouter.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before attachRouter, because findViewById looks up the router
        // container in that layout. The router must also exist before initRouter uses it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nu_activity_booking_cancel);
        attachRouter(this, savedInstanceState);
        initRouter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

}
