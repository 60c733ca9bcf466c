package com.peltara.newsroom.listener;

/**
 * Declares no methods, so implementing it adds no obligations and can only be detected by type
 * checks.
 */
public interface EventMarker {
    // It is meant as a marker interface only.
}
