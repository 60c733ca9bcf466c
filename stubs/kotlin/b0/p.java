// Stand-in for the app's shrunk copy of kotlin.collections.CollectionsKt (the functions the app calls);
// hands on to it.
package kotlin.b0;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class p {

    private p() {
    }

    /** toList */
    public static <T> List<T> y0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
