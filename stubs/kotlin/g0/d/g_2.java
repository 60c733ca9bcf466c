// Stand-in for the app's shrunk copy of kotlin.jvm.internal.DefaultConstructorMarker: the marker type of the
// constructors that take a default-arguments mask (callers always pass null).
package kotlin.g0.d;

public final class g_2 {

    private g_2() {
    }
}
