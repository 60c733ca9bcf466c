package app.io.function;

/** Takes a value. */
public interface Consumer2<T> {
    void accept(T value);
}
