// Stand-in for the app's shrunk copy of the support library's NotificationCompat.BigTextStyle: hands on to the
// served androidx.core one. Only the members the app calls.
package android.support.a.a.z;

import androidx.core.app.NotificationCompat;

public class b {
    final NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();

    /** setBigContentTitle */
    public b a(CharSequence title) { style.setBigContentTitle(title); return this; }

    /** bigText */
    public b b(CharSequence text) { style.bigText(text); return this; }
}
