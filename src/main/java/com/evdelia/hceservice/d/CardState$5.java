/*
 * Builds each HTTPS connection by taking the superclass's connection and installing CardState's
 * socket factory plus a CardState$39 verifier bound to the same URL. If either setter throws an
 * Exception, the connection is still returned, just without them. An odd exit sum reaches a call
 * on null.
 */
package com.evdelia.hceservice.d;

import h.b.a.w.g_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

final class CardState$5 extends g_2 {
    // Control-flow state shared by all instances.
    private static int counter = 1;
    private static int seed;
    private CardState cardState;

    CardState$5(CardState state) {
        this.cardState = state;
    }

    @Override
    protected final HttpURLConnection createConnection(URL url) throws IOException {
        // The cast throws ClassCastException for a connection that is not HTTPS, before any setup
        // happens.
        HttpsURLConnection connection = (HttpsURLConnection) super.createConnection(url);
        configured: {
            try {
                connection.setSSLSocketFactory(CardState.access$16700());
                CardState state = this.cardState;
                connection.setHostnameVerifier(new CardState$39(state, url));
            } catch (Exception e) {
                break configured;
            }
            int currentSeed = CardState$5.seed;
            int mask = currentSeed & 0x25;
            int mixed = -(-(currentSeed ^ 0x25 | mask));
            int next = (mask ^ mixed) + ((mixed & mask) << 1);
            CardState$5.counter = next % 128;
            int parity = next % 2;
        }
        int currentCounter = CardState$5.counter;
        int exitMask = currentCounter & 9;
        // exitNext reduces to counter + 9. After successful setup with seed 0, counter is 37 and
        // the sum 46 is even, so the connection is returned.
        int exitNext = exitMask - ~-(-(currentCounter ^ 9 | exitMask)) - 1;
        CardState$5.seed = exitNext % 128;
        if ((exitNext % 2 != 0 ? 86 : 2) != 2) {
            try {
                ((CardState$5) null).baseHashCode();
                return connection;
            } catch (Throwable e) {
                throw e;
            }
        }
        return connection;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
