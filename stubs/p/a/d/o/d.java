// Stand-in for the app's shrunk copy of BouncyCastle: ParametersWithIV (served bcprov-jdk18on).
package p.a.d.o;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.ParametersWithIV;

public class d {
    private final ParametersWithIV parameters;

    public d(c key, byte[] iv) {
        parameters = new ParametersWithIV(key.key, iv);
    }

    public CipherParameters parameters() {
        return parameters;
    }
}
