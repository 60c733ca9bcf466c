package com.peltara.newsroom.telemetry.publish.configuration;

import com.peltara.newsroom.telemetry.publish.Transformer;
import com.peltara.newsroom.telemetry.publish.base.AbstractPublisher;
import com.peltara.newsroom.telemetry.publish.base.ChangeListener;
import com.peltara.newsroom.telemetry.publish.base.UriMapSource;

import java.util.Collection;

/**
 * A newsroom based publisher
 *
 * @param <P> the type of the result
 *
 *      1. The base class does most of the work
 *      2. ChangeListener facilitates updates of the configuration source so is used as the master listener
 *      3. ConfigurationSource2 is the entity which keeps checks on the underlying configuration data
 *      4. The subscribe method sets up an anonymous, single use callback which maps to the
 *         underlying data representation
 */
public final class ConfigurationPublisher<P> extends AbstractPublisher<ConfigurationProperty2, P> {

    /**
     * All instances share the singleton source and listener. Subscribers from different publishers
     * therefore receive the same loaded data.
     */
    public ConfigurationPublisher(Transformer<Collection<ConfigurationProperty2>, P> mapper) {
        super(mapper);
    }

    @Override
    public final UriMapSource<ConfigurationProperty2> createSource() {
        return ConfigurationSource2.INSTANCE;
    }

    @Override
    public final ChangeListener createListener() {
        return ConfigurationChangeListener.INSTANCE;
    }

    @Override
    public final String name() {
        return ConfigurationSource2.SCHEME_NAME;
    }

}
