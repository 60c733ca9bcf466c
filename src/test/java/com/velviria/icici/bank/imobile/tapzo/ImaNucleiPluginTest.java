package com.velviria.icici.bank.imobile.tapzo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralnotec.test.TestSdk;
import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.worklight.server.MobileFirstServer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The new customer's dashboard (the page's ImaNucleiPlugin "OpenNucleifromIMALI") opens a Nuclei service: the SDK
 * that the Application set up is not signed in, so the plug-in asks the bank (UPI adapter, the MobileFirst
 * replacement on port 10080) for a Nuclei token with the page's session; a refusal closes the progress.
 */
@RunWith(RobolectricTestRunner.class)
public class ImaNucleiPluginTest {
    private MobileFirstServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
        TestSdk.reset();
    }

    @Test
    public void asksTheBankForANucleiTokenWithThePagesSession() throws Exception {
        final List<JSONObject> requests = new ArrayList<>();
        server = new MobileFirstServer(10080).addProcedure("UPI", "ICREGVPA01", params -> {
            JSONObject request = new JSONObject(new JSONArray(params).getString(0));
            synchronized (requests) { requests.add(request); }
            // this session is not the one the bank holds: refused
            String status = "S-HELD".equals(request.getString("SESSIONKEY")) ? "0" : "1";
            return new JSONObject().put("MB", new JSONObject().put("RS", new JSONObject().put("STATUSCODE", status))).toString();
        }).start();
        Robolectric.buildActivity(IMOBILE.class).setup();
        ApplicationiMobile app = (ApplicationiMobile) RuntimeEnvironment.getApplication();
        // the host's initNucleiSdk passes the placeholder key, which the SDK refuses (README): the SDK is set up
        // as it does, with a test key, and handed to the Application
        Field sdk = ApplicationiMobile.class.getDeclaredField("nucleiSdk");
        sdk.setAccessible(true);
        sdk.set(app, TestSdk.init());
        assertNotNull(app.getNucleiSdk());

        CordovaPlugin plugin = IMOBILE.getWebView().getPluginManager().getPlugin("ImaNucleiPlugin");
        JSONObject page = new JSONObject().put("type", "hotels").put("sessionkey", "S1").put("mobileno", "9000000001")
                .put("userType", "NTB").put("vpadata", new JSONArray().put("a@upi"));
        assertTrue(plugin.execute("OpenNucleifromIMALI", new JSONArray().put(page), new CallbackContext("Ima1", IMOBILE.getWebView())));
        assertEquals("hotels", app.getNucleiUserId());
        assertEquals("S1", app.getLoginId());
        assertEquals("9000000001", app.getAccountDataMap().get("mobileno"));
        assertTrue(ProgressHelper.progressDialog.isShowing());

        for (int i = 0; i < 200 && ProgressHelper.progressDialog.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ProgressHelper.progressDialog.isShowing());
        assertEquals(1, requests.size());
        assertEquals("IMAGETNUCLEITKN", requests.get(0).getString("OPERATIONID"));
        assertEquals("S1", requests.get(0).getString("SESSIONKEY"));
        assertEquals("9000000001", requests.get(0).getString("mobileNo"));
    }
}
