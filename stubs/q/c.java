package q;

/**
 * Stand-in for the app's shrunk copy of an observable stream type (RxJava 1's Observable, shrunk
 * to q.c). The security SDK's VpnStateDao only names it as a return type; no member is called.
 * First user: part seccore (q is otherwise nuclei's shrunk area).
 */
public class c<T> {
}
