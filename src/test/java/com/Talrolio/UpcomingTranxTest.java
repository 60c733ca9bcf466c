/*
 * Tests the upcoming-transactions screen against a MobileFirstServer whose DashboardAdapter
 * procedure decrypts each request. For a held user on the upcomingEvents route it returns that
 * user's due items under getUpcomingTransactions; every other case gets STATUS 400 with ERROR_CODE
 * E02. The @Before step sets the shared AppPrefs keys, starts the server and builds the IMOBILE
 * host. Each test then sets its own user id before building UpcomingTranxActivity, and @After
 * stops the server so the fixed port is released. waitFor bridges the asynchronous reply by
 * polling and idling the main looper.
 */
package com.Talrolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.crypto.AesCipher;
import com.Talrolio.data.Constants;
import com.Talrolio.dialog.DiscoverHelpDialog;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;
import com.worklight.server.MobileFirstServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import storage.prefs.AppPrefs;

/**
 * Upcoming transactions come from the DashboardAdapter's "upcomingEvents" route (the MobileFirst replacement on
 * the client's default address, this machine's port 10080): the user's due payments are listed; a user the
 * service holds nothing for gets the E02 alert.
 */
@RunWith(RobolectricTestRunner.class)
public class UpcomingTranxTest {
    private MobileFirstServer server;
    private ApplicationiMobile app;

    @Before
    public void start() throws Exception {
        app = (ApplicationiMobile) RuntimeEnvironment.getApplication();
        AppPrefs.setImbDiscoverText(app, "0123456789abcdef");
        AppPrefs.setMnoKey(app, "9000000001");
        app.selectedIndex = R.color.iRetailTheme;
        // Only U1 holds due items, two of them, so a U1 screen lists two rows and any other user
        // id falls through to the E02 answer.
        JSONObject held = new JSONObject().put("U1", new JSONArray()
                .put(new JSONObject().put("CATEGORY", "Bills").put("MERCHANT", "Power Co").put("DUE_AMT", 1200.0)
                        .put("DUE_DATE", "05 Jan").put("RECOMMENDATION", "Pay by autopay"))
                .put(new JSONObject().put("CATEGORY", "Loan").put("MERCHANT", "Home loan EMI").put("DUE_AMT", 25000.0)
                        .put("DUE_DATE", "10 Jan").put("RECOMMENDATION", "Keep balance")));
        server = new MobileFirstServer(10080).addProcedure("DashboardAdapter", "securedChallengeEnhanced", params -> {
            JSONObject request = new JSONObject(new AesCipher().decrypt(
                    new JSONObject(new JSONArray(params).getString(0)).getString("securedStr")));
            // A different route and an unknown user both leave due null, so both lead to the E02
            // reply.
            JSONArray due = "upcomingEvents".equals(request.getString("routeToProcess")) ? held.optJSONArray(request.getString("USERID")) : null;
            return due == null ? new JSONObject().put("STATUS", "400").put("ERROR_CODE", "E02").toString()
                    : new JSONObject().put("STATUS", "200").put("getUpcomingTransactions", due).toString();
        }).start();
        Robolectric.buildActivity(IMOBILE.class).setup();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Polls up to 200 times with 50 ms sleeps, about 10 s, idling the main looper each round so
     * replies posted to it are delivered. It returns quietly on timeout and leaves the next
     * assertion to fail.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void duePaymentsAreListed() throws Exception {
        AppPrefs.setUserIdKey(app, "U1");
        UpcomingTranxActivity screen = Robolectric.buildActivity(UpcomingTranxActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv);
        // The adapter may be set only once the reply is handled, so the wait covers both a null
        // adapter and an empty one.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(app.getPinStatus()); // kept for the next visit
        // The test expects a dialog fragment tagged EditCategorySuccessDialog after the list
        // loads. Waiting again covers a commit that is still queued on the looper.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("EditCategorySuccessDialog") != null);
        DialogFragment done = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("EditCategorySuccessDialog");
        assertNotNull(done.getView().findViewById(R.id.okay_btn));
        // the header's help icon opens the help dialog
        ((ViewGroup) screen.findViewById(R.id.headerll)).getChildAt(0).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("Dialog Fragment") != null);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("Dialog Fragment") instanceof DiscoverHelpDialog);
    }

    @Test
    public void unknownUserGetsTheE02Alert() throws Exception {
        // U9 is not in held, so the procedure answers STATUS 400 with ERROR_CODE E02.
        AppPrefs.setUserIdKey(app, "U9");
        Robolectric.buildActivity(UpcomingTranxActivity.class).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().length() > 0); // past the progress dialog
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Constants.E02, shadowOf(alert).getMessage().toString());
    }
}
