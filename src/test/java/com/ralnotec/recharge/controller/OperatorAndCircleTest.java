/*
 * Checks the operator picker against a local RechargeServer. Of three operators, the two with
 * country code 91 appear for India, and picking one pushes a list of that operator's circles. The
 * server's start() result is handed to TestSdk.init before any screen is built, and @After stops
 * the server and resets the SDK.
 */
package com.ralnotec.recharge.controller;


import com.bluelinelabs.conductor.RouterTransaction;
import com.linearlistview.LinearListView;
import com.ralnotec.recharge.R;
import com.ralnotec.test.TestSdk;
import com.torverio.recharge.server.RechargeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


/** A mobile operator picked as the recharge screen opens the picker: the country's operators, then the operator's circles. */
@RunWith(RobolectricTestRunner.class)
public class OperatorAndCircleTest {
    private RechargeServer server;

    @After
    public void stop() {
        server.stop();
        TestSdk.reset();
    }


    @Test
    public void operatorsOfTheCountryThenTheOperatorsCircles() throws Exception {
        // The country codes 91, 91 and 971 give two Indian operators. Airtel lists three circles
        // and Jio lists one, which the second wait relies on.
        server = new RechargeServer(new RechargeServer.Operator(1, "Airtel", 91, 1, false, "Delhi", "Mumbai", "Kerala"),
                new RechargeServer.Operator(2, "Jio", 91, 1, false, "Delhi"),
                new RechargeServer.Operator(3, "Etisalat", 971, 1, false, "Dubai"));
        TestSdk.init(server.start());
        RechargeHost host = RechargeHost.start();
        // As MobileController opens it for a prepaid number in India (sub-category 1).
        host.router.setRoot(RouterTransaction.with(
                SelectOperatorController.newInstance(true, R.id.radioPrepaid, "91", null, 1)));
        ShadowLooper.idleMainLooper();
        LinearListView operators = host.container.findViewById(R.id.linearOperatorList);
        // Exactly 2 rows means Airtel and Jio are shown and Etisalat, with code 971, is filtered
        // out.
        TestSdk.await(() -> operators.getChildCount() == 2);

        // The wait that follows expects three circles, which only Airtel has, so the first row
        // must be Airtel.
        operators.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // A backstack size of 2 means the circle screen was pushed on top of the operator screen
        // instead of replacing it.
        TestSdk.await(() -> host.router.getBackstackSize() == 2 && host.container.findViewById(R.id.linearCircleList) != null
                && ((LinearListView) host.container.findViewById(R.id.linearCircleList)).getChildCount() == 3);
    }
}
