/*
 * Checks the screen stack kept by the application's activity manager. Before each test the app is
 * launched and every screen left on the stack is removed, so each test counts only the
 * MClientActivity screens it opens itself. The tests cover a repeated action replacing the top
 * screen, moving a named screen to the front so the screens above it finish, and finishing paused
 * screens so only the newest stays. A last test checks how message codes become action objects.
 */
package com.velviria.mclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.StartApp;
import com.velviria.mclient.action.Action;
import com.velviria.mclient.action.NullAction;
import com.velviria.mclient.action.ShowScreenAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;

/** The stack of open mClient screens that every screen joins on creation. */
@RunWith(RobolectricTestRunner.class)
public class ActivityManagerTest {

    private MClientApplication app;

    @Before
    public void start() throws Exception {
        // Launching runs the app's start, which may itself push screens, so the loop below must
        // come after it.
        StartApp.launch(null, null);
        app = (MClientApplication) RuntimeEnvironment.getApplication();
        // Emptying the stack here means a screen left by launch or by an earlier test can't show
        // up in this test's stack assertions.
        for (MClientActivity open : app.activityManager.getActivityStack()) {
            app.activityManager.removeActivity(open);
        }
    }

    /**
     * The intent names the action and this app's package, so only this app's manifest resolves it,
     * and "ViewBundle" gives the layout the screen inflates; setup() takes the screen through
     * create, start and resume, so it has joined the stack before this returns.
     */
    private MClientActivity open(String action) {
        Application context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action).setPackage(context.getPackageName())
                .putExtra("ViewBundle", R.layout.messagescreen_ok);
        return Robolectric.buildActivity(MClientActivity.class, intent).setup().get();
    }

    @Test
    public void aScreenOfTheSameActionReplacesTheTopOne() {
        MClientActivity first = open("accounts");
        MClientActivity again = open("accounts");
        assertTrue(first.isFinishing());
        // The replaced screen ends with a result code, read here from its Robolectric shadow.
        assertEquals(142, Shadows.shadowOf(first).getResultCode());
        assertEquals(Arrays.asList(again), app.activityManager.getActivityStack());
    }

    @Test
    public void movingToFrontFinishesTheScreensAbove() {
        MClientActivity home = open("home");
        MClientActivity list = open("accounts");
        MClientActivity detail = open("accountdetail");
        // The name passed is upper case, while the screen was opened with the action "home"; the
        // test expects it to match that screen.
        app.activityManager.moveActivityToFront("HOME");
        assertTrue(list.isFinishing());
        assertTrue(detail.isFinishing());
        assertFalse(home.isFinishing());
        assertEquals(Arrays.asList(home), app.activityManager.getActivityStack());
    }

    @Test
    public void finishingPausedScreensKeepsOnlyTheNewest() {
        MClientActivity home = open("home");
        MClientActivity detail = open("accountdetail");
        app.activityManager.finishPausedActivities();
        assertTrue(home.isFinishing());
        assertEquals(Arrays.asList(detail), app.activityManager.getActivityStack());
    }

    @Test
    public void actionsAreMadeFromTheirMessageCodes() {
        // Code 3 yields a ShowScreenAction, and an unknown code such as 999 yields a NullAction
        // rather than null or an exception.
        Action show = app.getActionInstance(3);
        assertTrue(show instanceof ShowScreenAction);
        assertTrue(app.getActionInstance(999) instanceof NullAction);
    }
}
