/*
 * Binds the isolated-process root detection service in-process through Robolectric and checks its
 * mount-line answer against the host's own /proc/self/mounts. A logger stub registered first
 * records each message as severity and text. The test then requires the debug message announcing
 * the mount read to come first, no error-level message at all, and a binder that is still alive
 * afterwards.
 */
package com.peltara.rootdetectioncore.internal.processdetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;

/** The isolated-process service, bound as IsolatedProcessConnection binds it, reads the process's mount table. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class IsolatedProcessRootDetectionServiceTest {

    @Test
    public void boundServiceReportsMagiskMountLineOrNone() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IsolatedProcessRootDetectionService.class);
        // onBind is called directly on the created service instead of going through framework
        // binding, and asInterface wraps the returned binder as the caller's interface.
        IBinder binder = Robolectric.buildService(IsolatedProcessRootDetectionService.class, intent)
                .create().get().onBind(intent);
        IsolatedRootDetectionService service = IsolatedRootDetectionService.ServiceStub.asInterface(binder);

        List<String> logged = new ArrayList<>();
        // It is registered before readMountLine so that the read's messages are captured; each
        // entry is the severity number, a space, then the message.
        service.register(new IsolatedProcessRootDetectionLogger.LoggerStub() {
            @Override
            public void log(int severity, String message) {
                logged.add(severity + " " + message);
            }
        });

        String line = service.readMountLine(false);

        // this machine's own mount table decides: a ".magisk" mount is reported, none gives ""
        String expected = "";
        // The expected value is the first line containing .magisk, or an empty string when none
        // does; the host must have /proc/self/mounts, otherwise readAllLines throws and the test
        // errors.
        for (String mount : Files.readAllLines(Paths.get("/proc/self/mounts"), StandardCharsets.UTF_8)) {
            if (mount.contains(".magisk")) { expected = mount; break; }
        }
        assertEquals(expected, line);
        // At least one message is required, and the first must be the debug-level announcement.
        assertEquals(Log.DEBUG + " LktIsolatedProcess[root-detection] Attempting to read mount points", logged.get(0));
        assertFalse(logged.stream().anyMatch(m -> m.startsWith(Log.ERROR + " ")));
        assertTrue(binder.isBinderAlive());
    }
}
