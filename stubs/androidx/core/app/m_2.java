// Stand-in for the app's shrunk copy of androidx.core's NotificationCompat (Builder as f_2, BigTextStyle as d): hands
// on to the served androidx one. Only the members the app calls.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class m_2 {
    private m_2() { }

    public static class f_2 {
        private final NotificationCompat.Builder builder;

        public f_2(Context context, String channelId) {
            builder = new NotificationCompat.Builder(context, channelId);
        }

        /** setAutoCancel */
        public f_2 t(boolean autoCancel) { builder.setAutoCancel(autoCancel); return this; }

        /** setContentTitle */
        public f_2 F(CharSequence title) { builder.setContentTitle(title); return this; }

        /** setSmallIcon */
        public f_2 b0(int icon) { builder.setSmallIcon(icon); return this; }

        /** setContentText */
        public f_2 E(CharSequence text) { builder.setContentText(text); return this; }

        /** setColor */
        public f_2 z(int argb) { builder.setColor(argb); return this; }

        /** setContentIntent */
        public f_2 D(PendingIntent intent) { builder.setContentIntent(intent); return this; }

        /** setStyle */
        public f_2 g0(d style) { builder.setStyle(style.style); return this; }

        /** build */
        public Notification g() { return builder.build(); }
    }

    public static class d {
        final NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();

        /** bigText */
        public d y(CharSequence text) { style.bigText(text); return this; }

        /** setBigContentTitle */
        public d z(CharSequence title) { style.setBigContentTitle(title); return this; }
    }
}
