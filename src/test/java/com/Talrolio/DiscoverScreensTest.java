/*
 * Each Discover test builds a fresh IMOBILE host and calls the DiscoverCordovaPlugin, found
 * through the host's static web view, with a "discover" action and a type. It then reads the
 * intent the host started. open() builds the activity named in that intent from the intent itself,
 * so its extras reach it, and the test checks that the expected views exist. The last test instead
 * fills two application maps and checks that the clearing action empties them.
 */
package com.Talrolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The page's "discover" call (DiscoverCordovaPlugin) opens each Discover screen, which shows its views. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverScreensTest {

    private static Intent discover(String type) throws Exception {
        // The host must be created first, because the plugin is looked up through IMOBILE's static
        // web view.
        IMOBILE host = Robolectric.buildActivity(IMOBILE.class).setup().get();
        CordovaPlugin plugin = IMOBILE.getWebView().getPluginManager().getPlugin("DiscoverCordovaPlugin");
        // A single argument object holding an empty segment, a user id, a mobile number, the
        // screen type and one account.
        JSONObject args = new JSONObject().put("segment", "").put("userId", "U1").put("mobileNo", "9000000001")
                .put("type", type).put("accounts", new JSONArray().put(new JSONObject().put("accno", "0001")));
        // The callback id only labels the result; the test reads the started intent, not the
        // callback.
        plugin.execute("discover", new JSONArray().put(args), new CallbackContext("Discover1", IMOBILE.getWebView()));
        // Idled so that work the plugin posts to the main thread, including the activity start,
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }

    private static Activity open(Intent intent) {
        Activity screen = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        // Idled again so that screens filling their views from posted work are complete before
        // views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void transactionTimelineOpens() throws Exception {
        Intent intent = discover("TRANSACTIONTIMELINE");
        assertEquals(TranxActivity.class.getName(), intent.getComponent().getClassName());
        Activity screen = open(intent);
        assertNotNull(screen.findViewById(R.id.tranxsbtn));
        assertNotNull(screen.findViewById(R.id.rv));
    }

    @Test
    public void spendingOverviewOpens() throws Exception {
        Intent intent = discover("SPENDOVERVIEW");
        assertEquals(SpendingOverViewRevamp.class.getName(), intent.getComponent().getClassName());
        Activity screen = open(intent);
        assertNotNull(screen.findViewById(R.id.incomeRecyclerView));
    }

    @Test
    public void upcomingTransactionsOpen() throws Exception {
        Intent intent = discover("UPCOMINGTRANSACTIONS");
        assertEquals(UpcomingTranxActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(open(intent).findViewById(R.id.rv));
    }

    @Test
    public void serviceRequestsOpen() throws Exception {
        // Each type string is passed exactly as written here, and the test pins the screen it
        // leads to.
        Intent intent = discover("SEREVICEREQUESTS");
        assertEquals(ServiceReqActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(open(intent).findViewById(R.id.rv));
    }

    @Test
    public void tipsOpen() throws Exception {
        Intent intent = discover("NEWTIPS");
        assertEquals(NewTipsActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(open(intent).findViewById(R.id.fragment_container));
    }

    @Test
    public void recommendationsOpen() throws Exception {
        Intent intent = discover("RecommNew");
        assertEquals(RecommNewActivity.class.getName(), intent.getComponent().getClassName());
        assertNotNull(open(intent).findViewById(R.id.fragment_container_recommnew));
    }

    @Test
    public void clearingTheDiscoverDataDropsTheFilters() throws Exception {
        IMOBILE host = Robolectric.buildActivity(IMOBILE.class).setup().get();
        com.velviria.icici.bank.imobile.ApplicationiMobile app =
                (com.velviria.icici.bank.imobile.ApplicationiMobile) host.getApplicationContext();
        // Both maps get an entry first, so a size of zero afterwards shows the action cleared
        // them.
        app.statementMap.put("Food", "Food");
        app.accountsMap.put("0001", "0001");
        CordovaPlugin plugin = IMOBILE.getWebView().getPluginManager().getPlugin("DiscoverCordovaPlugin");
        // The action takes no arguments, so an empty array is passed.
        plugin.execute("ClearDiscoverServiceDataVars", new JSONArray(), new CallbackContext("Discover2", IMOBILE.getWebView()));
        assertEquals(0, app.statementMap.size());
        assertEquals(0, app.accountsMap.size());
    }
}
