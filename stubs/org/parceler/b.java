// Stand-in for Parceler's MapsUtil (shrunk name org.parceler.b): hands on to the served org.parceler.MapsUtil.
package org.parceler;

public final class b {
    private b() {
    }

    /** initialHashMapCapacity(int). */
    public static int a(int expectedSize) {
        return MapsUtil.initialHashMapCapacity(expectedSize);
    }
}
