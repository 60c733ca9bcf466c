package com.peltara.metronclient.dispatch;

import android.content.Context;

import com.peltara.metronclient.MetronRequestFactory;
import com.peltara.metronclient.MetronSenderListener;
import com.peltara.metronclient.PersistentQueueFactory;
import com.peltara.persistentqueue.PersistentQueue;
import com.peltara.restclient.RestClientFactory;

import java.util.Set;

/**
 * Simple factory class for creating {@link MetronDispatcher} when given
 * a REST client factory.
 */
public final class DispatcherFactory {


    /**
     * The provider of the underlying persistent storage for Metron requests.
     */
    private final PersistentQueueFactory queueProvider;

    /**
     * The provider for REST clients.
     */
    private final RestClientFactory clientProvider;

    /**
     * Holds all listeners that are to be notified of created and sent Metron requests.
     */
    private final Set<MetronSenderListener> listeners;


    /**
     * Constructor
     * @param context the app context
     * @param clientProvider the REST client provider
     * @param listeners the request / response listeners
     */
    public DispatcherFactory(Context context, RestClientFactory clientProvider, Set<MetronSenderListener> listeners) {
        // One queue factory is bound to the given context and serves every dispatcher this factory
        // creates.
        this.queueProvider = new PersistentQueueFactory(context);
        this.clientProvider = clientProvider;
        this.listeners = listeners;
    }

    /**
     * Create a new Metron default queue instance.
     */
    public final MetronDispatcher createDispatcher() {
        // The adapter forwards responses for queued requests to the same listener set the
        // dispatcher uses for direct sends, so listeners see both paths.
        ResponseListenerAdapter adapter = new ResponseListenerAdapter(listeners);
        // The default and priority dispatchers differ only in this queue name. Each call registers
        // a new adapter on the returned queue.
        PersistentQueue queue = queueProvider.createQueue("metron");
        queue.addListener(adapter);
        return new MetronDispatcher(queue, new MetronRequestFactory(), clientProvider, listeners);
    }

    /**
     * Create a new Metron high priority queue instance.
     */
    public final MetronDispatcher createPriorityDispatcher() {
        ResponseListenerAdapter adapter = new ResponseListenerAdapter(listeners);
        // Same as createDispatcher apart from the queue name.
        PersistentQueue queue = queueProvider.createQueue("metron_priority");
        queue.addListener(adapter);
        return new MetronDispatcher(queue, new MetronRequestFactory(), clientProvider, listeners);
    }
}
