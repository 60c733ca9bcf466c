// Stand-in for the app's shrunk copy of androidx.core's TaskStackBuilder: hands on to the served androidx one.
// Only the members the app calls.
package androidx.core.app;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class t {
    private final TaskStackBuilder builder;

    private t(TaskStackBuilder builder) {
        this.builder = builder;
    }

    /** create */
    public static t f(Context context) {
        return new t(TaskStackBuilder.create(context));
    }

    /** addParentStack */
    public t e(Class<?> sourceActivityClass) {
        builder.addParentStack(sourceActivityClass);
        return this;
    }

    /** addNextIntent */
    public t a(Intent nextIntent) {
        builder.addNextIntent(nextIntent);
        return this;
    }

    /** getPendingIntent */
    public PendingIntent i(int requestCode, int flags) {
        return builder.getPendingIntent(requestCode, flags);
    }
}
