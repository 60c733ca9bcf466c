package com.peltara.plugin;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.peltara.sdkcoresecurity.internal.SdkCoreManager;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/** The security SDK's Cordova plug-in, created and called as the Cordova host does. */
@RunWith(RobolectricTestRunner.class)
public class LookoutWrapperTest {

    @Test
    public void isSecurityAvailableAnswersOnceWithABoolean() throws Exception {
        // the SDK installs its component once per process: let it install it again over one an earlier test set
        java.lang.reflect.Field ready = SdkCoreManager.class.getDeclaredField("commonPlatformReady");
        ready.setAccessible(true);
        ready.setBoolean(SdkCoreManager.INSTANCE, false);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LookoutWrapper plugin = new LookoutWrapper();
        plugin.privateInitialize("LookoutWrapper", new CordovaInterfaceImpl(activity), null, new CordovaPreferences());
        BlockingQueue<PluginResult> results = new ArrayBlockingQueue<>(4);
        plugin.execute("isSecurityAvailable", new JSONArray(), new CallbackContext("cb", null) {
            @Override
            public void sendPluginResult(PluginResult result) {
                results.add(result);
            }
        });
        // the plug-in works on Cordova's thread pool, then answers on the UI thread
        for (long end = System.currentTimeMillis() + 10000; results.isEmpty() && System.currentTimeMillis() < end; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        PluginResult result = results.poll();
        assertEquals(PluginResult.Status.OK.ordinal(), result.getStatus());
        assertEquals("true", result.getMessage());
    }
}
