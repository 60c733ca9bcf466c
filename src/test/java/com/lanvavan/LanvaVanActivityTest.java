/*
 * Follows the launcher MainActivity to LanvaVanActivity: the intent started by the click handler
 * is captured, the JSON parameters are added to it, and the screen is built from it. A listener
 * registered on EventDispatcher collects event bundles. The test checks the React root's module
 * name, initial properties and bundle asset name, plus the single event sent when the screen
 * starts. tearDown clears the dispatcher's static listeners so they can't reach other tests.
 */
package com.lanvavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The LanvaVan screen opens from its launcher screen and starts the bundle with the host's parameters. */
@RunWith(RobolectricTestRunner.class)
public class LanvaVanActivityTest {

    @After
    public void tearDown() {
        EventDispatcher.clearListeners();
    }

    @Test
    public void sdkScreenStartsTheBundleWithItsParametersAndReportsTheHandshake() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The handler is called directly with a null view. Robolectric records the started intent
        // instead of launching it.
        launcher.onLaunchLanvaVanSDKClick(null);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LanvaVanActivity.class.getName(), started.getComponent().getClassName());

        final List<Bundle> gtm = new ArrayList<>();
        // The dispatcher instance is not kept, so the listener stays reachable only through static
        // state, which tearDown clears.
        new EventDispatcher(new EventDispatcher.EventListener() {
            @Override public void onCleverTapEvent(org.json.JSONObject data) { }
            @Override public void onGtmEvent(String eventType, Bundle bundle) { gtm.add(bundle); }
        });
        String params = "{\"login_status\":\"Y\",\"GAFedId\":\"u1\",\"client_id\":\"c9\",\"Segment\":\"retail\"}";
        started.putExtra("lanvaVanParams", params);
        LanvaVanActivity screen = Robolectric.buildActivity(LanvaVanActivity.class, started).setup().get();

        // The content view's first child must be the ReactRootView the screen set.
        ReactRootView root = (ReactRootView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("LanvaVan", root.getJSModuleName());
        assertEquals(params, root.getAppProperties().getString("lanvaVanParams"));
        assertEquals("index-lanvavan.android.bundle", root.getReactInstanceManager().getBundleAssetName());
        assertEquals(1, gtm.size());
        // The event's user_id must come from the GAFedId parameter, and device_info must begin
        // with "android ".
        assertEquals("u1", gtm.get(0).getString("user_id"));
        assertTrue(gtm.get(0).getString("device_info").startsWith("android "));
    }
}
