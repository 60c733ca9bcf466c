package com.peltara.commonplatform;

/**
 * Exposes the component of an application
 */
public interface ComponentProvider {
    /**
     * Returns app component, implementation of {@link Component} interface.
     *
     * @return the app component.
     */
    Component getComponent();
}
