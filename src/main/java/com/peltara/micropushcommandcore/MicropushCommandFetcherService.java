/*
 * Background job service that, for each queued work item, looks up the registered command
 * component and calls its command runner on the job's worker thread; the intent's contents are not
 * read.
 */
package com.peltara.micropushcommandcore;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.peltara.commonplatform.Components;

public class MicropushCommandFetcherService extends JobIntentService {

    @Override
    protected void onHandleWork(Intent intent) {
        MicropushCommandComponent component =
                Components.get(MicropushCommandComponent.class);

        com.peltara.micropushcommandcore.CommandRunner runner = component.getCommandRunner();

        runner.run();
    }
}
