/*
 * Checks that confirming in QuickRechargeDialogController passes the order id "ORD-77" and row 4
 * to its callback and then pops the dialog, leaving only the root screen.
 */
package com.ralnotec.recharge.controller;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.bluelinelabs.conductor.RouterTransaction;
import com.ralnotec.recharge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Removing a quick recharge: "yes, remove" reports the order and its row to the list, then closes. */
@RunWith(RobolectricTestRunner.class)
public class QuickRechargeDialogControllerTest {

    @Test
    public void confirmingReportsTheOrderAndCloses() {
        RechargeHost host = RechargeHost.start();
        host.router.setRoot(RouterTransaction.with(new ProceedToReviewDialogControllerTest.Sender()));
        // One-element arrays give the lambda somewhere to write. They start at null and -1, which
        // differ from the expected values.
        String[] order = {null};
        int[] row = {-1};
        host.router.pushController(RouterTransaction.with(QuickRechargeDialogController.newInstance(
                (orderId, position) -> { order[0] = orderId; row[0] = position; }, 1, 4, "ORD-77")));
        ShadowLooper.idleMainLooper();

        // Searching inside dialog_view limits the button lookup to the dialog, so a view with the
        // same id in the root screen cannot match.
        View dialog = host.container.findViewById(R.id.dialog_view);
        dialog.findViewById(R.id.btn_dialog_1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("ORD-77", order[0]);
        assertEquals(4, row[0]);
        assertEquals(1, host.router.getBackstackSize());
    }
}
