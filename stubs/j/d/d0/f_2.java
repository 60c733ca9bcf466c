// Stand-in for the app's shrunk copy of RxJava 2 (io.reactivex); hands on to the served RxJava 2.2.21.
package j.d.d0;

/** UndeliverableException (shrunk name): an error that could not be delivered to its observer. */
public final class f_2 extends IllegalStateException {
    public f_2(Throwable cause) { super("The exception could not be delivered to the consumer", cause); }
}
