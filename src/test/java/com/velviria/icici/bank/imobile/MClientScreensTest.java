/*
 * Opens app screens through implicit intents limited to this package, resolving each through the
 * manifest and building it with Robolectric. Three tests check single screens. The last tries
 * every declared activity whose action is its simple class name in lower case and requires each of
 * them to set up without error. Each test runs StartApp.launch first, so the app's start-up path
 * has run before any screen opens.
 */
package com.velviria.icici.bank.imobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's mClient screens open as ShowScreenAction opens them: an intent with the screen's action
 * name and the layout in "ViewBundle".
 */
@RunWith(RobolectricTestRunner.class)
public class MClientScreensTest {

    private Activity open(String action) throws Exception {
        // The launcher chain runs first, so the screen opens in the state the app is in after
        // start-up.
        StartApp.launch(null, null);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        intent.putExtra("ViewBundle", R.layout.messagescreen_ok);
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity for " + action, info);
        // The class named in the manifest entry is loaded and checked to be an Activity before it
        // is built.
        Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aboutScreenOpensFromItsActionAndShowsItsLayout() throws Exception {
        Activity about = open("aboutscreen");
        assertEquals(AboutScreen.class, about.getClass());
        assertFalse(about.isFinishing());
        assertEquals("OK", ((TextView) about.findViewById(R.id.btnRight)).getText().toString());
    }

    @Test
    public void listScreenOpensFromItsAction() throws Exception {
        Activity more = open("mainmore");
        assertEquals(MainMore.class, more.getClass());
        assertFalse(more.isFinishing());
    }

    @Test
    public void syncOrSkipScreenKeepsTheBackKey() throws Exception {
        Activity sync = open("syncorskipscreen");
        assertEquals(SyncOrSkipScreen.class, sync.getClass());
        // A true return means the screen consumed the back key, and the next line checks that it
        // did not finish.
        assertEquals(true, sync.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)));
        assertFalse(sync.isFinishing());
    }

    /** Every app screen that is declared with its action (its name in lower case) opens from it with its layout. */
    @Test
    public void everyActionScreenOpensFromItsAction() throws Exception {
        StartApp.launch(null, null);
        Application app = RuntimeEnvironment.getApplication();
        String prefix = "com.velviria.icici.bank.imobile.";
        List<String> failed = new ArrayList<>();
        int opened = 0;
        for (ActivityInfo declared : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // A name outside the app's package becomes ".", and the next line skips any name that
            // contains a dot, so only classes directly in the package are tried; for example
            // "com.velviria.icici.bank.imobile.AboutScreen" gives the action "aboutscreen".
            String name = declared.name.startsWith(prefix) ? declared.name.substring(prefix.length()) : ".";
            Intent intent = new Intent(name.toLowerCase()).setPackage(app.getPackageName()).putExtra("ViewBundle", R.layout.messagescreen_ok);
            ResolveInfo info = name.contains(".") ? null : app.getPackageManager().resolveActivity(intent, 0);
            // A screen whose action resolves to no activity, or to a different one, is skipped
            // rather than failed.
            if (info == null || !info.activityInfo.name.equals(declared.name)) continue;
            try {
                Activity screen = Robolectric.buildActivity(Class.forName(declared.name).asSubclass(Activity.class), intent).setup().get();
                assertNotNull(screen.getWindow().getDecorView());
                // Each screen is finished after its check. Any Throwable, assertion errors
                // included, is collected, so one failing screen does not hide the others.
                screen.finish();
                opened++;
            } catch (Throwable t) {
                failed.add(name + ": " + t);
            }
        }
        // Comparing with an empty list prints every failed screen and its error in one message.
        assertEquals(new ArrayList<String>(), failed);
        // The count catches a loop that skips nearly everything: 140 or fewer opened screens
        // fails.
        assertEquals(true, opened > 140);
    }
}
