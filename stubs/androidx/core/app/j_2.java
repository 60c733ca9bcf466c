// Stand-in for the app's shrunk service starter in androidx.core.app (outside code; first user: the
// security SDK, part secdevnet). a(service, intent) hands the intent to the service: a JobIntentService
// gets it as enqueued work (startService delivers nothing to one on Android O and later), any other
// service is started. A refused start throws IllegalStateException, as startService does.
package androidx.core.app;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

public class j_2 {
    private final Context context;

    public j_2(Context context) {
        this.context = context;
    }

    public void a(Class<? extends Service> service, Intent intent) {
        if (JobIntentService.class.isAssignableFrom(service)) {
            JobIntentService.enqueueWork(context, service, service.getName().hashCode(), intent);
        } else {
            context.startService(intent);
        }
    }
}
