// Stand-in for the app's shrunk copy of kotlin.jvm.functions.Function2; hands on to it.
package kotlin.g0.c;

public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
