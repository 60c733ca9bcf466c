/*
 * Wraps a Provider so that its first result is kept and returned by every later get, using
 * double-checked locking on volatile fields. checkNotRecursive checks the value before it is
 * stored.
 */
package di.scope;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation which memoizes the value returned by its delegate. This
 * implementation is thread safe.
 */
public final class ScopedProvider<T> implements Provider<T> {
    private static final Object UNINITIALIZED = new Object();
    private volatile Object instance = UNINITIALIZED;
    private volatile Provider<T> factory;

    private ScopedProvider(Provider<T> factory) {
        this.factory = factory;
    }

    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Provider<T> create(P provider) {
        Preconditions2.requireNotNull(provider);
        // An existing ScopedProvider is returned as is, so wrapping twice adds no second cache
        // layer; a null provider has already thrown NullPointerException.
        if (provider instanceof ScopedProvider) {
            return provider;
        }
        return new ScopedProvider<T>(provider);
    }

    public static Object checkNotRecursive(Object scopedInstance, Object unscopedInstance) {
        // Passes only when nothing was stored yet or the same object was: UNINITIALIZED and X
        // returns X, while a stored A and a new B throws.
        if ((scopedInstance != UNINITIALIZED) && (scopedInstance != unscopedInstance)) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + scopedInstance
                            + " & "
                            + unscopedInstance
                            + ". This is likely due to a "
                            + "circular dependency.");
        }
        return unscopedInstance;
    }

    @Override
    @SuppressWarnings("unchecked") // cast only happens when result comes from the factory
    public T get() {
        Object local = instance;
        if (local == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock so that a thread which waited here sees the value
                // stored by the thread before it and does not call the factory again.
                local = instance;
                if (local == UNINITIALIZED) {
                    instance = checkNotRecursive(instance, local = factory.get());
                    // The factory can be released because instance is no longer UNINITIALIZED,
                    // even when the result was null, so the factory is never reached again.
                    factory = null;
                }
            }
        }
        return (T) local;
    }
}
