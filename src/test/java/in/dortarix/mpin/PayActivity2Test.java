/*
 * Drives PayActivity2 through Robolectric and checks, through the WebView shadow, what it hands
 * its MystiqueView page: the base.html asset, the JBridge interface, the onResume lifecycle call
 * and a network-loss call. Each script check reads only the last evaluated JavaScript, so the main
 * looper is idled before each read.
 */
package in.dortarix.mpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;

import in.dortarix.mystique.MystiqueView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The mPIN host screen opens with its payload, loads the SDK page and tells the page of its life and the network. */
@RunWith(RobolectricTestRunner.class)
public class PayActivity2Test {

    @Test
    public void opensThePageAndPassesLifecycleAndNetworkChangesToIt() {
        // The payload travels as a JSON string in the "data" extra.
        Intent intent = new Intent().putExtra("data", "{\"amount\":\"1.00\"}");
        PayActivity2 screen = Robolectric.buildActivity(PayActivity2.class, intent).setup().get();

        FrameLayout container = screen.findViewById(R.id.dui_container);
        // The page is expected to be the first child of dui_container.
        MystiqueView page = (MystiqueView) container.getChildAt(0);
        ShadowWebView web = shadowOf(page);
        assertEquals("file:///android_asset/base.html", web.getLastLoadedUrl());
        assertNotNull(web.getJavascriptInterface("JBridge"));
        // setup() has already resumed the screen; idling runs the posted work, so the last script
        // is the onResume call.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onActivityLifeCycleEvent('onResume');", web.getLastEvaluatedJavascript());

        // The network goes away: the page hears it.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The broadcast goes out on the main looper; the idle below delivers it, and the screen
        // reports false to the page.
        screen.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onNetworkChange(false);", web.getLastEvaluatedJavascript());
    }
}
