/*
 * Declares an empty, package-private final class with no members.
 */
package com.peltara.acron.scheduler.internal;

final class BrokerPlaceholder {
}
