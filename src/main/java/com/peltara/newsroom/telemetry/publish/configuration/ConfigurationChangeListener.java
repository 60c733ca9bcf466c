package com.peltara.newsroom.telemetry.publish.configuration;

import com.peltara.newsroom.telemetry.publish.base.ChangeListener;

/**
 * Listener for the configuration scheme. INSTANCE is shared, so its context must be set before
 * use.
 */
public class ConfigurationChangeListener extends ChangeListener {

    public static final ConfigurationChangeListener INSTANCE = new ConfigurationChangeListener();

    /**
     * @return the scheme name of the schemed URIs the {@link ConfigurationSource2} attends to
     */
    @Override
    public String schemeName() {
        return ConfigurationSource2.SCHEME_NAME;
    }
}
