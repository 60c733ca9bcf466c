/*
 * Launches TransactionHistoryActivity through its static start from a caller activity, then builds
 * it from the recorded intent. It checks the toolbar title against a string resource, the pager
 * view, and that Screens.find locates a TransactionHistoryPagerController. The SDK is reset after
 * the test.
 */
package com.ralnotec.sdk.base.mytransaction.grpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.ralnotec.sdk.R;
import com.ralnotec.test.TestSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryActivityTest {

    @After
    public void dropSdk() {
        TestSdk.reset();
    }

    /** A category's "my transactions" (TransactionHistoryActivity.start) opens with its title and the history pager. */
    @Test
    public void opensFromStart() {
        TestSdk.init();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The toolbar is expected to show a fixed string resource, not the "Recharge" argument
        // passed here.
        TransactionHistoryActivity.start(caller, 5, "Recharge");
        Intent started = Shadows.shadowOf(caller).getNextStartedActivity();

        TransactionHistoryActivity activity = Robolectric.buildActivity(TransactionHistoryActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.nu_title_activity_recharge_transaction_history_actvity),
                toolbar.getTitle().toString());
        assertNotNull(activity.findViewById(R.id.pager_module));
        // With the plain start intent, the pager controller is the controller expected on screen.
        assertNotNull(com.ralnotec.test.Screens.find(activity, TransactionHistoryPagerController.class));
    }
}
