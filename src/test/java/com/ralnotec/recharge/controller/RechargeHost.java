/*
 * Boots the themed SDK, builds a Robolectric activity that implements both ActionBarProvider
 * interfaces, and makes a new FrameLayout its content view with a Conductor router attached to it.
 * Tests call start() once, push controllers on router, and find their views through container.
 */
package com.ralnotec.recharge.controller;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.ralnotec.test.ThemedNucleiSdk;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test host of the recharge controllers: an activity that gives them the action bar, with a router on a container. */
public class RechargeHost extends AppCompatActivity
        implements com.ralnotec.recharge.base.ActionBarProvider, com.ralnotec.sdk.base.ActionBarProvider {

    FrameLayout container;
    Router router;

    static RechargeHost start() {
        ThemedNucleiSdk.start(RuntimeEnvironment.getApplication());
        ActivityController<RechargeHost> ac = Robolectric.buildActivity(RechargeHost.class);
        // The theme is set before setup() so that onCreate already runs with an AppCompat theme.
        ac.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        ac.setup();
        RechargeHost host = ac.get();
        host.container = new FrameLayout(host);
        host.setContentView(host.container);
        // The router is attached only after the container is the content view, and with no saved
        // state (null), so each start begins with an empty back stack.
        host.router = Conductor.attachRouter(host, host.container, null);
        return host;
    }
}
