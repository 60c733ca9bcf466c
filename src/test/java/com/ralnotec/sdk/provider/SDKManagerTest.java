package com.ralnotec.sdk.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnotec.sdk.model.SDKConfigData;
import com.ralnotec.test.TestSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKManagerTest {

    @After
    public void dropSdk() {
        TestSdk.reset();
    }

    /**
     * The partner's config from the server is stored and sets the SDK's flags; a heartbeat timeout that is no
     * number falls back to 10 s, and the partner key given at init is not replaced by the config's.
     */
    @Test
    public void configSetsFlagsAndKeepsInitKey() {
        TestSdk.init();
        SDKConfigData config = new SDKConfigData();
        config.couponsEnabled = true;
        config.currencySymbol = "Rs";
        config.heartbeatTimeout = "soon";
        config.sdkPartnerKey = "config-key";

        SDKManager.getInstance().setSDKConfigData(config);

        SDKManager sdk = SDKManager.getInstance();
        assertTrue(sdk.getIsCouponsEnabled());
        assertEquals("Rs", sdk.getCurrencySymbol());
        assertEquals(10000L, sdk.getHeartbeatTimeout());
        assertEquals("abcd-1234-efg", sdk.getPartnerKey());
        assertEquals("config-key", sdk.getSDKConfigData().sdkPartnerKey);
    }
}
