/*
 * Checks that DialogController shows the title and description it is given, and that its close
 * button passes the dialog's type, 3, to the static listener and removes the dialog. A
 * SelectCountryController holding one country is set as the root first, so a screen remains
 * underneath once the dialog closes.
 */
package com.ralnotec.recharge.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.bluelinelabs.conductor.RouterTransaction;
import com.ralnotec.recharge.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The recharge alert: shows the title and text it is given; closing it reports its type and takes it off the router. */
@RunWith(RobolectricTestRunner.class)
public class DialogControllerTest {

    @Test
    public void showsTheAlertAndReportsItsTypeOnClose() {
        RechargeHost host = RechargeHost.start();
        // The one-element array lets the lambda store a value. It starts at -1, which differs from
        // the type passed in, so a change proves the callback ran.
        int[] reported = {-1};
        // The listener is set on the class rather than on a dialog instance, so it is shared by
        // every DialogController.
        DialogController.setListener(type -> reported[0] = type);
        com.ralnotec.recharge.model.Country india = new com.ralnotec.recharge.model.Country();
        india.countryName = "India";
        host.router.setRoot(RouterTransaction.with(SelectCountryController.newInstance(
                new java.util.ArrayList<>(java.util.Collections.singletonList(india)), null)));
        host.router.pushController(RouterTransaction.with(DialogController.newInstance("Operator down", "Try again later", 3)));
        ShadowLooper.idleMainLooper();

        assertEquals("Operator down", ((TextView) host.container.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Try again later", ((TextView) host.container.findViewById(R.id.tv_description)).getText().toString());

        host.container.findViewById(R.id.close_dialog).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, reported[0]);
        // One remaining entry that is not a DialogController shows that the close popped only the
        // dialog and left the country screen.
        assertEquals(1, host.router.getBackstackSize());
        assertFalse(host.router.getBackstack().get(0).controller() instanceof DialogController);
    }
}
