/*
 * Checks that the manifest maps each screen's lower-case action to the screen class of the same
 * name in this package. It also checks that each such screen, built with the OK message layout,
 * stays open and shows the layout's right-hand button reading "OK". The last test drains the
 * launches already recorded, opens the framework's main activity, runs the main looper, and
 * expects the pre-activation screen to be started next.
 */
package com.velviria.mclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The mClient screens open as ShowScreenAction opens them: an intent with the screen's action (its class name in lower
 * case), resolved by the manifest, and the layout to show in "ViewBundle".
 */
@RunWith(RobolectricTestRunner.class)
public class MClientActivitiesTest {

    @Before
    public void start() throws Exception {
        StartApp.launch(null, null);
    }

    /**
     * Resolving before building means a missing manifest entry fails with the screen's name, not
     * with a class-loading error.
     */
    private Activity open(String screen, int layout) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(screen.toLowerCase()).setPackage(app.getPackageName()).putExtra("ViewBundle", layout);
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + screen, info);
        assertEquals("com.velviria.mclient.activity." + screen, info.activityInfo.name);
        // The class comes from the resolved activity name; asSubclass throws if that class is not
        // an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        // A screen that rejects the intent or its layout would finish itself during setup, so this
        // catches it.
        assertFalse(screen, activity.isFinishing());
        return activity;
    }

    /**
     * Every screen is given the same layout, so one check of the btnRight text covers them all,
     * and the screen name labels any failure.
     */
    private void showLayout(String... screens) throws Exception {
        for (String screen : screens) {
            TextView ok = open(screen, R.layout.messagescreen_ok).findViewById(R.id.btnRight);
            assertEquals(screen, "OK", ok.getText().toString());
        }
    }

    @Test
    public void plainAndInputScreensShowTheirLayout() throws Exception {
        showLayout("MClientActivity", "ApplicationAwareActivity", "SingleLinearLayoutActivity", "WelcomeScreen",
                "WAScreen", "ActiveMessageScreen", "PINSuccessfulScreen", "StrongCardActivationScreen", "TopupScreen",
                "P2PInputScreen", "P2PConfirmationScreen", "MiniStatementScreen");
    }

    @Test
    public void cardAndInstrumentScreensShowTheirLayout() throws Exception {
        showLayout("AddCreditCard", "RemoveCreditCard", "CreditCardListScreen", "CreditCardDetailScreen",
                "BillPayCardListScreen", "BillpayCardDetailScreen", "PhoneCardDetailScreen", "InstrumentDetailScreen");
    }

    @Test
    public void receiptScreensShowTheirLayout() throws Exception {
        showLayout("ReceiptScreen", "BillPayReceiptScreen", "UpdateBalanceReceiptScreen");
    }

    @Test
    public void frameworkMainActivityRunsTheStartupTasksAndOpensTheStartupScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each call pops one recorded start, so the loop leaves the queue empty and the next read
        // sees only what MainActivity starts.
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // the launcher's own start, already followed
        }
        open("MainActivity", R.layout.messagescreen_ok);
        // The startup tasks run as posted work on the main looper, so the next screen is started
        // only once the looper is idled.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("preactivationscreen", next.getAction());
    }
}
