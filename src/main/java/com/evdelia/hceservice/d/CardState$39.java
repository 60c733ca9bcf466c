/*
 * Decides whether to trust the TLS peer of one HTTPS connection. It accepts only when both the
 * host of the stored URL and the session's peer host equal the HOST_URL property from
 * credentials.properties. That property file is read through a Context obtained by reflection from
 * the CardState's app provider. The static seed and counter are rewritten by bit expressions that
 * each reduce to an addition, and the parity of each sum picks a branch; seed is written only on
 * the rejecting path.
 */
package com.evdelia.hceservice.d;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.evdelia.hceservice.common.ReflectionHelper;
import com.evdelia.hceservice.common.config.PropertyReader;

import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

final class CardState$39 implements HostnameVerifier {
    // Control-flow state shared by all instances.
    private static int counter = 1;
    private static int seed;
    private CardState cardState;
    /**
     * This is the URL captured for the connection. Its host is compared, and the hostname argument
     * of verify is not used.
     */
    private URL url;

    CardState$39(CardState state, URL url) {
        this.cardState = state;
        this.url = url;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        try {
            int entrySeed = CardState$39.seed;
            int one = 1;
            // These three lines compute seed + 0x57. With seed 0 the result is 87, which becomes
            // counter and is the value the rejecting path reads later.
            int entryShifted = (entrySeed ^ 0x57 | entrySeed & 0x57) << 1;
            int entryNegated = -(~entrySeed & 0x57 | entrySeed & ~0x57);
            int entryNext = ((entryShifted | entryNegated) << 1) - (entryNegated ^ entryShifted);
            CardState$39.counter = entryNext % 128;
            int entryParity = entryNext % 2;
            Object provider = CardState.getAppProvider(cardState);
            Context context;
            try {
                // Resolves a class through ReflectionHelper, calls its no-argument
                // getPaymentAppProviderId on the provider and casts the result to Context. A
                // wrapping exception is unwrapped so that its cause propagates.
                context = (Context) ((Class) ReflectionHelper.loadClass(49 - KeyEvent.getDeadChar(0, 0),
                        (char) ((android.os.Process.myTid() >> 22) + 17519),
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 43))
                        .getMethod("getPaymentAppProviderId", null).invoke(provider, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            String hostUrl = PropertyReader.getInstance(context).getProperty("HOST_URL", "credentials.properties");
            if ((url.getHost().equals(hostUrl) ? 13 : 55) == 13) {
                int hostSeed = CardState$39.seed;
                int hostMask = hostSeed & 0x71;
                int hostNext = hostMask + (hostSeed ^ 0x71 | hostMask);
                CardState$39.counter = hostNext % 128;
                int hostParity = hostNext % 2;
                // This check is reached only when the URL host matched. A peer-host mismatch falls
                // through to the rejecting path below.
                if ((session.getPeerHost().equals(hostUrl) ? 28 : 24) == 28) {
                    int peerSeed = CardState$39.seed;
                    int peerMask = peerSeed & 0x29;
                    // peerNext is peerSeed + 0x29. With seed 0 it is 41, which is odd, so verified
                    // is true; an even sum would yield false.
                    int peerNext = ((peerSeed ^ 0x29 | peerMask) << 1) - (~peerMask & (peerSeed | 0x29));
                    CardState$39.counter = peerNext % 128;
                    boolean verified;
                    if ((peerNext % 2 == 0 ? 1 : 0) != 1) {
                        verified = true;
                    } else {
                        verified = false;
                    }
                    int exitMask = peerSeed & 3;
                    int exitMixed = peerSeed ^ 3 | exitMask;
                    int exitNext = (exitMask ^ exitMixed) + ((exitMixed & exitMask) << 1);
                    CardState$39.counter = exitNext % 128;
                    // exitNext is peerSeed + 3. With seed 0 it is 3, which is odd, so verified is
                    // returned directly. An even sum reaches the division by zero and throws
                    // ArithmeticException.
                    if ((exitNext % 2 == 0 ? 88 : 18) != 88) {
                        return verified;
                    }
                    try {
                        int trap = 57 / 0;
                        return verified;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int failCounter = CardState$39.counter;
            int failMask = failCounter & 0x5b;
            int failMixed = failCounter ^ 0x5b | failMask;
            int failNext = ((failMask | failMixed) << 1) - (failMixed ^ failMask);
            // failNext is counter + 0x5b. With counter 87 it is 178, so seed becomes 50, and the
            // even parity returns false without throwing.
            CardState$39.seed = failNext % 128;
            if ((failNext % 2 == 0 ? 0 : one) != 0) {
                try {
                    int trap = 26 / 0;
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
