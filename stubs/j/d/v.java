// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d;

import io.reactivex.Scheduler;

/** Scheduler (shrunk name): wraps a served RxJava scheduler. */
public class v extends Scheduler {
    final Scheduler s;

    public v(Scheduler s) { this.s = s; }

    protected v() { this.s = null; }

    public static v w(Scheduler s) { return s instanceof v ? (v) s : new v(s); }

    @Override
    public Worker createWorker() { return s.createWorker(); }
}
