// Stand-in for Otto's ThreadEnforcer (shrunk name h.n.a.i_2; com.squareup:otto is not on the build path):
// a = ANY (any thread), b = MAIN (the main looper only).
package h.n.a;

import android.os.Looper;

public interface i_2 {
    i_2 a = bus -> { };

    i_2 b = bus -> {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Event bus " + bus + " accessed from non-main thread " + Looper.myLooper());
        }
    };

    /** enforce(Bus). */
    void c(b bus);
}
