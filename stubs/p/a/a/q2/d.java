// Stand-in for the app's shrunk copy of BouncyCastle: X500NameStyle. a(x, y) = areEqual.
package p.a.a.q2;

public interface d {
    boolean a(c x, c y);
}
