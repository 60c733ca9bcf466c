package com.peltara.appssecurity.security;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The declared install receiver hands an app install to the install scan service as a job. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InstallReceiverTest {

    /** JobIntentService caches its enqueuer (and a test's JobScheduler) per service: each test needs a fresh one. */
    @Before
    @After
    public void forgetEnqueuer() throws Exception {
        java.lang.reflect.Field cache = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void packageAddedQueuesTheInstallScan() {
        Application app = RuntimeEnvironment.getApplication();
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"));
        // the manifest registers it for app installs; the system hands the broadcast to it
        List<BroadcastReceiver> receivers = Shadows.shadowOf(app).getReceiversForIntent(added);
        assertEquals(1, receivers.size());
        assertEquals(InstallReceiver.class, receivers.get(0).getClass());
        receivers.get(0).onReceive(app, added);

        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        assertEquals(1, jobs.getAllPendingJobs().size());
        assertEquals(InstallReceiverService.class.getName(), jobs.getAllPendingJobs().get(0).getService().getClassName());
    }
}
