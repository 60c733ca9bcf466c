/*
 * Builds the crypto services object only after two reflective checks pass. A class resolved
 * through ClassLookup.findClass supplies a static no-argument checkCardType whose result is the
 * target. checkEnrolmentStatus on that target yields a value, and checkCardType(String) turns that
 * value into a boolean. If it is true, a CryptoServicesImpl is created for the context. A
 * GeneralSecurityException or IOException at any step returns null, and any other throwable
 * propagates unchanged.
 */
package com.evdelia.hceservice.crypto;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.evdelia.hceservice.common.ClassLookup;
import com.sylatix.mpsdk.componentinterface.crypto.McbpCryptoServices;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Creates the {@link McbpCryptoServices} implementation to use.
 */
public final class CryptoServicesFactory {
    private static int state = 1;
    private static int counter;

    /**
     * Creates and returns the {@link McbpCryptoServices} implementation to use.
     *
     * @param context {@link Context}
     *
     * @return {@link McbpCryptoServices} - the {@link McbpCryptoServices} implementation instance.
     */
    public static McbpCryptoServices getCryptoServices(final Context context) {
        // The outer try lets sneakyThrow rethrow checked throwables from the inner handlers
        // without declaring them.
        try {
            int next = counter + 73;
            state = next % 128;
            int parity = next % 2;
            Object target;
            try {
                // invoke(null, null) calls checkCardType as a static method with no arguments; its
                // result is the receiver for the next two calls.
                target = ((Class) ClassLookup.findClass(49 - (KeyEvent.getMaxKeyCode() >> 16), (char) (17519 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), (ViewConfiguration.getFadingEdgeLength() >> 16) + 43)).getMethod("checkCardType", null).invoke(null, null);
            } catch (Throwable th) {
                try {
                    // Reflection wraps exceptions thrown by the invoked method in
                    // InvocationTargetException, so the cause is rethrown to let the catch clauses
                    // below see the original type. A throwable without a cause, such as a
                    // NoSuchMethodException from getMethod, is rethrown as it is.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                } catch (GeneralSecurityException | IOException unused) {
                    return null;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            Object enrolmentStatus;
            try {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // Runs on the object returned by the first step, so that step must succeed first.
                enrolmentStatus = ((Class) ClassLookup.findClass(49 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), (char) (Color.argb(0, 0, 0, 0) + 17519), 43 - (ViewConfiguration.getPressedStateDuration() >> 16))).getMethod("checkEnrolmentStatus", null).invoke(target, null);
            } catch (Throwable th) {
                try {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                } catch (GeneralSecurityException | IOException unused) {
                    return null;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            boolean valid;
            try {
                // The enrolment result is passed as the single String argument. A non-String value
                // makes invoke throw IllegalArgumentException, which is rethrown rather than
                // mapped to null.
                valid = (Boolean) ((Class) ClassLookup.findClass(View.MeasureSpec.getMode(0) + 49, (char) (17519 - View.resolveSize(0, 0)), 43 - TextUtils.getTrimmedLength(""))).getMethod("checkCardType", String.class).invoke(target, new Object[]{enrolmentStatus});
            } catch (Throwable th) {
                try {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                } catch (GeneralSecurityException | IOException unused) {
                    return null;
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            CryptoServicesImpl cryptoServices;
            try {
                // A false check becomes a GeneralSecurityException so it shares the null-returning
                // path. Constructor failures of those two types also return null.
                if (valid) {
                    cryptoServices = new CryptoServicesImpl(context);
                } else {
                    throw new GeneralSecurityException();
                }
            } catch (GeneralSecurityException | IOException unused) {
                return null;
            } catch (Throwable th) {
                throw th;
            }
            int current = counter;
            int updated = ((current | 19) << 1) - (current ^ 19);
            state = updated % 128;
            if (!(updated % 2 != 0)) {
                try {
                    ((CryptoServicesFactory) null).hashCode();
                    return cryptoServices;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return cryptoServices;
        } catch (Throwable th5) {
            // sneakyThrow always throws, so this throw never completes; it only marks the end of
            // the method for the compiler.
            throw sneakyThrow(th5);
        }
    }

    /**
     * Rethrows the given throwable unchanged, without wrapping checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, leaves
        // unwrapped.
        throw (T) thrown;
    }
}
