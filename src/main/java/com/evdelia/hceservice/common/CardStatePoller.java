/*
 * Polls a static int field named CardState on a class obtained from ClassResolver.resolve. While
 * neither the 8 bit nor the 2 bit of that field is set, it writes 2 or 4 into the field and then
 * calls the static no-argument methods setIsPinpageRequired and CdCvmActivity on resolved classes.
 * Whether 2 or 4 is written depends on the parity of secondaryCounter + 13. Once either bit is
 * set, run advances secondaryCounter and returns. Any exception, including the cause of a failed
 * reflective call, leaves run unchecked through rethrow.
 */
package com.evdelia.hceservice.common;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

public final class CardStatePoller implements Runnable {
    // Counters driving the opaque branch conditions
    private static int primaryCounter = 1;
    /**
     * Static, so every instance shares both counters. Each assignment takes a value in 0..127 plus
     * a positive constant, modulo 128, so both counters stay in 0..127.
     */
    private static int secondaryCounter;

    @Override
    public final void run() {
        try {
            // The loop repeats only through the continue statements after CdCvmActivity, so
            // CardState is read again after each write and call; every other path returns.
            while (true) {
                // Enters when (CardState & 8) != 8, that is, when the 8 bit is clear; the 76/51
                // choice only turns that test into a comparison.
                if (((((Class) ClassResolver.resolve(49 - TextUtils.indexOf("", "", 0),
                        (char) (TextUtils.indexOf("", '0', 0) + 17520), TextUtils.indexOf("", '0', 0) + 44))
                        .getField("CardState").getInt(null) & 8) != 8 ? 76 : 51) != 51) {
                    int i = CardStatePoller.secondaryCounter + 115;
                    primaryCounter = i % 128;
                    int i1 = i % 2;
                    // A fresh read of CardState, so a change made on the previous pass is seen;
                    // enters only when the 2 bit is clear as well.
                    if (((((Class) ClassResolver.resolve(TextUtils.indexOf("", '0', 0) + 50,
                            (char) (17518 - android.os.Process.getGidForName("")), Drawable.resolveOpacity(0, 0) + 43))
                            .getField("CardState").getInt(null) & 2) != 2 ? 89 : 54) == 89) {
                        int secondary = CardStatePoller.secondaryCounter;
                        // (s & 13) + (s | 13) equals s + 13. With secondaryCounter at its initial
                        // 0 the sum is 13, which is odd, so control skips to the branch that
                        // writes 4.
                        int i2 = (secondary & 0xd) + (secondary | 0xd);
                        primaryCounter = i2 % 128;
                        if ((i2 % 2 == 0 ? 9 : 23) != 23) {
                            ((Class) ClassResolver.resolve(Color.argb(0, 0, 0, 0) + 49,
                                    (char) (View.MeasureSpec.getSize(0) + 17519), TextUtils.lastIndexOf("", '0') + 44))
                                    .getField("CardState").setInt(null, 2);
                            // Writing 2 sets the 2 bit, so unless the calls below change the field
                            // again, the next pass fails the check above and returns.
                            try {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                int i3 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 48;
                                char c = (char) (17518 - TextUtils.indexOf("", '0'));
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                ((Class) ClassResolver.resolve(i3, c,
                                        44 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                        .getMethod("setIsPinpageRequired", new Class[0]).invoke(null);
                            } catch (Throwable e) {
                                // Reflection wraps an exception thrown by the invoked method in
                                // InvocationTargetException. Unwrapping it passes the method's own
                                // exception on; an exception without a cause is rethrown
                                // unchanged.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            try {
                                ((Class) ClassResolver.resolve(49 - Color.blue(0),
                                        (char) (Color.rgb(0, 0, 0) + 16794735), 91 - AndroidCharacter.getMirror('0')))
                                        .getMethod("CdCvmActivity", new Class[0]).invoke(null);
                                continue;
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        ((Class) ClassResolver.resolve((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 49,
                                (char) (View.MeasureSpec.getMode(0) + 17519),
                                43 - (ViewConfiguration.getPressedStateDuration() >> 16))).getField("CardState")
                                .setInt(null, 4);
                        // Reached when secondaryCounter + 13 is odd, after 4 has been written. 4
                        // has neither the 8 nor the 2 bit set, and secondaryCounter does not
                        // change inside the loop, so unless the calls below alter CardState, the
                        // next pass takes this same path.
                        try {
                            ((Class) ClassResolver.resolve(49 - Color.red(0),
                                    (char) (17519 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                    43 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("setIsPinpageRequired", new Class[0]).invoke(null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            int i3 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 49;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            ((Class) ClassResolver.resolve(i3,
                                    (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 17519),
                                    TextUtils.indexOf("", "", 0, 0) + 43)).getMethod("CdCvmActivity", new Class[0])
                                    .invoke(null);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }
                int i = primaryCounter;
                // i ^ 3 plus twice (i & 3) equals i + 3, so secondaryCounter becomes
                // (primaryCounter + 3) % 128; from the initial primaryCounter of 1 that gives 4.
                int i1 = i & ~3 | ~i & 3;
                int i2 = -(-((i & 3) << 1));
                int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
                CardStatePoller.secondaryCounter = i3 % 128;
                int i4 = i3 % 2;
                return;
            }
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    /**
     * The cast targets the erased type variable T, so the compiler accepts any Throwable here
     * without a throws clause on the caller. The RuntimeException return type is never produced;
     * it only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
