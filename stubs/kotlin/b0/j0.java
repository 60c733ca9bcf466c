// Stand-in for the app's shrunk copy of kotlin.collections.MapsKt (the functions the app calls); hands on to it.
package kotlin.b0;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class j0 {

    private j0() {
    }

    /** mapOf(vararg pairs) */
    @SafeVarargs
    public static <K, V> Map<K, V> m(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** mutableMapOf(vararg pairs) */
    @SafeVarargs
    public static <K, V> Map<K, V> n(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mutableMapOf(pairs);
    }
}
