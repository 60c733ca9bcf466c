// Stand-in for the app's shrunk copy of kotlin.jvm.functions.Function1; hands on to it.
package kotlin.g0.c;

public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
