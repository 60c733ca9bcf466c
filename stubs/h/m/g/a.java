// Stand-in for the app's shrunk copy of a library clock: b() reads the wall clock in milliseconds.
package h.m.g;

public class a {
    public long b() {
        return System.currentTimeMillis();
    }
}
