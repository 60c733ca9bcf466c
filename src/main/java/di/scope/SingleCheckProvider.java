package di.scope;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation which wraps another {@link Provider} instance to ensure that the
 * delegate is only asked once for an instance.
 */
public final class SingleCheckProvider<T> implements Provider<T> {
    private static final Object UNINITIALIZED = new Object();
    
    private volatile Object instance = UNINITIALIZED;
    
    private volatile Provider<T> factory;
    
    private SingleCheckProvider(Provider<T> provider) {
        this.factory = provider;
    }
    
    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Provider<T> create(P provider) {
        if (provider instanceof SingleCheckProvider || provider instanceof ScopedProvider) {
            return provider;
        }
        
        Preconditions2.requireNotNull(provider);
        return new SingleCheckProvider<>(provider);
    }
    
    @Override
    @SuppressWarnings("unchecked") // cast only happens when result comes from the factory
    public T get() {
        Object local = this.instance;
        if (local == UNINITIALIZED) {
            Provider<T> provider = this.factory;
            if (provider == null) {
                local = this.instance;
            } else {
                this.instance = local = provider.get();
                this.factory = null;
            }
        }
        
        return (T) local;
    }
}
