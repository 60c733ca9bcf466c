package com.peltara.acquisition.suppression;

/**
 * Interface which allows implementers to implement some logic to determine whether to suppress a publish event,
 * and also provides a callback which is invoked when a resource is published
 * @param <T> Type of the entity which was cached which the suppression protocol will be operated upon
 */
public interface SuppressionCallback<T>
{
    /**
     * SmoothingPublisher calls this at the start of each smoothing operation, before any
     * hasChanged for that operation.
     */
    void reset();

    void publish(T value);

    /**
     * ManifestCallback updates its suppression map while deciding, so this call is not free of
     * side effects.
     */
    boolean hasChanged(T currentValue, T newValue);
}
