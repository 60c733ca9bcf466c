package app.core.util.tuple;

import com.google.common.base.Function;

import java.util.Objects;

/**
 * An immutable pair of a key and a value (for example a scanned resource and one of its results).
 */
public final class Pair<K, V> {

    public final K key;
    public final V value;

    public Pair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    /** Pairs each value it is given with this key. */
    public static <K, V> Function<V, Pair<K, V>> keyedBy(final K key) {
        return new Function<V, Pair<K, V>>() {
            @Override
            public Pair<K, V> apply(V value) {
                return new Pair<>(key, value);
            }
        };
    }

    /** Takes the value out of a pair. */
    public static <K, V> Function<Pair<K, V>, V> secondFunction() {
        return new Function<Pair<K, V>, V>() {
            @Override
            public V apply(Pair<K, V> pair) {
                return pair.value;
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> other = (Pair<?, ?>) o;
        return Objects.equals(key, other.key) && Objects.equals(value, other.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }

    @Override
    public String toString() {
        return "(" + key + ", " + value + ")";
    }
}
