/*
 * Holds one shared SubscriptionRegistry, exposed as a SubscriptionManager2 constant.
 */
package com.peltara.sdkcoresecurity.internal;

final class NoOpListeners {
    static final SubscriptionManager2 NO_OP_LISTENER = new SubscriptionRegistry();
}
