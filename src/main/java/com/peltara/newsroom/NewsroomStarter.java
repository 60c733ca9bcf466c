/*
 * Wipes newsroom persistence when start is called: it deletes the SQLite case-file database and
 * clears the PrefsStore, both built from the context passed to the constructor.
 */
package com.peltara.newsroom;

import android.content.Context;

import com.peltara.newsroom.storage.PrefsStore;
import com.peltara.newsroom.storage.SqliteCaseFileStore;

import kotlin.g0.d.l_2;

public final class NewsroomStarter {
    private final Context context;

    public NewsroomStarter(Context context) {
        l_2.f(context, "context");
        this.context = context;
    }

    public final void start() {
        SqliteCaseFileStore store = new SqliteCaseFileStore(context);
        PrefsStore prefs = new PrefsStore(context);
        store.deleteDatabase(context);
        prefs.clear();
    }
}
