package com.peltara.newsroom.telemetry.publish.configuration;

/**
 * Switch that Collector checks to decide whether SELinux properties are collected.
 */
public interface Gate {

    /**
     * Check if the Gate is enabled or disabled
     *
     * @return true if the Gate is enabled
     */
    boolean isEnabled();
}
