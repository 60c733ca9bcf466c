/*
 * Wraps a value that may be null, with null meaning absent, and chains lookups on it through the
 * SDK's function interfaces. The callbacks are taken with wildcard types and invoked raw, so their
 * arguments and results are cast without checks. A callback of the wrong type therefore shows up
 * as a ClassCastException where its result is used. All empty instances share one object and
 * compare equal.
 */
package app.io;

import app.io.function.Consumer2;
import app.io.function.Mapper;
import app.io.function.Predicate;
import app.io.function.Supplier;

import java.util.NoSuchElementException;

/**
 * A value that may be absent (null). The callbacks are the SDK's own function interfaces.
 */
public final class Maybe<T> {

    /**
     * empty() returns this instance cast to the caller's T; it holds no value, so no T is ever
     * read from it.
     */
    private static final Maybe<?> EMPTY = new Maybe<>(null);

    public final T value;

    private Maybe(T value) {
        this.value = value;
    }

    public static <T> Maybe<T> of(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return new Maybe<>(value);
    }

    public static <T> Maybe<T> ofNullable(T value) {
        return value == null ? Maybe.<T>empty() : new Maybe<>(value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Maybe<T> empty() {
        return (Maybe<T>) EMPTY;
    }

    public boolean isPresent() {
        return value != null;
    }

    public boolean isEmpty() {
        return value == null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }

    @SuppressWarnings("unchecked")
    public T orElseGet(Supplier<?> other) {
        return value != null ? value : (T) other.get();
    }

    /**
     * Throws the exception that the supplier gives when there is no value (checked ones too).
     */
    public T orElseThrow(Supplier<?> exception) {
        if (value == null) {
            // The supplier must return a Throwable. sneakyThrow throws it itself, and the throw
            // here only lets the compiler see that this branch ends.
            throw Maybe.<RuntimeException>sneakyThrow((Throwable) exception.get());
        }
        return value;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <U> Maybe<U> map(Mapper<?, ?> mapper) {
        return value == null ? Maybe.<U>empty() : Maybe.ofNullable((U) ((Mapper) mapper).apply(value));
    }

    /** As {@link #map}, for a mapper that itself gives a Maybe (or null for none). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <U> Maybe<U> mapOrNull(Mapper<?, ?> mapper) {
        if (value == null) {
            return empty();
        }
        // A Maybe result is returned as it is rather than wrapped again; any other result, null
        // included, goes through ofNullable.
        Object result = ((Mapper) mapper).apply(value);
        if (result instanceof Maybe) {
            return (Maybe<U>) result;
        }
        return Maybe.ofNullable((U) result);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <U> Maybe<U> flatMap(Mapper<?, ?> mapper) {
        if (value == null) {
            return empty();
        }
        // Unlike mapOrNull, the mapper must return a Maybe, and a null result throws
        // NullPointerException.
        Maybe<U> result = (Maybe<U>) ((Mapper) mapper).apply(value);
        if (result == null) {
            throw new NullPointerException();
        }
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Maybe<T> filter(Predicate<?> predicate) {
        // A value that passes the test returns this same instance, not a new one.
        return value != null && ((Predicate) predicate).test(value) ? this : Maybe.<T>empty();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void ifPresent(Consumer2<?> consumer) {
        if (value != null) {
            ((Consumer2) consumer).accept(value);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable t) throws E {
        throw (E) t;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Maybe && java.util.Objects.equals(value, ((Maybe<?>) o).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return value == null ? "Maybe.empty" : "Maybe[" + value + "]";
    }
}
