// Stand-in for the app's shrunk copy of a library clock: b() reads the wall clock in milliseconds,
// a() the monotonic clock (milliseconds since boot) that elapsed times are measured with.
package h.m.g;

public class a {
    public long b() {
        return System.currentTimeMillis();
    }

    public long a() {
        return android.os.SystemClock.elapsedRealtime();
    }
}
