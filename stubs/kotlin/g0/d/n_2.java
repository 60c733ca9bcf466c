// Stand-in for the app's shrunk copy of kotlin.jvm.internal.Lambda (the base of compiled lambdas); hands on to it.
package kotlin.g0.d;

public abstract class n_2<R> extends kotlin.jvm.internal.Lambda<R> {

    public n_2(int arity) {
        super(arity);
    }
}
