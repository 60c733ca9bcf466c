// Stand-in for a shrunk class of a bundled protection library whose bootstrap (al.b()) the app's
// Application runs in its static initializer. The library (native code) is not part of this build,
// so its bootstrap has nothing to load here.
package app.core;

public final class al {
    private al() {
    }

    public static void b() {
    }
}
