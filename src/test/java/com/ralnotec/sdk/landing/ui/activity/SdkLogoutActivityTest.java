/*
 * Starts SdkLogoutActivity, which shows an AlertDialog as soon as it is set up, and checks both
 * answers. The positive button reports one logout through the AuthCallback, the negative reports
 * none, and both leave the activity finishing. The @Before hook initialises TestSdk and registers
 * a callback counting onSdkLoggedOut in loggedOut. It then idles the main looper so set-up work
 * ends before a test reads the count.
 */
package com.ralnotec.sdk.landing.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ralnotec.provider_sdk.provider.interfaces.AuthCallback;
import com.ralnotec.test.NucleiSDK;
import com.ralnotec.test.TestSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SdkLogoutActivityTest {
    /**
     * Incremented only by the callback registered in initSdk.
     */
    private int loggedOut;

    @Before
    public void initSdk() {
        NucleiSDK sdk = TestSdk.init();
        sdk.setAuthCallback(new AuthCallback() {
            @Override public void onAuthenticationError(int errorCode) { }
            @Override public void onAuthenticationSuccess() { }
            @Override public void onSdkLoggedOut() { loggedOut++; }
            @Override public void onSdkLoginRequest() { }
            @Override public void onUserLoginRequest(String redirectUrl) { }
        });
        ShadowLooper.idleMainLooper();
    }

    @After
    public void dropSdk() {
        TestSdk.reset();
    }

    /**
     * Returns the dialog and passes the activity out through holder[0], since the tests need both.
     * The latest dialog is the one the activity just showed.
     */
    private AlertDialog open(SdkLogoutActivity[] holder) {
        holder[0] = Robolectric.buildActivity(SdkLogoutActivity.class).setup().get();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The logout deep link's screen asks for confirmation; "Yes" logs the user out and reports it to the partner. */
    @Test
    public void yesLogsOut() {
        SdkLogoutActivity[] activity = new SdkLogoutActivity[1];
        AlertDialog dialog = open(activity);
        TextView message = dialog.findViewById(android.R.id.message);
        // The message must equal the nu_logout_confirmation string resource.
        assertEquals(activity[0].getString(com.ralnotec.sdk.R.string.nu_logout_confirmation), message.getText().toString());
        int before = loggedOut;

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work posted by the click before the count and the finishing state are checked.
        ShadowLooper.idleMainLooper();

        assertEquals(before + 1, loggedOut);
        assertTrue(activity[0].isFinishing());
    }

    /** "No" only closes the screen: the user stays logged in. */
    @Test
    public void noKeepsTheUser() {
        SdkLogoutActivity[] activity = new SdkLogoutActivity[1];
        AlertDialog dialog = open(activity);
        int before = loggedOut;

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The count is unchanged, so no logout was reported.
        assertEquals(before, loggedOut);
        assertTrue(activity[0].isFinishing());
    }
}
