/*
 * Tests the two answers on the risky-apps screen against a local MobileFirstServer on port 10080,
 * which records each Services/ICIMMID01 consent request. Setup installs one fake package, starts
 * the hybrid host, sets the insecure-check flag and opens FraudAppfinderActivity with that package
 * name in its bundle. The answer helper picks a radio button, presses proceed and returns the
 * bottom sheet shown under the given tag. One test follows the remove path into system settings,
 * and the other follows the keep path into the consent call.
 */
package com.velviria.icici.bank.imobile.packageFinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;

import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;
import com.worklight.server.MobileFirstServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storage.prefs.AppPrefs;

/** The risky-apps screen's two answers: remove the apps (the settings screen opens) or keep them (consent goes to the bank). */
@RunWith(RobolectricTestRunner.class)
public class FraudAppfinderSheetsTest {
    private MobileFirstServer server;
    /**
     * The server's handler adds to this list while holding a lock on it; the test reads it after
     * its polling loop.
     */
    private final List<JSONObject> consents = new ArrayList<>();
    private FraudAppfinderActivity screen;

    @Before
    public void open() throws Exception {
        // The handler parses the first element of the params array as the request JSON and always
        // answers STATUSCODE 0, so the keep path never receives a refusal.
        server = new MobileFirstServer(10080).addProcedure("Services", "ICIMMID01", params -> {
            synchronized (consents) { consents.add(new JSONObject(new JSONArray(params).getString(0))); }
            return "{\"MB\":{\"RS\":{\"STATUSCODE\":\"0\"}}}";
        }).start();
        PackageInfo app = new PackageInfo();
        app.packageName = "com.remote.desk";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        app.applicationInfo.name = "Remote Desk";
        // The package manager then reports com.remote.desk as installed, which matches the name
        // passed in commonAppsList.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        Robolectric.buildActivity(IMOBILE.class).setup();
        // The flag starts out true so that the keep test can show that marking the apps safe
        // clears it.
        AppPrefs.setInsecureCheck(RuntimeEnvironment.getApplication(), true);

        Bundle bundle = new Bundle();
        bundle.putSerializable("commonAppsList", new ArrayList<>(Arrays.asList("com.remote.desk")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FraudAppfinderActivity.class).putExtra("bundle", bundle);
        screen = Robolectric.buildActivity(FraudAppfinderActivity.class, intent).setup().get();
        // Idling runs anything the activity posted to the main looper during setup before the
        // tests touch its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stop() {
        server.stop();
    }

    private DialogFragment answer(int radio, String tag) {
        ((RadioButton) screen.findViewById(radio)).setChecked(true);
        // proceedaction is called directly with the proceed button as its view. The idle that
        // follows lets the transaction showing the sheet run; without it findFragmentByTag would
        // return null.
        screen.proceedaction(screen.findViewById(R.id.proceedButton));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(sheet);
        return sheet;
    }

    @Test
    public void removingOpensTheAppSettings() {
        DialogFragment sheet = answer(R.id.yes_radiobutton, "bottomsheet_yes");
        assertTrue(sheet instanceof UninstallSheet);
        // getDialog returns a dialog here only because the sheet has been shown and the looper has
        // been idled.
        sheet.getDialog().findViewById(R.id.delete).performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, settings.getAction());
    }

    @Test
    public void keepingSendsTheConsentAndCloses() throws Exception {
        DialogFragment sheet = answer(R.id.no_radiobutton, "bottomsheet_no");
        assertTrue(sheet instanceof MarkSafeSheet);
        sheet.getDialog().findViewById(R.id.marksafe).performClick();
        // Finishing and the cleared flag are checked straight away, but the consent request
        // travels through the server, so its arrival is polled for afterwards.
        assertTrue(screen.isFinishing());
        assertFalse(AppPrefs.getInsecureCheck(RuntimeEnvironment.getApplication()));
        // Polls up to 200 times at 50 ms, about 10 seconds in total, idling the main looper on
        // each pass so main-thread callbacks can run. If nothing arrives, consents.get(0) fails.
        for (int i = 0; i < 200 && consents.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("YES", consents.get(0).getString("UserConsent"));
        // The single package name arrives as the whole PackageList string, with no separator.
        assertEquals("com.remote.desk", consents.get(0).getString("PackageList"));
    }
}
