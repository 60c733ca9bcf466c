package com.velviria.icici.bank.imobile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;

/**
 * Fetches the big picture of a Ralnevan push off the main thread, then has the notifier show the
 * big-picture notification with it (without a picture when the fetch fails).
 */
class BigPictureTask extends AsyncTask<String, Void, Bitmap> {
    private final RalnevanNotifier notifier;
    private final Context context;
    private final Bundle data;

    BigPictureTask(RalnevanNotifier notifier, Context context, Bundle data) {
        this.notifier = notifier;
        this.context = context;
        this.data = data;
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        try (InputStream in = new URL(urls[0]).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e("BigPictureTask", Log.getStackTraceString(e));
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap picture) {
        notifier.largeIcon = picture;
        notifier.showBigStyleNotification(context, data);
    }
}
