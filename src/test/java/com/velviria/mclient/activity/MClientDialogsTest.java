/*
 * Shows dialogs through the framework's dialog managers on one MClientActivity opened before each
 * test, then checks the text the user sees and what each button does. Setup also empties the
 * static manager registry for ids 0 to 5, because otherwise a lookup could find managers left by
 * earlier tests. The two shown() helpers run the main looper so posted show and dismiss calls take
 * effect. One returns the latest dialog and the other returns the alert with a given message. The
 * tests cover the exit prompt after an exception, the exit dialog's No button, a progress dialog's
 * changing title, and the changed-PIN dialog.
 */
package com.velviria.mclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.StartApp;
import com.velviria.mclient.core.DialogManager;
import com.velviria.mclient.core.ExitDialogManager;
import com.velviria.mclient.core.ProgressDialogManager;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.ow.serviceengine.services.DeviceChangePinDialogManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The mClient dialog managers, shown on a screen as the framework shows them. */
@RunWith(RobolectricTestRunner.class)
public class MClientDialogsTest {

    private MClientActivity screen;

    @Before
    public void open() throws Exception {
        StartApp.launch(null, null);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("mclientactivity").setPackage(app.getPackageName())
                .putExtra("ViewBundle", R.layout.messagescreen_ok);
        screen = Robolectric.buildActivity(MClientActivity.class, intent).setup().get();
        // the registry is static and keyed by the screen's class: forget the managers of earlier tests
        for (int id = 0; id <= 5; id++) {
            try {
                // For each id this deregisters one manager at a time until the lookup throws
                // TechnicalException, which ends the loop, so several managers under the same id
                // are all removed.
                while (true) {
                    DialogManager.deregisterDialogManager(screen, DialogManager.getDialogManager(screen, id));
                }
            } catch (TechnicalException none) {
            }
        }
    }

    private AlertDialog shown() {
        // Idling first lets posted show and dismiss calls run before the latest dialog is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The alert with this message: a late connection error of the start may show over it. */
    private AlertDialog shown(String message) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // String.valueOf turns a null message into "null", so an alert without a message is
            // skipped instead of throwing.
            if (dialog instanceof AlertDialog && message.equals(String.valueOf(Shadows.shadowOf((AlertDialog) dialog).getMessage()))) {
                return (AlertDialog) dialog;
            }
        }
        throw new AssertionError("no dialog says " + message);
    }

    @Test
    public void anExceptionAsksToExitAndYesFinishesEveryScreen() {
        // The exception's message is joined with a fixed question, which gives the text looked for
        // below.
        screen.handleException(new Exception("Timeout"));
        AlertDialog dialog = shown("Timeout .Do you want the application to exit now?");

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the Yes click posted; only then is the screen finishing.
        shown();
        assertTrue(screen.isFinishing());
        assertEquals(152, Shadows.shadowOf(screen).getResultCode());
        // After Yes the application reports that it has not started, besides closing the screen
        // with result code 152.
        assertFalse(screen.getMClientApplication().hasStarted());
    }

    @Test
    public void exitDialogNoOnlyDismissesAndForgetsTheManager() {
        ExitDialogManager exit = new ExitDialogManager();
        exit.initialize("Leave iMobile?", "Yes", "No");
        exit.show(screen);
        AlertDialog dialog = shown("Leave iMobile?");

        // No must neither close the screen nor leave the manager registered under its id.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shown();
        assertFalse(screen.isFinishing());
        assertFalse(dialog.isShowing());
        try {
            // The lookup has to throw; reaching the next line means the manager is still
            // registered.
            DialogManager.getDialogManager(screen, exit.getID());
            throw new AssertionError("the dismissed manager is still registered");
        } catch (TechnicalException expected) {
        }
    }

    @Test
    public void progressDialogShowsAndUpdatesItsMessage() {
        ProgressDialogManager progress = new ProgressDialogManager();
        progress.initialize("Sending SMS...");
        progress.show(screen);
        // The progress dialog is read without idling, so show() puts it up at once rather than
        // posting it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog);
        // The text passed to initialize and updateDialog appears as the dialog's title, and the
        // test checks both values there.
        assertEquals("Sending SMS...", Shadows.shadowOf(dialog).getTitle().toString());
        progress.updateDialog("Registering User...");
        assertEquals("Registering User...", Shadows.shadowOf(dialog).getTitle().toString());
        // Dismissing ends the test without leaving the progress dialog open on the screen.
        progress.dismissDialog(screen);
    }

    @Test
    public void changedPinDialogShowsItsRetryMessage() {
        new DeviceChangePinDialogManager().show(screen);
        shown();
        TextView message = null;
        // The loop keeps the first shown dialog that has a txtViewMessage view, skipping earlier
        // dialogs without one, for which findViewById gives null.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            message = message != null ? message : dialog.findViewById(R.id.txtViewMessage);
        }
        assertEquals("Your PIN might have changed. Please retry with the new PIN", message.getText().toString());
    }
}
