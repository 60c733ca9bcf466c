/*
 * Tests PayActivity as launched by a payment app. The screen is opened with a "data" payload. The
 * first test follows the result path, from the page's exitApp call on JBridge to the Activity
 * result. The second shows that once the page reports it is ready, the back key no longer finishes
 * the screen.
 */
package in.dortarix.mpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import in.dortarix.mystique.MystiqueView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** A payment app opens the mPIN screen with its payload; the page gets the JBridge and ends the screen with a result. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    @Test
    public void opensTheSdkPageWithTheBridgeAndReturnsWhatThePageSends() {
        Intent intent = new Intent().putExtra("data", "{\"amount\":\"10.00\"}");
        // setup() runs create, start and resume, so the page is loaded and the bridge is
        // registered before anything is checked.
        ActivityController<PayActivity> controller = Robolectric.buildActivity(PayActivity.class, intent).setup();
        PayActivity screen = controller.get();

        FrameLayout container = screen.findViewById(R.id.dui_container);
        MystiqueView page = (MystiqueView) container.getChildAt(0);
        ShadowWebView web = shadowOf(page);
        assertEquals("file:///android_asset/base.html", web.getLastLoadedUrl());
        MPinJsInterface bridge = (MPinJsInterface) web.getJavascriptInterface("JBridge");
        // The bridge the page sees and the screen's bridge field are the same object, so direct
        // calls on it act just as the page's calls would.
        assertSame(screen.bridge, bridge);

        // The string given to exitApp comes back unchanged as the "data" extra, with RESULT_OK,
        // and the screen finishes.
        bridge.exitApp("{\"status\":\"SUCCESS\"}");
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("{\"status\":\"SUCCESS\"}", shadowOf(screen).getResultIntent().getStringExtra("data"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backPressGoesToThePageOnlyOnceThePageIsReady() {
        PayActivity screen = Robolectric.buildActivity(PayActivity.class,
                new Intent().putExtra("data", "{}")).setup().get();
        // The ready signal is sent directly, as if the page had called it.
        screen.bridge.onDUIReady();
        screen.onBackPressed();
        // After readiness, back is handed to the page rather than ending the screen, so it stays
        // open.
        assertTrue(!screen.isFinishing());
    }
}
