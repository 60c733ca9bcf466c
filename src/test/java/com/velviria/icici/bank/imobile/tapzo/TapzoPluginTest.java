/*
 * Calls TapzoPlugin actions directly through the host's Cordova plugin manager. The callback's
 * sendPluginResult records each result's message instead of sending it to the page. Each call is
 * checked by the state it leaves behind: the customer kind flags on the Application, the answer to
 * the sign-in check, and the data-loaded flag with the last request code.
 */
package com.velviria.icici.bank.imobile.tapzo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The page's TapzoPlugin calls: the customer kind it reports, the Nuclei sign-in check and the scan-to-pay favourite request. */
@RunWith(RobolectricTestRunner.class)
public class TapzoPluginTest {

    @Test
    public void recordsTheCustomerAndAnswersTheSignInCheck() throws Exception {
        Robolectric.buildActivity(IMOBILE.class).setup();
        ApplicationiMobile app = (ApplicationiMobile) RuntimeEnvironment.getApplication();
        CordovaPlugin plugin = IMOBILE.getWebView().getPluginManager().getPlugin("TapzoPlugin");
        final List<String> answers = new ArrayList<>();
        // Overriding sendPluginResult keeps results out of the web view and in the order they were
        // sent, so answers.get(0) is the first result.
        CallbackContext callback = new CallbackContext("Tapzo1", IMOBILE.getWebView()) {
            @Override
            public void sendPluginResult(PluginResult result) {
                answers.add(result.getStrMessage());
            }
        };

        // With no argument the plug-in marks an NTB customer; isUserLoggedIn with ETB then flips
        // both flags, so only one kind holds at a time.
        plugin.execute("isiMBForAllUserLoggedIn", new JSONArray(), callback);
        assertTrue(app.isNtbCustomer());
        assertFalse(app.isEtbCustomer());
        plugin.execute("isUserLoggedIn", new JSONArray().put("ETB"), callback);
        assertTrue(app.isEtbCustomer());
        assertFalse(app.isNtbCustomer());

        // the Nuclei SDK is not signed in (its partner key check stops it): the page hears "false"
        plugin.execute("CheckIsTapzoSDKLoggedIn", new JSONArray(), callback);
        // Index 0 is this answer only if the two earlier actions sent no result through the same
        // callback.
        assertEquals("false", answers.get(0));

        plugin.execute("ScanToPayDelFavForIMFA", new JSONArray().put("DELFAV"), callback);
        // The request code passed as the only argument is stored as the last request code.
        assertTrue(app.isDataLoaded());
        assertEquals("DELFAV", app.getLastRequestCode());
    }
}
