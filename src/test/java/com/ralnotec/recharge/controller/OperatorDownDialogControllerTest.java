/*
 * Checks that OperatorDownDialogController shows its description with only its first button
 * visible, and that clicking that button pops the dialog back to the screen beneath it.
 * ProceedToReviewDialogControllerTest.Sender is reused as a plain root controller.
 */
package com.ralnotec.recharge.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.ralnotec.recharge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The operator-down alert: its text and a single OK button, which closes it. */
@RunWith(RobolectricTestRunner.class)
public class OperatorDownDialogControllerTest {

    @Test
    public void showsOneOkButtonThatCloses() {
        RechargeHost host = RechargeHost.start();
        ProceedToReviewDialogControllerTest.Sender screen = new ProceedToReviewDialogControllerTest.Sender();
        host.router.setRoot(RouterTransaction.with(screen));
        host.router.pushController(RouterTransaction.with(
                OperatorDownDialogController.newInstance("Operator down", "Airtel is not taking recharges now")));
        ShadowLooper.idleMainLooper();

        assertEquals("Airtel is not taking recharges now",
                ((TextView) host.container.findViewById(R.id.tv_description)).getText().toString());
        // A GONE second button leaves the first as the alert's only button.
        assertEquals(View.GONE, host.container.findViewById(R.id.btn_dialog_2).getVisibility());

        host.container.findViewById(R.id.btn_dialog_1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, host.router.getBackstackSize());
        // assertSame checks for the exact root instance, so the close popped the dialog and did
        // not replace the screen underneath.
        assertSame(screen, host.router.getBackstack().get(0).controller());
    }
}
