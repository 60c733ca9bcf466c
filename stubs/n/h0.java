// Stand-in for OkHttp 3's TlsVersion (shrunk name n.h0), handing on to okhttp3.TlsVersion.
package n;

public enum h0 {
    TLS_1_2(okhttp3.TlsVersion.TLS_1_2);

    final okhttp3.TlsVersion a;

    h0(okhttp3.TlsVersion version) {
        this.a = version;
    }
}
