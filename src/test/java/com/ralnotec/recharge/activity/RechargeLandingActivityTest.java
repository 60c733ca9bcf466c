package com.ralnotec.recharge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import com.ralnotec.recharge.R;
import com.ralnotec.recharge.deeplink.RechargeDeeplinkProvider;
import com.ralnotec.test.AndroidKeyStoreStandIn;
import com.ralnotec.test.NucleiSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The recharge landing screen, opened with the intent of the SDK's recharge deep link. */
@RunWith(RobolectricTestRunner.class)
public class RechargeLandingActivityTest {

    @Test
    public void opensWithTheHomeControllerAndItsTabs() {
        AndroidKeyStoreStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        NucleiSDK.bind(app).setKey("abcd-1234-efg").setEnvironment(1).enableLogs(false)
                .isSeamlessStrict(true).setTheme(com.ralnotec.sdk.R.style.NuGenericText)
                .setWebSDKBaseUrl("http://localhost:8089").setBaseUrl("localhost.home.arpa").init();
        ShadowLooper.idleMainLooper();

        Intent intent = RechargeDeeplinkProvider.intentForRechargeLandingWithClearTop(app, null);
        ActivityController<RechargeLandingActivity> ac =
                Robolectric.buildActivity(RechargeLandingActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        RechargeLandingActivity activity = ac.get();

        android.view.ViewGroup container = activity.findViewById(R.id.controller_container);
        assertEquals(1, container.getChildCount());
        assertNotNull(container.findViewById(R.id.tabLayoutRecharge));
        assertNotNull(container.findViewById(R.id.pagerRecharge));
    }
}
