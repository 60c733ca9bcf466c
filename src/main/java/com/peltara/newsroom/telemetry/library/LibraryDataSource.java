/*
 * Publishes library records under the name "libraries", with LibraryRegistry.INSTANCE as the
 * URI-map source, LibrariesSource.INSTANCE as the change listener and the given transformer passed
 * to AbstractPublisher.
 */
package com.peltara.newsroom.telemetry.library;

import com.peltara.newsroom.telemetry.publish.Transformer;
import com.peltara.newsroom.telemetry.publish.base.AbstractPublisher;
import com.peltara.newsroom.telemetry.publish.base.ChangeListener;
import com.peltara.newsroom.telemetry.publish.base.UriMapSource;

import java.util.Collection;

public final class LibraryDataSource<P> extends AbstractPublisher<LibraryRecord, P> {

    public LibraryDataSource(Transformer<Collection<LibraryRecord>, P> transformer) {
        super(transformer);
    }

    @Override
    public final UriMapSource<LibraryRecord> createSource() {
        // Returns the shared singleton, so every publisher of this type reads the same registry.
        return LibraryRegistry.INSTANCE;
    }

    @Override
    public final ChangeListener createListener() {
        return LibrariesSource.INSTANCE;
    }

    @Override
    public final String name() {
        return "libraries";
    }
}
