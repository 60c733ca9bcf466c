/*
 * Runs PermissionHandler twice on one activity. The first request is answered by the test as
 * denied, and the second asks for a permission already granted through the Robolectric shadow. The
 * listener receives a map from permission to result, which heard::putAll copies for the
 * assertions.
 */
package com.ralnotec.permissionhelper;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/** A screen asks for the contacts permission (as the recharge screens' contact buttons do) and hears the answer. */
@RunWith(RobolectricTestRunner.class)
public class PermissionHandlerTest {

    @Test
    public void askedAndDeniedThenAlreadyGranted() {
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Map<String, Integer> heard = new HashMap<>();
        PermissionHandler asking = PermissionHandler.request(screen, new String[]{Manifest.permission.READ_CONTACTS});
        // The listener is attached after request() returns, and idling the looper afterwards lets
        // the request's posted work run.
        asking.setListener(heard::putAll);
        ShadowLooper.idleMainLooper();
        // the system's answer: denied for good
        asking.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED});
        // The handler reports -2 for this denial, which differs from the platform's
        // PERMISSION_DENIED value of -1.
        assertEquals(Integer.valueOf(-2), heard.get(Manifest.permission.READ_CONTACTS));

        // Clearing the map means the second assertion sees only the second round's answer.
        heard.clear();
        Shadows.shadowOf(screen).grantPermissions(Manifest.permission.READ_CONTACTS);
        // This uses the single-permission overload. Because the permission is already granted, no
        // system result is fed in, and the listener still hears PERMISSION_GRANTED.
        PermissionHandler.request(screen, Manifest.permission.READ_CONTACTS).setListener(heard::putAll);
        ShadowLooper.idleMainLooper();
        assertEquals(Integer.valueOf(PackageManager.PERMISSION_GRANTED), heard.get(Manifest.permission.READ_CONTACTS));
    }
}
