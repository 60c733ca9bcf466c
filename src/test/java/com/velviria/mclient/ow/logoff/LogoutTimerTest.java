/*
 * Logs in against the in-process bank server after cutting the session life by reflection, then
 * waits for the log-off timer to fire. Once it fires, the app must report a log-off, the session
 * must be inactive and the crypto service's data key must be null. The finally block stops the
 * server and the timer, so a failed assertion leaves neither running for later tests.
 */
package com.velviria.mclient.ow.logoff;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.velviria.icici.bank.imobile.R;
import com.velviria.icici.bank.imobile.StartApp;
import com.velviria.mclient.core.CryptoService;
import com.velviria.mclient.server.MClientBankServer;
import com.velviria.projects.icici.serviceengine.transaction.FundTransferTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** A login arms the log-off timer; when the session life runs out the session and data key are dropped. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTimerTest {

    @Test
    public void idleSessionIsLoggedOff() throws Exception {
        StartApp.launch(null, null);
        LoginAwareApplication app = (LoginAwareApplication) RuntimeEnvironment.getApplication();
        // The field is set by reflection before the login, because the timer is armed by the login
        // and uses the life in force then.
        Field life = LoginAwareApplication.class.getDeclaredField("sessionLife");
        life.setAccessible(true);
        life.setInt(app, 200); // the app's 300 s, shortened for the test
        MClientBankServer bank = new MClientBankServer(app.getString(R.string.Host));
        try {
            // The shared login step from FundTransferTest adds the user to this server and runs
            // the login service.
            FundTransferTest.logIn(app, bank);
            assertTrue(app.getServerCommunicator().isSessionActive());
            assertFalse(app.hasLoggedOut());

            // The test polls up to 50 times at 100 ms, about 5 s in all, and stops early once the
            // log-off has happened.
            for (int i = 0; i < 50 && !app.hasLoggedOut(); i++) {
                Thread.sleep(100);
            }
            assertTrue(app.hasLoggedOut());
            assertFalse(app.getServerCommunicator().isSessionActive());
            assertNull(CryptoService.getService().getDataKey());
        } finally {
            bank.stop();
            app.deactivateLogoutTimer();
        }
    }
}
