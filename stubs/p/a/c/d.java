// Stand-in for the app's shrunk copy of BouncyCastle: CMSProcessableByteArray (served bcpkix-jdk18on).
package p.a.c;

public class d extends org.bouncycastle.cms.CMSProcessableByteArray {
    public d(byte[] bytes) {
        super(bytes);
    }
}
