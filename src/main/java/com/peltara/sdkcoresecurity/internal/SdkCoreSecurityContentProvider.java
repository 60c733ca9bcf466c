/*
 * Android creates content providers during app start-up, before Application.onCreate, and this
 * provider uses that moment to start the SDK runtime setup off the main thread. Its query, insert,
 * update, delete and getType methods return null or 0 and keep no data.
 */
package com.peltara.sdkcoresecurity.internal;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Starts the SDK pre-initialization on a high-priority background thread as soon as
 * this provider is created. All data operations are no-ops.
 */
public class SdkCoreSecurityContentProvider extends ContentProvider {

    private static final h.m.l.a.b LOG = h.m.l.a.c.g(SdkCoreSecurityContentProvider.class);

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // Without a context there is nothing to initialize, so the method reports failure and
        // starts no thread.
        if (context == null) {
            return false;
        }

        // onCreate runs on the main thread, so the setup moves to its own thread to avoid blocking
        // app start-up. onCreate returns true before initRuntime finishes.
        Thread preInitThread = new Thread(new Runnable() {
            @Override
            public void run() {
                SdkCoreManager.INSTANCE.initRuntime(context);
                h.m.l.a.b logger = LOG;
            }
        });
        preInitThread.setPriority(Thread.MAX_PRIORITY);
        // A fixed name makes this thread easy to find in thread dumps.
        preInitThread.setName("lookout_sdk_preinit_thread");
        preInitThread.start();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
