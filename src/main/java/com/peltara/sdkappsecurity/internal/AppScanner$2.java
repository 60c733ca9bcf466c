package com.peltara.sdkappsecurity.internal;

import com.peltara.sdkappsecurity.internal.manifest.NewsroomManagerProvider;

final class AppScanner$2 implements Runnable
{
    final AppScanner appScanner;

    AppScanner$2(AppScanner appscanner)
    {
        appScanner = appscanner;
    }

    /**
     * initialize() must run before startScan() on the same manager. Both run on this task's
     * thread.
     */
    public final void run()
    {
        NewsroomManagerProvider appscannermanifesthelper = appScanner.manifestHelper;
        appscannermanifesthelper.newsroomManager.initialize();
        appscannermanifesthelper.newsroomManager.registerApkListener();
    }
}
