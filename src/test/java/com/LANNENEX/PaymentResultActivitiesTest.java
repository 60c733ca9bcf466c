/*
 * Drives the payment failure and success screens. The failure screen picks its text from the
 * "message" extra: "Time Out" gives text mentioning insufficient balance, and no extra gives the
 * phone-placement text. Its back button closes it. The success screen ignores the system back
 * press and closes only through its home view.
 */
package com.LANNENEX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.velviria.icici.bank.imobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentResultActivitiesTest {

    @Test
    public void failureScreenExplainsATimeOutAndRetryCloses() {
        Intent timeOut = new Intent().putExtra("message", "Time Out");
        PaymentFailureActivity failed = Robolectric.buildActivity(PaymentFailureActivity.class, timeOut).setup().get();
        assertTrue(((TextView) failed.findViewById(R.id.failure_msg)).getText().toString().contains("insufficient Balance"));
        failed.findViewById(R.id.nfc_back_btn).performClick();
        assertTrue(failed.isFinishing());

        // A bare Intent with no extras takes the other branch.
        PaymentFailureActivity misplaced = Robolectric.buildActivity(PaymentFailureActivity.class, new Intent()).setup().get();
        assertEquals("Please place the mobile in correct place",
                ((TextView) misplaced.findViewById(R.id.failure_msg)).getText().toString());
    }

    @Test
    public void successScreenGoesHomeOnItsButton() {
        PaymentSuccessfulActivity done = Robolectric.buildActivity(PaymentSuccessfulActivity.class).setup().get();
        done.onBackPressed();
        // Back is pressed directly on the activity, so a screen that is still running shows the
        // press was swallowed.
        assertTrue(!done.isFinishing());
        done.findViewById(R.id.nfc_home_tv).performClick();
        assertTrue(done.isFinishing());
    }
}
