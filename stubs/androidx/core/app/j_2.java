// Stand-in for the app's shrunk service starter (androidx.core.app, outside code): a(class, intent)
// hands the intent to the JobIntentService named, with a job id taken from its class name.
package androidx.core.app;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

public class j_2 {
    private final Context context;

    public j_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void a(Class<? extends Service> service, Intent intent) {
        JobIntentService.enqueueWork(context, service, service.getName().hashCode(), intent);
    }
}
