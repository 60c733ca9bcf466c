package com.velviria.icici.bank.imobile;

import androidx.work.impl.WorkManagerImpl;

/**
 * The Application that Robolectric makes for each test in place of ApplicationiMobile (its "Test" name): every
 * test is a new process start for the app, but WorkManager's singleton outlives the test in the JVM, and
 * ApplicationiMobile.onCreate initialises WorkManager as a process does once.
 */
public class TestApplicationiMobile extends ApplicationiMobile {
    @Override
    public void onCreate() {
        WorkManagerImpl.setDelegate(null);
        super.onCreate();
    }
}
