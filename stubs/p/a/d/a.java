// Stand-in for the app's shrunk copy of BouncyCastle: BlockCipher (served bcprov-jdk18on); the wrapped cipher is
// handed to the modes and buffers built on it.
package p.a.d;

public interface a {
    org.bouncycastle.crypto.BlockCipher cipher();
}
