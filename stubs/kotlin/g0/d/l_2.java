// Stand-in for the app's shrunk copy of the Kotlin standard library's kotlin.jvm.internal.Intrinsics; hands on to it.
package kotlin.g0.d;

import kotlin.jvm.internal.Intrinsics;

public final class l_2 {

    private l_2() {
    }

    /** checkNotNullParameter */
    public static void f(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
