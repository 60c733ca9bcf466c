/*
 * Sets a device id and a line-1 number on Robolectric's shadow of the telephony service. The two
 * static getters must then return them unchanged when given the same context.
 */
package com.velviria.mclient.icici.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The device identity that SendIdentificationCode joins into the activation code. */
@RunWith(RobolectricTestRunner.class)
public class ICICITelephonyManagerTest {

    @Test
    public void readsTheDeviceIdAndNumberOfThePhone() {
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The values go on the shadow of the service instance this context hands out, which the
        // getters read through the same context.
        Shadows.shadowOf(phone).setDeviceId("356938035643809");
        Shadows.shadowOf(phone).setLine1Number("+919800000001");
        assertEquals("356938035643809", ICICITelephonyManager.getDeviceIMEI(app));
        assertEquals("+919800000001", ICICITelephonyManager.getMobileNo(app));
    }
}
