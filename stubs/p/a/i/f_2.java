// Stand-in for the app's shrunk copy of BouncyCastle: OperatorCreationException (served bcpkix-jdk18on).
package p.a.i;

public class f_2 extends Exception {
    public f_2(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
