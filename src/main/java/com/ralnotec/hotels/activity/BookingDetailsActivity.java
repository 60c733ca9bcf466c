/*
 * Shows one booking's details in a Conductor router whose root is a details screen built from an
 * order id and a booking type. getNewIntent puts both values in the intent extras. onCreate sets
 * the layout, attaches the router and sets that root once, tagged BOOKING_DETAIL_TAG. When a child
 * activity started from here returns RESULT_OK, this activity passes RESULT_OK on to its own
 * caller and closes.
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
import com.ralnotec.hotels.controller.booking.detail.HotelBookingDetailsController;
import com.ralnotec.hotels.deeplink.HotelDeepLink;
import com.ralnotec.sdk.base.BaseActivity;

import java.lang.ref.WeakReference;

@HotelDeepLink("/bookingDetails")
public class BookingDetailsActivity extends BaseActivity {

    private static final String TAG = HotelListingActivity.class.getSimpleName();
    private static final String ARG_ORDER_ID = "order_id";
    private static final String ARG_BOOKING_TYPE = "booking_type";
    private static final String BOOKING_DETAIL_TAG = "booking_details_route";

    private Router bookingDetailsRouter;

    private void attachRouter(Activity activity, Bundle savedInstanceState) {
        ViewGroup container = findViewById(R.id.controller_booking_details);
        // The router is attached without restoring any saved state.
        bookingDetailsRouter = Conductor.attachRouter(activity, container, null);
    }

    /**
     * The type is stored as an int extra; initRouter reads it with getInt, which yields 0 if the
     * key is absent.
     */
    public static Intent getNewIntent(WeakReference<Context> contextWeakReference, String orderId, int type) {
        Intent intent = new Intent(contextWeakReference.get(),
                BookingDetailsActivity.class);
        intent.putExtra(ARG_ORDER_ID, orderId);
        intent.putExtra(ARG_BOOKING_TYPE, type);
        return intent;
    }

    private void initRouter() {
        if (!bookingDetailsRouter.hasRootController()) {
            // getExtras() is dereferenced directly, so this path expects an intent that carries
            // extras, as intents from getNewIntent do.
            String orderId = getIntent().getExtras().getString(ARG_ORDER_ID);
            int type = getIntent().getExtras().getInt(ARG_BOOKING_TYPE);
            bookingDetailsRouter.setRoot(RouterTransaction.with(
                    HotelBookingDetailsController.getInstance(orderId, type)).tag(BOOKING_DETAIL_TAG));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK acts here; any other result leaves the screen open. requestCode is not
        // checked, so an OK from any child activity closes this screen.
        if(resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (!bookingDetailsRouter.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_details);
        attachRouter(this, savedInstanceState);
        initRouter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The flag is set before the super call so that the base class sees it while building the
        // menu.
        setShouldAddPartnerMenu(false);
        return super.onCreateOptionsMenu(menu);
    }
}
