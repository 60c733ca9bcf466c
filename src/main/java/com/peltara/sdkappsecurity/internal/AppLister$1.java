package com.peltara.sdkappsecurity.internal;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/** A batch the pool refuses is scanned on the submitting thread, so no app is skipped. */
final class AppLister$1 implements RejectedExecutionHandler
{
    final AppLister lister;

    AppLister$1(AppLister lister)
    {
        this.lister = lister;
    }

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor)
    {
        runnable.run();
    }
}
