package com.peltara.acron.scheduler;

import android.content.Context;
import android.os.Build;

import com.peltara.acron.scheduler.internal.AcronRuntime;

/**
 * Entry of the Acron task scheduler: {@link #init()} starts the runtime with the options that
 * {@link AcronComponent#acronOptions()} gives.
 */
public final class Acron {

    private Acron() {
    }

    public static void init() {
        AcronRuntime.getInstance().init();
    }

    /** Which mechanism wakes the scheduler to run due tasks. */
    public enum DelegateType {
        /** AlarmManager alarms delivered to AlarmReceiver. */
        LOOKOUT_SCHEDULER,
        /** JobScheduler jobs run by LollipopJobService. */
        ANDROID_SCHEDULER
    }

    public static class AcronOptions {
        private final Context applicationContext;
        private final boolean debugEnabled;
        private final DelegateType delegateType;

        public AcronOptions(Context context, boolean debugEnabled) {
            this(context, debugEnabled, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    ? DelegateType.ANDROID_SCHEDULER : DelegateType.LOOKOUT_SCHEDULER);
        }

        public AcronOptions(Context context, boolean debugEnabled, DelegateType delegateType) {
            this.applicationContext = context.getApplicationContext();
            this.debugEnabled = debugEnabled;
            this.delegateType = delegateType;
        }

        public Context getApplicationContext() {
            return applicationContext;
        }

        public boolean isDebugEnabled() {
            return debugEnabled;
        }

        public DelegateType getDelegateType() {
            return delegateType;
        }
    }
}
