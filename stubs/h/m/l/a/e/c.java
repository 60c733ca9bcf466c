// Stand-in for the app's shrunk copy of the SLF4J adapter class whose frames LogDispatcher skips when it looks for
// the calling class.
package h.m.l.a.e;

public final class c {
    private c() {
    }
}
