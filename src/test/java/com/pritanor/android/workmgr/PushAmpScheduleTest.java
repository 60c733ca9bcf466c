package com.pritanor.android.workmgr;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.pritanor.android.Smartech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Pending: WorkManager 2.3.4 (its Room 2.2.5) needs androidx.sqlite 2.1.0, and the build resolves 2.0.1
 * (NoSuchMethodError SupportSQLiteOpenHelper$Configuration$Builder.noBackupDirectory). Passes with
 * androidx.sqlite:sqlite and sqlite-framework pinned at 2.1.0; then it moves to src/test/java.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAmpScheduleTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starting the SDK schedules push amp with WorkManager (every 15 minutes). */
    @Test
    public void sdkStartSchedulesPushAmp() throws Exception {
        // the app's start initialised WorkManager; again with work run at once
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Runnable::run).build());
        Smartech.getInstance(new WeakReference<Context>(app)).initializeSdk(app);
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(WorkScheduler.PUSH_AMP_WORK).get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }
}
