/*
 * Checks that SupportSectionActivity.start turns a caller activity, a category id and a
 * transaction into an intent. It then checks that the activity built from that intent shows the
 * category's title and a loading indicator.
 */
package com.ralnotec.sdk.helpsupport.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.ralnotec.sdk.R;
import com.ralnotec.test.TestSdk;
import com.torbetra.commonservice.proto.messages.Transaction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SupportSectionActivityTest {

    @After
    public void dropSdk() {
        TestSdk.reset();
    }

    /** Help for a transaction (SupportSectionActivity.start) opens titled with the transaction's category, loading. */
    @Test
    public void opensForTheTransactionsCategory() {
        TestSdk.init();
        // A plain Activity is enough as the caller; its shadow records the intent that start sends
        // instead of launching it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SupportSectionActivity.start(caller, 17, Transaction.newBuilder().setOrderId("ORD-17").build());
        // The recorded intent is the one start built, carrying the category id and the
        // transaction.
        Intent started = Shadows.shadowOf(caller).getNextStartedActivity();

        SupportSectionActivity activity = Robolectric.buildActivity(SupportSectionActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Category id 17 passed to start gives the title Hotels; after one idle of the main looper
        // the progress bar is still visible.
        assertEquals("Hotels", toolbar.getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_bar).getVisibility());
    }
}
