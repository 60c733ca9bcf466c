// Stand-in for the app's shrunk copy of the support library's NotificationCompat.Builder: hands on to the served
// androidx.core NotificationCompat.Builder. Only the members the app calls.
package android.support.a.a.z;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public class c {
    private final NotificationCompat.Builder builder;

    public c(Context context) {
        builder = new NotificationCompat.Builder(context);
    }

    /** setAutoCancel */
    public c a(boolean autoCancel) { builder.setAutoCancel(autoCancel); return this; }

    /** setContentTitle */
    public c a(CharSequence title) { builder.setContentTitle(title); return this; }

    /** setSmallIcon */
    public c a(int icon) { builder.setSmallIcon(icon); return this; }

    /** setLargeIcon */
    public c a(Bitmap icon) { builder.setLargeIcon(icon); return this; }

    /** setContentIntent */
    public c a(PendingIntent intent) { builder.setContentIntent(intent); return this; }

    /** setStyle (big text) */
    public c a(b style) { builder.setStyle(style.style); return this; }

    /** setStyle (big picture) */
    public c a(a_2 style) { builder.setStyle(style.style); return this; }

    /** addAction */
    public c a(int icon, CharSequence title, PendingIntent intent) { builder.addAction(icon, title, intent); return this; }

    /** setContentText */
    public c b(CharSequence text) { builder.setContentText(text); return this; }

    /** setPriority */
    public c b(int priority) { builder.setPriority(priority); return this; }

    /** build */
    public Notification a() { return builder.build(); }

    /** build (the older name) */
    public Notification b() { return builder.build(); }
}
