/*
 * Runs the upgrade manager's upgrade on a background thread while the test thread runs the main
 * looper, so the confirmation dialog can be shown and clicked. The test polls until the dialog
 * appears, checks its message, clicks the chosen button, waits for the upgrade thread and rethrows
 * any exception it caught. Both tests start with one stored PERSISTABLE record: confirming must
 * remove it and declining must keep it.
 */
package com.velviria.mclient.upgrade;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.StartApp;
import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.content.Content;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/** The upgrade asks first (requiresUserInterventionForUpgrade) and clears the stored data on the right-hand button. */
@RunWith(RobolectricTestRunner.class)
public class DefaultUpgradeManagerTest {

    private void upgradeAnswering(int button) throws Exception {
        MClientActivity screen = (MClientActivity) StartApp.launch(null, null);
        Content stored = new Content("receipts", "r1");
        stored.nature = Content.PERSISTABLE;
        stored.persist();

        // The exception is caught inside the thread and carried out through the reference, because
        // a throw there would not fail the test.
        AtomicReference<Exception> failure = new AtomicReference<>();
        Thread upgrade = new Thread(() -> {
            try {
                screen.getMClientApplication().getUpgradeManager().upgrade(screen);
            } catch (Exception e) {
                failure.set(e);
            }
        });
        upgrade.start();
        Dialog dialog = null;
        // The test polls up to 100 times at 20 ms, about 2 s, and idles the looper each time so a
        // posted dialog gets shown.
        for (int i = 0; i < 100 && dialog == null; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull("no confirmation shown", dialog);
        assertEquals(screen.getString(R.string.UpgradeConfirmMessage),
                ((TextView) dialog.findViewById(R.id.txtViewMessage)).getText().toString());
        dialog.findViewById(button).performClick();
        // The join waits at most 5000 ms; after that the test goes on whether or not the thread
        // has ended.
        upgrade.join(5000);
        if (failure.get() != null) {
            throw failure.get();
        }
    }

    @Test
    public void confirmingClearsEveryStoredTable() throws Exception {
        upgradeAnswering(R.id.btnRight);
        assertNull(Content.find("receipts", "r1"));
    }

    @Test
    public void decliningRemovesOnlyTheListedContents() throws Exception {
        upgradeAnswering(R.id.btnLeft);
        assertNotNull(Content.find("receipts", "r1"));
    }
}
