// Stand-in for the app's shrunk copy of BouncyCastle: InvalidCipherTextException (served bcprov-jdk18on).
package p.a.d;

public class g_2 extends Exception {
    public g_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
