/*
 * Supplies card-verification status through CdCvmStatusProvider. The two lookup methods follow one
 * pattern. They invoke the static no-argument method setPaymentAppServerConfiguration on a
 * resolved class and call getDefaultCardAndLast4 on the result; if that is null they return 0 or
 * false. Otherwise they repeat both calls, cast the second result to CdCvm, and read its timestamp
 * or status. isCdCvmEnabled and isCdCvmBlocked consult no other object and derive their answers
 * from the static counters alone. Every method moves those counters, so counter-based answers
 * change with the order of earlier calls.
 */
package com.evdelia.hceservice.common;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.evdelia.hceservice.common.cdcvm.CdCvm;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.interfaces.CdCvmStatusProvider;

public final class CdCvmStatusHandler implements CdCvmStatusProvider {
    // Counters driving the opaque branch conditions
    private static int primaryCounter = 1;
    /**
     * isCdCvmEnabled reads this counter to pick its answer, and getTimeOfLastSuccessfulCdCvm and
     * isCdCvmBlocked write it, so calls to those two change what isCdCvmEnabled returns next.
     */
    private static int secondaryCounter;


    @Override
    public final boolean isCdCvmEnabled() {
        int secondary = CdCvmStatusHandler.secondaryCounter;
        // i is secondaryCounter + 113, and the result is true when i is odd, that is, when
        // secondaryCounter is even. From the initial 0, i is 113 and the method reports true.
        int i = secondary + 114 - 1;
        primaryCounter = i % 128;
        boolean z;
        if (i % 2 == 0) {
            z = false;
        } else {
            z = true;
        }
        int i1 = secondary & 0x25;
        // The bit expression reduces to secondary + 37; both branches return z, so this step only
        // moves primaryCounter.
        int i2 = ((secondary ^ 0x25 | i1) << 1) - ((secondary | 0x25) & ~i1);
        primaryCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 78 : 86) != 86) {
            int length = ((Object[]) null).length;
            return z;
        }
        return z;
    }


    @Override
    public final long getTimeOfLastSuccessfulCdCvm() {
        try {
            int i = primaryCounter + 79 - 1;
            // i & ~0 is i and i | -1 is -1, so i1 is primaryCounter + 77. With primaryCounter at 1
            // that is 78, which is even, so the first branch below is taken.
            int i1 = (i & ~0) + (i | 0xffffffff);
            CdCvmStatusHandler.secondaryCounter = i1 % 128;
            // Leaves this block when a default card is present; otherwise returns 0
            defaultCardCheck: {
                // Both branches make the same two reflective calls and the same null test on the
                // default card; they differ only in how the ClassResolver arguments are computed.
                if ((i1 % 2 != 0 ? 1 : 0) != 1) {
                    Object valueInstance;
                    try {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        valueInstance = ((Class) ClassResolver.resolve(50 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (char) (17519 - TextUtils.indexOf("", "", 0)), 43 - Color.alpha(0)))
                                .getMethod("setPaymentAppServerConfiguration", new Class[0]).invoke(null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int i2;
                    try {
                        // A null default card maps to 1 and anything else to 0; 0 breaks out to
                        // the timestamp lookup.
                        i2 = ((Class) ClassResolver.resolve((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 49,
                                (char) (17519 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                42 - TextUtils.indexOf("", '0'))).getMethod("getDefaultCardAndLast4", new Class[0])
                                .invoke(valueInstance) == null ? 1 : 0;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (i2 == 0) {
                        break defaultCardCheck;
                    }
                } else {
                    Object valueInstance;
                    try {
                        valueInstance = ((Class) ClassResolver.resolve(Color.alpha(0) + 49,
                                (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17519),
                                ExpandableListView.getPackedPositionGroup(0L) + 43))
                                .getMethod("setPaymentAppServerConfiguration", new Class[0]).invoke(null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object defaultCard;
                    try {
                        defaultCard = ((Class) ClassResolver.resolve(48 - ImageFormat.getBitsPerPixel(0),
                                (char) (ImageFormat.getBitsPerPixel(0) + 17520),
                                43 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                .getMethod("getDefaultCardAndLast4", new Class[0]).invoke(valueInstance);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((CdCvmStatusHandler) null).superHashCode();
                    // In this branch a non-null card maps to 90, which breaks out; null gives 79
                    // and falls through to the zero return.
                    int i2 = defaultCard == null ? 79 : 90;
                    if (i2 == 90) {
                        break defaultCardCheck;
                    }
                }
                int secondary = CdCvmStatusHandler.secondaryCounter;
                // Null-card path: primaryCounter becomes (secondaryCounter + 13) % 128. Then,
                // since ((x | -1) << 1) - ~x equals x - 1, secondaryCounter becomes
                // (primaryCounter + 5) % 128. Both branches return 0.
                int i2 = (secondary & 0xd) + (secondary | 0xd);
                int i3 = i2 % 128;
                primaryCounter = i3;
                int i4 = i2 % 2;
                int i5 = (i3 & 6) + (i3 | 6);
                int i6 = ((i5 | 0xffffffff) << 1) - ~i5;
                CdCvmStatusHandler.secondaryCounter = i6 % 128;
                if ((i6 % 2 != 0 ? 55 : 10) != 55) {
                    return 0L;
                }
                int length = ((Object[]) null).length;
                return 0L;
            }
            // The configuration object and card are fetched again rather than reused from the
            // check above, so a call that reaches here makes four reflective invocations.
            Object valueInstance;
            try {
                valueInstance = ((Class) ClassResolver.resolve(49 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (char) (17518 - ExpandableListView.getPackedPositionChild(0L)),
                        43 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                        .getMethod("setPaymentAppServerConfiguration", new Class[0]).invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            CdCvm cvm;
            try {
                // The cast requires getDefaultCardAndLast4 to return a CdCvm; any other type
                // raises ClassCastException, which the outer catch rethrows.
                cvm = (CdCvm) ((Class) ClassResolver.resolve(49 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                        (char) (17519 - TextUtils.getOffsetAfter("", 0)), 42 - TextUtils.lastIndexOf("", '0')))
                        .getMethod("getDefaultCardAndLast4", new Class[0]).invoke(valueInstance);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            long timeStampOFLastSuccessfulCdcvm = cvm.getTimeStampOFLastSuccessfulCdcvm();
            int secondary = CdCvmStatusHandler.secondaryCounter;
            // s ^ 0x2f plus twice (s & 0x2f) is s + 47, so primaryCounter becomes
            // (secondaryCounter + 47) % 128.
            int i2 = secondary & ~0x2f | ~secondary & 0x2f;
            int i3 = (secondary & 0x2f) << 1;
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            primaryCounter = i4 % 128;
            int i5 = i4 % 2;
            return timeStampOFLastSuccessfulCdcvm;
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    @Override
    public final boolean isCdCvmSuccessful(Card paramCard) {
        try {
            int secondary = CdCvmStatusHandler.secondaryCounter;
            // The two steps reduce to secondaryCounter + 104 and then minus 1, so primaryCounter
            // becomes (secondaryCounter + 103) % 128; this method never writes secondaryCounter.
            int i = ((secondary | 0x68) << 1) - (secondary ^ 0x68);
            int i1 = ~i + ((i & ~0) << 1);
            primaryCounter = i1 % 128;
            int i2 = i1 % 2;
            Object valueInstance;
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                valueInstance = ((Class) ClassResolver.resolve(50 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        (char) (17519 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                        43 - View.MeasureSpec.getMode(0))).getMethod("setPaymentAppServerConfiguration", new Class[0])
                        .invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i3;
            try {
                int i4 = Color.green(0) + 49;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                i3 = ((Class) ClassResolver.resolve(i4,
                        (char) (17520 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        (ViewConfiguration.getEdgeSlop() >> 16) + 43)).getMethod("getDefaultCardAndLast4", new Class[0])
                        .invoke(valueInstance) == null ? 11 : 17;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // 11 marks a null default card: the method returns false without a second lookup,
            // after setting primaryCounter to (secondaryCounter + 21) % 128.
            if (i3 != 17) {
                int secondary1 = CdCvmStatusHandler.secondaryCounter;
                int i4 = secondary1 & ~0x15 | ~secondary1 & 0x15;
                int i5 = -(-((secondary1 & 0x15) << 1));
                int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
                primaryCounter = i6 % 128;
                return false;
            }
            Object valueInstance2;
            try {
                int i4 = 48 - android.os.Process.getGidForName("");
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                valueInstance2 = ((Class) ClassResolver.resolve(i4,
                        (char) (17519 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                        42 - TextUtils.lastIndexOf("", '0', 0))).getMethod("setPaymentAppServerConfiguration", new Class[0])
                        .invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            CdCvm cvm;
            try {
                int i4 = 48 - TextUtils.lastIndexOf("", '0');
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                cvm = (CdCvm) ((Class) ClassResolver.resolve(i4,
                        (char) (17520 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 43))
                        .getMethod("getDefaultCardAndLast4", new Class[0]).invoke(valueInstance2);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The card's isStatus value is the answer; the counter step after it only sets
            // primaryCounter to (secondaryCounter + 1) % 128.
            boolean isStatus = cvm.isStatus();
            int i4 = CdCvmStatusHandler.secondaryCounter + 2 - 0 - 1;
            primaryCounter = i4 % 128;
            if ((i4 % 2 == 0 ? 2 : 18) != 2) {
                return isStatus;
            }
            int i5 = 34 / 0;
            return isStatus;
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    @Override
    public final boolean isCdCvmBlocked() {
        // false is the only value this method returns. The body sets primaryCounter to
        // (secondaryCounter + 113) % 128 and then secondaryCounter to (primaryCounter + 87) % 128.
        // Starting from secondaryCounter 0, that gives 113 and then 200 % 128 = 72.
        int i = secondaryCounter + 113;
        int i1 = i % 128;
        primaryCounter = i1;
        int i2 = i % 2;
        int i3 = ((i1 | 0x57) << 1) - (i1 ^ 0x57);
        secondaryCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 1) {
            int i4 = 33 / 0;
            return false;
        }
        return false;
    }

    /**
     * The same erased-cast rethrow as in the other handlers; it lets checked exceptions from
     * reflective calls leave the interface methods without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

    /**
     * Returns Object's hash code through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
