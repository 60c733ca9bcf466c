/*
 * Drives ImaStatusCheckActivity against a local MobileFirstServer whose Accounts/ICAST01 procedure
 * answers status checks and records every other request as an update. The first IMAUPIPAYSTATUS
 * check answers PENDING and later checks answer SUCCESS, with a BankRRN built from the request's
 * ORIGSEQNO. The screen therefore has to ask twice, send one update and then finish with a success
 * result.
 */
package com.velviria.icici.bank.imobile.tapzo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velviria.icici.bank.imobile.IMOBILE;
import com.worklight.server.MobileFirstServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A UPI payment left pending opens the status check as ImaPaymentScreen opens it: it asks the bank (the Accounts
 * adapter, the MobileFirst replacement on port 10080) until the payment is final, then reports it to the Nuclei side.
 */
@RunWith(RobolectricTestRunner.class)
public class ImaStatusCheckActivityTest {
    private MobileFirstServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void pollsUntilThePaymentIsFinalAndReportsIt() throws Exception {
        // A one-element array lets the lambda increment a counter it captures.
        final int[] checks = {0};
        final List<JSONObject> updates = new ArrayList<>();
        server = new MobileFirstServer(10080).addProcedure("Accounts", "ICAST01", params -> {
            JSONObject request = new JSONObject(new JSONArray(params).getString(0));
            JSONObject rs = new JSONObject().put("STATUSCODE", "0");
            // Any other operation id counts as the report to the Nuclei side and is kept for the
            // assertions. The BankRRN is RRN77 followed by ORIGSEQNO, so the asserted RRN7742
            // means ORIGSEQNO was 42.
            if ("IMAUPIPAYSTATUS".equals(request.getString("OPERATIONID"))) {
                // pending on the first check, paid on the next
                rs.put("STATUS", checks[0]++ == 0 ? "PENDING" : "SUCCESS").put("BankRRN", "RRN77" + request.getString("ORIGSEQNO"));
            } else {
                synchronized (updates) { updates.add(request); }
            }
            return new JSONObject().put("MB", new JSONObject().put("RS", rs)).toString();
        }).start();
        Robolectric.buildActivity(IMOBILE.class).setup();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImaStatusCheckActivity.class)
                .putExtra("sessionkey", "S1").putExtra("transactionId", "T900").putExtra("payToVpa", "42")
                .putExtra("amount", "250.0").putExtra("category", "7").putExtra("orderId", "O5");
        ActivityController<ImaStatusCheckActivity> controller = Robolectric.buildActivity(ImaStatusCheckActivity.class, intent).setup();
        ImaStatusCheckActivity screen = controller.get();
        // Each pass sleeps 20 ms of real time for the server thread and advances the paused main
        // looper by 100 ms so that posted retry delays can elapse. The 300 passes cap the wait at
        // about 6 seconds of wall time and 30 seconds of looper time.
        for (int i = 0; i < 300 && !screen.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(screen.isFinishing());
        // Exactly two checks: the PENDING answer caused one retry, and SUCCESS stopped the
        // polling.
        assertEquals(2, checks[0]);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("isSuccess", false));
        assertEquals("SUCCESS", shadowOf(screen).getResultIntent().getStringExtra("Message"));
        assertEquals(1, updates.size());
        // The update carries the bank's RRN as paymentId and the transactionId extra T900 as
        // tapzo_transaction_id.
        assertEquals("RRN7742", updates.get(0).getString("paymentId"));
        assertEquals("T900", updates.get(0).getString("tapzo_transaction_id"));
    }
}
