/*
 * Checks that ForegroundService resolves from the manifest and that its onStartCommand returns
 * START_NOT_STICKY, which tells the system not to recreate the service after killing it.
 */
package com.velviria.icici.bank.imobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Service;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The foreground service is declared, starts, and is not restarted once the system stops it. */
@RunWith(RobolectricTestRunner.class)
public class ForegroundServiceTest {

    @Test
    public void startsFromItsDeclaration() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForegroundService.class);
        // resolveService returns null when no manifest entry matches, so a missing declaration
        // fails here.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0));
        ForegroundService service = Robolectric.buildService(ForegroundService.class, intent).create().get();
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent, 0, 1));
    }
}
