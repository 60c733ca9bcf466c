/*
 * Creates named PersistentQueue instances bound to the Context given at construction, so callers
 * need only supply a queue name.
 */
package com.peltara.metronclient;

import android.content.Context;

import com.peltara.persistentqueue.PersistentQueue;

public final class PersistentQueueFactory {
    final Context context;

    public PersistentQueueFactory(Context context) {
        this.context = context;
    }

    public PersistentQueue createQueue(String queueName) {
        return new PersistentQueue(context, queueName);
    }
}
