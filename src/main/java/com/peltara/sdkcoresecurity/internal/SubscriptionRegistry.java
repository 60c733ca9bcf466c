/*
 * Implements the subscription contract with a map from every task to the set of scopes subscribed
 * to it. The constructor pre-fills an empty set for each task, so lookups never find a missing
 * entry. Scopes are only ever added, and adding the same scope twice leaves the set unchanged.
 */
package com.peltara.sdkcoresecurity.internal;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class SubscriptionRegistry implements SubscriptionManager2 {

    private final Map<SecurityTask, Set<SecurityScope>> subscriptions
            = new HashMap<SecurityTask, Set<SecurityScope>>();

    /**
     * Pre-filling every task keeps hasSubscribers and putSubscribers from hitting a null set for a
     * task nobody has subscribed to yet.
     */
    SubscriptionRegistry() {
        final SecurityTask[] taskTypes = SecurityTask.values();
        for (final SecurityTask taskType : taskTypes) {
            subscriptions.put(taskType, new HashSet<SecurityScope>());
        }
    }

    @Override
    public final void subscribe(Set<SecurityTask> taskTypes, SecurityScope scope) {
        for (final SecurityTask taskType : taskTypes) {
            addSubscriber(taskType, scope);
        }
    }

    @Override
    public final boolean hasSubscribers(SecurityTask taskType) {
        // Returns false until some scope subscribes, because the constructor stored an empty set
        // for every task.
        return !subscriptions.get(taskType).isEmpty();
    }

    /**
     * Wraps the scope in a one-element set and merges it into the task's existing set.
     */
    public final void addSubscriber(SecurityTask taskType, SecurityScope subscriber) {
        final Set<SecurityScope> subscribers = new HashSet<>();
        subscribers.add(subscriber);
        putSubscribers(taskType, subscribers);
    }

    private void putSubscribers(SecurityTask taskType, Set<SecurityScope> subscribers) {
        final Set<SecurityScope> old = subscriptions.get(taskType);
        // Updates the stored set in place; the put that follows stores the same set object again.
        old.addAll(subscribers);
        subscriptions.put(taskType, old);
    }
}
