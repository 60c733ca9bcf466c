/*
 * Checks that the application's weaver gives the preactivation startup layout for the launcher,
 * and that a launch with no activity and no link ends on Preactivationscreen showing "Activate"
 * and "Exit".
 */
package com.velviria.icici.bank.imobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.velviria.mclient.activity.MClientApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {

    @Test
    public void launcherOpensThePreactivationScreenWithItsTexts() throws Exception {
        MClientApplication app = (MClientApplication) RuntimeEnvironment.getApplication();
        assertEquals(R.layout.preactivationscreen_preactivationscreenstartup,
                app.getApplicationWeaver().getLauncherActivityLayoutID());

        // Two nulls make launch use the launcher intent, after which it follows each screen that
        // is started in turn.
        Activity shown = StartApp.launch(null, null);

        assertEquals(Preactivationscreen.class, shown.getClass());
        assertEquals("preactivationscreen", shown.getIntent().getAction());
        assertTrue(StartApp.visibleTexts(shown).containsAll(java.util.Arrays.asList("Activate", "Exit")));
    }
}
