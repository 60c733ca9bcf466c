// Stand-in for the app's shrunk copy of BouncyCastle: CMSException (served bcpkix-jdk18on).
package p.a.c;

public class b extends org.bouncycastle.cms.CMSException {
    public b(String message, Exception cause) {
        super(message, cause);
    }
}
