package com.peltara.newsroom.telemetry.publish.base;

import com.peltara.newsroom.telemetry.publish.Consumer2;
import com.peltara.newsroom.telemetry.publish.Subscribable;
import com.peltara.newsroom.telemetry.publish.Transformer;

import java.net.URI;
import java.util.Collection;
import java.util.Map;

/**
 * Turns the URI map of a source into one value of type P for each subscriber.
 */
public abstract class AbstractPublisher<T, P> implements Subscribable<P> {

    protected final Transformer<Collection<T>, P> mapper;
    protected UriMapSource<T> source;
    protected ChangeListener listener;

    /**
     * The create methods run from the base constructor, before subclass fields are set, so they
     * must not read subclass instance state.
     */
    public AbstractPublisher(Transformer<Collection<T>, P> mapper) {
        this.mapper = mapper;
        this.source = createSource();
        this.listener = createListener();
    }

    @Override
    public final void subscribe(final Consumer2<P> consumer) {
        // A new callback is created for each subscribe, so each subscriber gets its own delivery.
        UriMapSource.Callback2<T> callback = new UriMapSource.Callback2<T>() {
            @Override
            public final void deliver(Map<URI, T> map) {
                P t = mapper.transform(map.values());
                consumer.accept(t);
            }
        };
        // The callback is registered before the refresh is requested, so the load that the refresh
        // causes can reach it.
        source.addCallback(callback);
        listener.onChange(name());
    }

    /**
     * Get the entity backing the publisher
     *
     * @return the backing entity for the publisher
     */
    protected abstract UriMapSource<T> createSource();

    /**
     * Master change listener.
     * The listener watches the entire scheme space which the source represents
     */
    protected abstract ChangeListener createListener();

    /**
     * Get the name of the publisher
     *
     * @return the name of the publisher
     */
    protected abstract String name();
}
