/*
 * End-to-end test of the transaction timeline against an in-process MobileFirstServer on port
 * 10080. The test stores the user keys in AppPrefs and registers a DashboardAdapter procedure.
 * That procedure decrypts the request's securedStr with AesCipher, looks up its USERID in a JSON
 * map, and answers with that user's transactions or a 401 status. The host and timeline are built
 * only after the server has started. The test then polls until the application holds the reply,
 * and stops the server in finally so the port is free for later tests.
 */
package com.Talrolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.Talrolio.crypto.AesCipher;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;
import com.worklight.server.MobileFirstServer;
import com.worklight.wlclient.api.WLClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.prefs.AppPrefs;

/**
 * The transaction timeline asks the DashboardAdapter (on the MobileFirst replacement) for the signed-in user's
 * transactions, sent encrypted; the replacement answers with the transactions it holds for that user, and the
 * timeline lists them.
 */
@RunWith(RobolectricTestRunner.class)
public class TranxTimelineTest {

    /**
     * Builds one transaction record using the field names the reply carries. Only eventid,
     * merchant and tran_DATE_TIME vary, so the two records differ by merchant and time.
     */
    private static JSONObject transaction(long id, String merchant, long time) throws Exception {
        return new JSONObject().put("eventid", id).put("merchant", merchant).put("category", "Food").put("bucket", "Spends")
                .put("account_NO", "000100012345").put("account_TYPE", "SA").put("amount", 250.0).put("debit_CREDIT", "DR")
                .put("tran_DATE_TIME", time).put("display_DATE", "01 Dec").put("tran_MON", "Dec").put("tran_YEAR", "2026");
    }

    @Test
    public void timelineListsTheUsersTransactions() throws Exception {
        ApplicationiMobile app = (ApplicationiMobile) RuntimeEnvironment.getApplication();
        AppPrefs.setImbDiscoverText(app, "0123456789abcdef");
        // The procedure reads USERID from the decrypted request, and the test expects it to match
        // the U1 key in held; any other id would get the 401 answer.
        AppPrefs.setUserIdKey(app, "U1");
        AppPrefs.setMnoKey(app, "9000000001");
        app.selectedIndex = R.color.iRetailTheme;
        JSONObject held = new JSONObject().put("U1", new JSONArray()
                .put(transaction(1, "Cafe", 1_700_000_000_000L)).put(transaction(2, "Books", 1_700_100_000_000L)));

        // The client's default server (no mfp.server setting, no mfpclient.properties) is this machine's port 10080.
        MobileFirstServer server = new MobileFirstServer(10080).addProcedure("DashboardAdapter", "securedChallengeEnhanced", params -> {
            // params is a JSON array whose first element is itself a JSON object string. Its
            // securedStr field holds the encrypted request, which a new AesCipher decrypts.
            String secured = new JSONObject(new JSONArray(params).getString(0)).getString("securedStr");
            JSONObject request = new JSONObject(new AesCipher().decrypt(secured));
            JSONArray mine = held.optJSONArray(request.getString("USERID"));
            // An unknown user still gets a TRANSACTIONS field, as an empty array, alongside STATUS
            // 401.
            return new JSONObject().put("STATUS", mine == null ? "401" : "200").put("USERID", request.getString("USERID"))
                    .put("TRANSACTIONS", mine == null ? new JSONArray() : mine).toString();
        }).start();
        try {
            // Confirms the client resolves to its default server URL, which is the address the
            // procedure listens on.
            assertEquals(WLClient.DEFAULT_SERVER, WLClient.createInstance(app).getServerUrl());
            Robolectric.buildActivity(IMOBILE.class).setup();
            TranxActivity timeline = Robolectric.buildActivity(TranxActivity.class).setup().get();
            // Polls at most 200 times with 50 ms sleeps, about 10 s, because the reply is handled
            // asynchronously. Each idle() runs the main-looper callbacks that may store it, and
            // the loop stops as soon as getTransactions() is non-null.
            for (int i = 0; i < 200 && app.getTransactions() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(app.getTransactions());
            RecyclerView list = timeline.findViewById(R.id.rv);
            // Two held records give two rows, and the filtered list must hold Cafe, the earlier
            // time, before Books.
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("Cafe", app.getFilteredTransactions().get(0).getMerchant());
            assertEquals("Books", app.getFilteredTransactions().get(1).getMerchant());
        } finally {
            server.stop();
        }
    }
}
