package com.peltara.sdkappsecurity.internal;

final class AppScanner$3 implements Runnable
{
    final AppScanner appScanner;

    AppScanner$3(AppScanner appscanner)
    {
        appScanner = appscanner;
    }

    /**
     * Unlike AppScanner$2, this starts a sync without calling initialize() first.
     */
    public final void run()
    {
        appScanner.manifestHelper.newsroomManager.destroy();
    }
}
