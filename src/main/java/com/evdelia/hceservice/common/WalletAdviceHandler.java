/*
 * Gives the payment engine its final advice through WalletAdviceManager. It invokes the static
 * no-argument method setPaymentAppServerConfiguration on a resolved class, then the no-argument
 * method setDefaultCardAndLastFour on the result, reading a Boolean. When that Boolean is false,
 * the advice already held in adviceAndReasons is returned unchanged. When it is true, the answer
 * is Advice.TRY_AGAIN. The static counters only choose between two lookup branches that reach the
 * same decision.
 */
package com.evdelia.hceservice.common;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.AdviceAndReasons;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TerminalInformation;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TransactionInformation;

public final class WalletAdviceHandler implements WalletAdviceManager {

    // Counters driving the opaque branch conditions
    private static int primaryCounter = 1;
    private static int secondaryCounter;

    @Override
    public final Advice getFinalAssessment(AdviceAndReasons adviceAndReasons, TransactionInformation transactionInformation,
            TerminalInformation terminalInformation) {
        try {
            int primary = WalletAdviceHandler.primaryCounter;
            int i = primary & 0x73;
            int i1 = -(-(primary ^ 0x73 | i));
            // This reduces to primaryCounter + 115. primaryCounter is never assigned in this class
            // and stays at its initial 1, so i2 is 116, i3 is 0, and the first branch below is the
            // one that runs.
            int i2 = ((i | i1) << 1) - (i1 ^ i);
            secondaryCounter = i2 % 128;
            int i3 = i2 % 2;
            int i4 = 0;
            // Leaves this block when the default card is set; otherwise the advice is TRY_AGAIN
            defaultCardCheck: {
                if ((i3 != 0 ? 1 : 0) != 1) {
                    Object data;
                    try {
                        int i5 = 49 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        // getDeclaredMethod finds only methods declared by that class itself, not
                        // inherited ones, unlike the getMethod lookups used elsewhere.
                        data = ((Class) ClassResolver.resolve(i5,
                                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 17519),
                                TextUtils.getOffsetAfter("", 0) + 43))
                                .getDeclaredMethod("setPaymentAppServerConfiguration", new Class[0]).invoke(null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int i5;
                    try {
                        int i6 = View.MeasureSpec.makeMeasureSpec(0, 0) + 49;
                        char c = (char) (17518 - TextUtils.indexOf("", '0'));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // The invoked method must return a boolean. A true result maps to 47 and
                        // falls through to TRY_AGAIN; false maps to 52 and breaks out, returning
                        // the engine's advice.
                        i5 = ((Boolean) ((Class) ClassResolver.resolve(i6, c,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 42))
                                .getMethod("setDefaultCardAndLastFour", new Class[0]).invoke(data)).booleanValue() ? 47 : 52;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (i5 == 52) {
                        break defaultCardCheck;
                    }
                } else {
                    Object data2;
                    try {
                        int i5 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 49;
                        char c = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 17519);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        data2 = ((Class) ClassResolver.resolve(i5, c,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 43))
                                .getMethod("setPaymentAppServerConfiguration", new Class[0]).invoke(null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    boolean defaultCardSet;
                    try {
                        int i5 = 49 - Color.argb(0, 0, 0, 0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        // The same lookup through getMethod. The Boolean is unboxed into
                        // defaultCardSet, and i4, still 0, is the value used for a true result.
                        defaultCardSet = (Boolean) ((Class) ClassResolver.resolve(i5,
                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 17520), android.os.Process.getGidForName("") + 44))
                                .getMethod("setDefaultCardAndLastFour", new Class[0]).invoke(data2);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int length = ((Object[]) null).length;
                    int i5 = !defaultCardSet ? 1 : i4;
                    if (i5 == 1) {
                        break defaultCardCheck;
                    }
                }
                int primary1 = WalletAdviceHandler.primaryCounter;
                int i5 = (primary1 ^ 0x3b | primary1 & 0x3b) << 1;
                int i6 = -(~primary1 & 0x3b | primary1 & ~0x3b);
                // This reduces to primaryCounter + 59. With primaryCounter at 1, i7 is 60, so the
                // first branch is taken; both branches choose TRY_AGAIN.
                int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
                secondaryCounter = i7 % 128;
                Advice advice;
                if ((i7 % 2 != 0 ? 45 : 15) != 45) {
                    advice = Advice.TRY_AGAIN;
                } else {
                    advice = Advice.TRY_AGAIN;
                    int length = ((Object[]) null).length;
                }
                return advice;
            }
            // Reached only through a break, that is, when setDefaultCardAndLastFour returned
            // false; the engine's advice is passed through unchanged.
            Advice advice = adviceAndReasons.getAdvice();
            int primary1 = WalletAdviceHandler.primaryCounter;
            // (p ^ 0x49) plus twice (p & 0x49) is p + 73, so secondaryCounter becomes
            // (primaryCounter + 73) % 128.
            int i5 = (primary1 & ~0x49 | ~primary1 & 0x49) + ((primary1 & 0x49) << 1);
            secondaryCounter = i5 % 128;
            int i6 = i5 % 2;
            return advice;
        } catch (Throwable x) {
            throw rethrow(x);
        }
    }

    /**
     * Casts to the erased type T so checked exceptions can leave getFinalAssessment without a
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
