/*
 * Sets the smallest screen width through Robolectric qualifiers and checks DeviceTypeDetector's
 * answer: 411dp is a handset and 600dp is a tablet. At 800dp with the TV system feature switched
 * on, the feature overrides the size and the answer is TV.
 */
package com.learnium.RNDeviceInfo.device;

import static org.junit.Assert.assertEquals;

import com.learnium.RNDeviceInfo.DeviceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DeviceTypeDetectorTest {
    @Test
    @Config(qualifiers = "sw411dp")
    public void phoneWidthIsHandset() {
        assertEquals(DeviceType.HANDSET, new DeviceTypeDetector(RuntimeEnvironment.getApplication()).getDeviceType());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void width600IsTablet() {
        assertEquals(DeviceType.TABLET, new DeviceTypeDetector(RuntimeEnvironment.getApplication()).getDeviceType());
    }

    @Test
    @Config(qualifiers = "sw800dp")
    public void fireTvWinsOverSize() {
        // The feature is switched on before the detector is built, so its check sees the flag.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature("amazon.hardware.fire_tv", true);
        assertEquals(DeviceType.TV, new DeviceTypeDetector(RuntimeEnvironment.getApplication()).getDeviceType());
    }
}
