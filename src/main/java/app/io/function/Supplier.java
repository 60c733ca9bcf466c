package app.io.function;

/** Gives a value on demand (a default, or the exception to throw). */
public interface Supplier<T> {
    T get();
}
