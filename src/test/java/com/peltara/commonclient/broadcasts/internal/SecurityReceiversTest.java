/*
 * Checks that MyPackageReplacedReceiver resolves from the app's own package for
 * ACTION_MY_PACKAGE_REPLACED, and that calling its onReceive with that action returns without
 * throwing.
 */
package com.peltara.commonclient.broadcasts.internal;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The security SDK's package-replaced receiver is registered for its system broadcast and takes it. */
@RunWith(RobolectricTestRunner.class)
public class SecurityReceiversTest {

    /**
     * Restricting the intent to the app's own package makes queryBroadcastReceivers match only
     * receivers declared there. Each match's class name is then compared with the receiver's, and
     * an empty result gives false.
     */
    private static boolean registered(Application app, String action, Class<?> receiver) {
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        for (ResolveInfo info : found) {
            if (info.activityInfo.name.equals(receiver.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void packageReplacedReceiverIsRegisteredAndHandlesItsBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(registered(app, Intent.ACTION_MY_PACKAGE_REPLACED, MyPackageReplacedReceiver.class));
        // Nothing is asserted after onReceive; the test passes as long as the call returns
        // normally.
        new MyPackageReplacedReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
    }
}
