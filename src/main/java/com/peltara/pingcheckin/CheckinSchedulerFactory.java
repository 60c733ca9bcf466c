/*
 * Lets the task scheduler obtain the checkin executor. The no-argument constructor pulls the
 * application context and REST client factory from the component registry, and each executor
 * request then wires a new CheckinTaskExecutor from registry services, default shared preferences
 * and a new clock. CheckinTaskExecutor names this class in every task it schedules.
 */
package com.peltara.pingcheckin;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.peltara.acron.scheduler.AcronComponent;
import com.peltara.acron.scheduler.TaskExecutor;
import com.peltara.acron.scheduler.TaskExecutorFactory;
import com.peltara.acron.scheduler.TaskSchedulerAccessor;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.device.ClockSource;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.commonplatform.Components;
import com.peltara.pingcheckin.scheduling.CheckinRequester;
import com.peltara.pingcheckin.scheduling.CheckinTaskExecutor;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.RestClientFactory;

public class CheckinSchedulerFactory implements TaskExecutorFactory {

    private final Context context;
    private RestClientFactory restConfig;

    public CheckinSchedulerFactory() {
        // The platform and REST client components must already be registered, since they are
        // looked up here when the factory is built.
        this(Components.get(PlatformServices.class).application(), Components.get(RestClientComponent.class).getRestClientProvider());
    }

    private CheckinSchedulerFactory(Context context, RestClientFactory restConfig) {
        this.context = context;
        this.restConfig = restConfig;
    }

    public CheckinTaskExecutor createCheckinExecutor() {
        TaskSchedulerAccessor accessor = Components.get(AcronComponent.class).taskSchedulerAccessor();
        CheckinListener checkinListener = Components.get(PingCheckinComponent.class).getCheckinListener();
        CheckinRequester checkinRequester = new CheckinRequester(context, restConfig);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        ClockSource clock = new ClockSource();
        VersionChecks versionChecks = Components.get(PlatformServices.class).getVersionInfo();
        return new CheckinTaskExecutor(accessor, checkinRequester, checkinListener, preferences, clock, versionChecks);
    }

    /**
     * The passed context is ignored; the application context captured at construction is used
     * instead.
     */
    @Override

    public TaskExecutor createTaskExecutor(Context context) {
        return createCheckinExecutor();
    }

}
