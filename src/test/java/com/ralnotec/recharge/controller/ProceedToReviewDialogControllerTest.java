/*
 * Checks that ProceedToReviewDialogController shows its title and description, and that its first
 * button reports action 2 to the listener it was given and then pops the dialog. Sender acts as
 * both the root screen and that listener, and other dialog tests reuse it as a minimal root
 * controller.
 */
package com.ralnotec.recharge.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.RouterTransaction;
import com.ralnotec.recharge.R;
import com.ralnotec.recharge.interfaces.AlertCallBackPerformListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The proceed-to-review alert of a recharge: shows its text; "browse plans" reports action 2 to the screen that asked and closes. */
@RunWith(RobolectricTestRunner.class)
public class ProceedToReviewDialogControllerTest {

    /** The asking screen (the mobile/DTH/data-card controllers implement the same listener). */
    public static class Sender extends Controller implements AlertCallBackPerformListener {
        /**
         * Stays at -1 until onActionPerformType is called, so the assertion can tell a missing
         * callback apart from a wrong value.
         */
        int action = -1;

        /**
         * Conductor rebuilds controllers through a public constructor that takes no arguments or a
         * Bundle, so one has to exist here.
         */
        public Sender() { }

        @Override
        protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedViewState) {
            // An empty FrameLayout is enough, because this root only has to hold a place under the
            // dialog.
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onActionPerformType(int buttonClickedType) { action = buttonClickedType; }
    }

    @Test
    public void browsePlansReportsToTheSenderAndCloses() {
        RechargeHost host = RechargeHost.start();
        Sender sender = new Sender();
        host.router.setRoot(RouterTransaction.with(sender));
        host.router.pushController(RouterTransaction.with(
                ProceedToReviewDialogController.newInstance(sender, "Amount differs", "Proceed with 199?", false)));
        ShadowLooper.idleMainLooper();

        assertEquals("Amount differs", ((TextView) host.container.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Proceed with 199?", ((TextView) host.container.findViewById(R.id.tv_description)).getText().toString());

        // The first button is the "browse plans" action, and it is expected to report 2.
        host.container.findViewById(R.id.btn_dialog_1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, sender.action);
        assertEquals(1, host.router.getBackstackSize());
        assertSame(sender, host.router.getBackstack().get(0).controller());
    }
}
