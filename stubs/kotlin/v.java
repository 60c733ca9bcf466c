// Stand-in for the app's shrunk copy of kotlin.TuplesKt (a to b); hands on to it.
package kotlin;

public final class v {

    private v() {
    }

    /** a to b */
    public static <A, B> Pair<A, B> a(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
