package com.garrilio.cache.key;

/**
 * The guide that ItemListener is told was added or removed (written from its one user, which calls no
 * member of it).
 */
public interface AnalyticsTracker {
}
