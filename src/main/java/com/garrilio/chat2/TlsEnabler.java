/*
 * Adjusts an n.z.b builder only on Android API levels below 21, installing a TlsSocketFactory with
 * its trust manager and a list of three n.l_2 entries. On level 21 and above the builder is left
 * untouched.
 */
package com.garrilio.chat2;

import android.os.Build;

import com.welrolix.sdkcore.utils.response.TlsSocketFactory;

import java.util.List;

import n.h0;

import org.jetbrains.annotations.NotNull;

public final class TlsEnabler {
    public static final void enableTls(@NotNull n.z.b builder) {
        try {
            // Older Android versions get a TLS 1.2 socket factory and connection spec
            if (Build.VERSION.SDK_INT < 21) {
                TlsSocketFactory socketFactory = new TlsSocketFactory();
                builder.A(socketFactory, socketFactory.getTrustManager());
                n.l_2.a specBuilder = new n.l_2.a(n.l_2.g);
                specBuilder.f(new h0[]{h0.TLS_1_2});
                Object[] specArray = new n.l_2[]{n.l_2.i, specBuilder.a(), n.l_2.h};
                List specs = kotlin.b0.p_2.h(specArray);
                builder.i(specs);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never completes; it only lets the catch
            // block end in a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
