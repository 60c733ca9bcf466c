/*
 * Checks that the entities provider answers from account data the app already holds and fetches a
 * balance from a local server on port 10080. Setup starts the server, builds the main activity,
 * gives the helper the application context and feeds it an Accounts reply listing a savings and a
 * demat account. The test then asks for accounts, credit cards and a balance, in that order.
 */
package app.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.welrolixNew.providers.ImobileBoldHelperClass;
import com.welrolix.nanoengine.Entity;
import com.welrolix.nanoengine.PersonalInfoRequest;
import com.welrolix.sdkcore.utils.EntitiesCallback;
import com.worklight.server.MobileFirstServer;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chat asks the app for the customer's entities (accounts, cards) and personal info (a balance): the accounts come
 * from the page's "Accounts" reply, the balance from the Accounts adapter (the MobileFirst replacement on port 10080).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountEntitiesProviderTest {
    private MobileFirstServer server;

    @Before
    public void start() throws Exception {
        JSONObject balances = new JSONObject().put("000401234567", "12,345.00");
        // The procedure's parameter is a JSON array whose first item is the request object as a
        // string; its Accountnum picks the balance, and a number missing from the map makes
        // getString throw.
        server = new MobileFirstServer(10080).addProcedure("Accounts", "ICAST01", params -> {
            JSONObject request = new JSONObject(new JSONArray(params).getString(0));
            JSONObject details = new JSONObject().put("AvlBalance", balances.getString(request.getString("Accountnum")));
            return new JSONObject().put("statusCode", "200").put("MB", new JSONObject().put("RS", new JSONObject()
                    .put("STATUSCODE", "0").put("AccountList", new JSONObject().put("Record",
                            new JSONObject().put("BALDetails", details))))).toString();
        }).start();
        Robolectric.buildActivity(IMOBILE.class).setup();
        ImobileBoldHelperClass helper = ImobileBoldHelperClass.getInstance();
        helper.setmContext(RuntimeEnvironment.getApplication());
        // Only the first of these accounts is expected back as an entity, named by the last four
        // digits of its number.
        helper.onResponse(new JSONArray().put(new JSONObject().put("reqcode", "Accounts"))
                .put(new JSONObject().put("data", new JSONArray()
                        .put(new JSONObject().put("displaytxt1", "SBA-Savings").put("accnoall1", "000401234567"))
                        .put(new JSONObject().put("displaytxt1", "DMT-Demat").put("accnoall1", "000409999999")))));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void givesTheAccountsAndTheirBalanceButNoCardsWhenThereAreNone() throws Exception {
        AccountEntitiesProvider provider = new AccountEntitiesProvider();
        // One-element arrays hold what the callbacks receive, since a lambda can only capture
        // effectively final locals.
        final ArrayList<Entity>[] given = new ArrayList[1];
        EntitiesCallback<ArrayList<Entity>> callback = result -> given[0] = result;

        provider.provide(new ArrayList<>(Arrays.asList("USER_ACCOUNTS")), callback);
        assertEquals(1, given[0].size());
        assertEquals("4567", given[0].get(0).getProperties().get(0).getName());
        assertEquals("SBA", given[0].get(0).getProperties().get(0).getProperties().get(0).getValue());

        // Reset first so the assertion below shows that no callback came for credit cards when
        // there are none.
        given[0] = null;
        provider.provide(new ArrayList<>(Arrays.asList("USER_CREDIT_CARDS")), callback);
        assertNull(given[0]);

        final String[] balance = new String[1];
        // The balance is asked for by last four digits and type, 4567 and SBA, which the provider
        // must map back to 000401234567 to get 12,345.00 from the server.
        provider.provide(new PersonalInfoRequest("getAccountBalance", new String[]{"4567", "SBA"}), (info, action) -> balance[0] = info);
        // The reply arrives asynchronously; each pass waits 50 ms and runs the main looper's
        // pending tasks, for at most 200 passes, about 10 seconds.
        for (int i = 0; i < 200 && balance[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("12,345.00", balance[0]);
    }
}
