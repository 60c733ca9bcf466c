// Stand-in for the app's shrunk copy of the support library's NotificationCompat.BigPictureStyle: hands on to the
// served androidx.core one. Only the members the app calls.
package android.support.a.a.z;

import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public class a_2 {
    final NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();

    /** bigPicture */
    public a_2 a(Bitmap picture) { style.bigPicture(picture); return this; }

    /** setBigContentTitle */
    public a_2 a(CharSequence title) { style.setBigContentTitle(title); return this; }

    /** setSummaryText */
    public a_2 b(CharSequence text) { style.setSummaryText(text); return this; }
}
