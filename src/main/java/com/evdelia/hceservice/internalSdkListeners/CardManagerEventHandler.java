/*
 * Receives card-manager callbacks from the payment SDK for PIN, provisioning, deletion,
 * replenishment, session, health and task events, and reports provisioning and deletion results as
 * TOKEN_STATUS_UPDATED events through CardEventUtils.sendEvent. The constructor resolves a
 * delegate object reflectively. Each reporting callback later gets its Context by reflectively
 * invoking getPaymentAppProviderId on that delegate, so the delegate must exist before any event
 * is sent. Every callback also advances the two static counters, and in several callbacks the
 * parity of the new value picks the branch or the boolean returned. Exceptions from reflection are
 * unwrapped to their cause and rethrown undeclared through rethrow.
 */
package com.evdelia.hceservice.internalSdkListeners;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.evdelia.hceservice.common.ClassDecoder;
import com.evdelia.hceservice.common.SdkConstant;
import com.sylatix.mpsdk.interfaces.CardManagerEventListener;

/**
 * Both counters are static, so all instances share them, while each synchronized callback locks
 * only its own instance: calls on one handler run one at a time, calls on different handlers do
 * not.
 */
public final class CardManagerEventHandler implements CardManagerEventListener {

    // Shared counters whose parity decides the branches taken below.
    private static int stateCounter = 1;
    /**
     * Defaults to 0. Every update below adds a positive constant to one counter and takes the
     * result modulo 128, so both counters stay within 0..127 and the % never sees a negative
     * operand.
     */
    private static int shadowCounter;

    // Object resolved by reflection; it supplies the Context for status events.
    private Object delegate;

    /**
     * Resolves the delegate once by invoking the static no-argument method checkCardType, with a
     * null receiver, on the class returned by ClassDecoder.decodeClass. Any failure aborts
     * construction, so no handler exists unless that call succeeded.
     */
    public CardManagerEventHandler() {
        try {
            Object instance;
            try {
                float zero = TypedValue.complexToFloat(0);
                instance = ((Class) ClassDecoder.decodeClass(49 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) (17519 - (ViewConfiguration.getTouchSlop() >> 8)), (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1) + 43)).getMethod("checkCardType", new Class[0]).invoke((Object) null, new Object[0]);
            } catch (Throwable t) {
                // Reflection wraps the invoked method's own exception, so its cause, when present,
                // is thrown instead to surface the original failure; otherwise the reflective
                // error itself is thrown.
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            this.delegate = instance;
        } catch (Throwable t) {
            // Passes the throwable on unchanged without a checked-exception declaration.
            throw rethrow(t);
        }
    }

    /**
     * Sets stateCounter from shadowCounter and returns true. Pairs of (x ^ k) and ((x & k) << 1)
     * combined this way are plain additions. The first pass computes shadow + 105 and the second
     * shadow + 101, and only the second is kept; with shadow 0, stateCounter becomes 101.
     */
    @Override
    public final synchronized boolean onCardMobilePinResetCompleted(String cardId) {
        int shadow = shadowCounter;
        int xorFirst = shadow & ~0x69 | ~shadow & 0x69;
        int carryFirst = (shadow & 0x69) << 1;
        int sumFirst = ((xorFirst | carryFirst) << 1) - (xorFirst ^ carryFirst);
        stateCounter = sumFirst % 128;
        int parityFirst = sumFirst % 2;
        int xorSecond = shadow & ~0x65 | ~shadow & 0x65;
        int carrySecond = (shadow & 0x65) << 1;
        int sumSecond = (xorSecond & carrySecond) + (carrySecond | xorSecond);
        stateCounter = sumSecond % 128;
        int paritySecond = sumSecond % 2;
        return true;
    }

    /**
     * Writes shadowCounter = (stateCounter + 13) % 128, since 2*(s | 13) - (s ^ 13) equals s + 13.
     * With the initial stateCounter of 1 this gives 14. Always returns true.
     */
    @Override
    public final synchronized boolean onCardPinChangeCompleted(String cardId) {
        int state = stateCounter;
        int exclusive = state ^ 0xd;
        int sum = ((state & 0xd | exclusive) << 1) - exclusive;
        shadowCounter = sum % 128;
        int parity = sum % 2;
        return true;
    }

    /**
     * Adding 116 and then the mask step (x & ~0) + (x | -1), which is x - 1, gives stateCounter +
     * 115 for shadowCounter. The second sum adds 13, so stateCounter ends at (s + 128) % 128,
     * unchanged for any s in 0..127. Example: s = 1 gives shadow 116 and state 1.
     */
    @Override
    public final synchronized boolean onCardPinChangeFailed(String cardId, int code, String errorCode, String errorMessage, Exception exc) {
        int step = stateCounter + 117 - 1;
        int sum = (step & ~0) + (step | 0xffffffff);
        int next = sum % 128;
        shadowCounter = next;
        int parity = sum % 2;
        int mixed = ((next | 0xd) << 1) - (~next & 0xd | next & ~0xd);
        stateCounter = mixed % 128;
        int mixedParity = mixed % 2;
        return true;
    }

    /**
     * stateCounter becomes (shadow + 117) % 128 through (x & k) + (x | k) = x + k. The lowBit
     * expression equals next + 1 for both odd and even next, so shadowCounter becomes (next + 1) %
     * 128. From shadow 0 this gives state 117 and shadow 118, which is even and returns true at
     * the end.
     */
    @Override
    public final synchronized boolean onCardPinSetCompleted(String cardId) {
        int shadow = shadowCounter;
        int common = shadow & 0x75;
        int union = -(-(shadow ^ 0x75 | common));
        int sum = (common & union) + (union | common);
        int next = sum % 128;
        stateCounter = next;
        int parity = sum % 2;
        int lowBit = next & 1;
        int mixed = ((next | 1) & ~lowBit) - ~(lowBit << 1) - 1;
        shadowCounter = mixed % 128;
        if ((mixed % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return true;
            } catch (Throwable t) {
                throw t;
            }
        }
        return true;
    }

    /**
     * The first shadowCounter write, s + 43, is replaced by s + 23, because doubled plus negated
     * is 2*(s | 23) - (s ^ 23). An even result returns true; with s = 1, shadowCounter ends at 24.
     */
    @Override
    public final synchronized boolean onCardPinSetFailed(String cardId, int code, String errorCode, String errorMessage, Exception exc) {
        int state = stateCounter;
        int step = state + 43;
        shadowCounter = step % 128;
        int parity = step % 2;
        int doubled = (state ^ 0x17 | state & 0x17) << 1;
        int negated = -(~state & 0x17 | state & ~0x17);
        int mixed = ((doubled | negated) << 1) - (negated ^ doubled);
        shadowCounter = mixed % 128;
        if ((mixed % 2 != 0 ? 19 : 88) != 19) {
            return true;
        }
        try {
            ((CardManagerEventHandler) null).superHashCode();
            return true;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Always sends ADD_CARD_SUCCESS for cardId. The parity of stateCounter + 63 (the mixed
     * expression reduces to s + 63) picks only the return value: even returns true, odd returns
     * false after the same event. Example: s = 1 gives 64, so true; s = 0 gives 63, so false.
     * shadowCounter becomes that sum modulo 128.
     */
    @Override
    public final synchronized boolean onCardProvisionCompleted(String cardId) {
        try {
            int state = stateCounter;
            boolean result = true;
            int mixed = (state & 0x3f) - ~-(-(state | 0x3f)) - 1;
            shadowCounter = mixed % 128;
            if ((mixed % 2 != 0 ? 16 : 86) != 16) {
                Object target = this.delegate;
                Context context;
                try {
                    // The Context comes from calling getPaymentAppProviderId on the delegate
                    // resolved in the constructor, through the class ClassDecoder returns. The
                    // cast throws ClassCastException if the result is not a Context.
                    context = (Context) ((Class) ClassDecoder.decodeClass(49 - Color.blue(0), (char) (17519 - Color.green(0)), 43 - (KeyEvent.getMaxKeyCode() >> 16))).getMethod("getPaymentAppProviderId", new Class[0]).invoke(target, new Object[0]);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                com.evdelia.hceservice.common.CardEventUtils.sendEvent(context, "TOKEN_STATUS_UPDATED", cardId, "ADD_CARD_SUCCESS");
            } else {
                Object target = this.delegate;
                Context context;
                try {
                    context = (Context) ((Class) ClassDecoder.decodeClass(49 - (android.os.Process.myTid() >> 22), (char) (AndroidCharacter.getMirror('0') + 17471), Color.argb(0, 0, 0, 0) + 43)).getMethod("getPaymentAppProviderId", new Class[0]).invoke(target, new Object[0]);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
                com.evdelia.hceservice.common.CardEventUtils.sendEvent(context, "TOKEN_STATUS_UPDATED", cardId, "ADD_CARD_SUCCESS");
                result = false;
            }
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Reports a provisioning failure as TOKEN_STATUS_UPDATED with a null card id and errorCode as
     * the status. shadowCounter is set to (s + 61) % 128, that is s + 62 followed by ~x + 2x = x -
     * 1. Its parity only chooses which of two equivalent Context lookups runs, with odd taking the
     * first.
     */
    @Override
    public final synchronized boolean onCardProvisionFailure(String cardId, String errorCode, Exception exc) {
        try {
            int state = stateCounter;
            int doubled = ((state | 0x3e) << 1) - (state ^ 0x3e);
            int mixed = ~doubled + ((doubled & ~0) << 1);
            shadowCounter = mixed % 128;
            Context context;
            if ((mixed % 2 != 0 ? 12 : 71) != 71) {
                Object target = this.delegate;
                try {
                    context = (Context) ((Class) ClassDecoder.decodeClass(49 - TextUtils.getOffsetAfter("", 0), (char) (TextUtils.lastIndexOf("", '0') + 17520), Color.argb(0, 0, 0, 0) + 43)).getMethod("getPaymentAppProviderId", new Class[0]).invoke(target, new Object[0]);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            } else {
                Object target = this.delegate;
                try {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    context = (Context) ((Class) ClassDecoder.decodeClass(50 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), (char) (ImageFormat.getBitsPerPixel(0) + 17520), -16777173 - Color.rgb(0, 0, 0))).getMethod("getPaymentAppProviderId", new Class[0]).invoke(target, new Object[0]);
                } catch (Throwable t) {
                    Throwable cause = t.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw t;
                }
            }
            com.evdelia.hceservice.common.CardEventUtils.sendEvent(context, "TOKEN_STATUS_UPDATED", null, errorCode);
            int next = stateCounter;
            // ((n | 8) << 1) - (n ^ 8) is n + 8, and the trailing - 1 makes it n + 7; with
            // stateCounter 1 the final shadowCounter is 8.
            int step = ((next | 8) << 1) - (next ^ 8) - 0 - 1;
            shadowCounter = step % 128;
            int parity = step % 2;
            return true;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * stateCounter = (shadow + 87) % 128 (shadow + 88 - 1), then shadowCounter = (state + 107) %
     * 128 from 2*(n | 107) - (n ^ 107). From shadow 0: state 87, then shadow 194 % 128 = 66.
     * Always returns true.
     */
    @Override
    public final synchronized boolean onChangeCardMobilePinStarted(String cardId, String details) {
        int shadow = shadowCounter;
        int step = ((shadow | 0x58) << 1) - (shadow ^ 0x58) + 0 - 1;
        int next = step % 128;
        stateCounter = next;
        int parity = step % 2;
        int doubled = (next ^ 0x6b | next & 0x6b) << 1;
        int negated = -(~next & 0x6b | next & ~0x6b);
        int mixed = ((doubled | negated) << 1) - (negated ^ doubled);
        shadowCounter = mixed % 128;
        int mixedParity = mixed % 2;
        return true;
    }

    /**
     * (s | 11) & ~(s & 11) is s ^ 11, so the sum is s + 11, and shadowCounter becomes 12 from the
     * initial state 1. Always returns true.
     */
    @Override
    public final synchronized boolean onChangeWalletMobilePinStarted(String details) {
        int state = stateCounter;
        int common = state & 0xb;
        int exclusive = (state | 0xb) & ~common;
        int carry = common << 1;
        int sum = (exclusive & carry) + (exclusive | carry);
        shadowCounter = sum % 128;
        int parity = sum % 2;
        return true;
    }

    /**
     * Formats cardId with the CARD_SUFIX constant before sending and uses the callback's own name
     * as the status string. shadowCounter is first set to (s + 81) % 128. After the event,
     * stateCounter becomes (shadowCounter + 11) % 128: s = 1 gives 82, then 93, which is odd and
     * returns true directly.
     */
    @Override
    public final synchronized boolean onDeleteCardCompleted(String cardId) {
        try {
            int state = stateCounter;
            int exclusive = state ^ 0x51;
            int carry = (state & 0x51) << 1;
            int sum = (exclusive ^ carry) + ((carry & exclusive) << 1);
            shadowCounter = sum % 128;
            int parity = sum % 2;
            String formattedCardId = com.evdelia.hceservice.common.CardEventUtils.formatCardId(cardId, SdkConstant.CARD_SUFIX.valueOf());
            Object target = this.delegate;
            Context context;
            try {
                context = (Context) ((Class) ClassDecoder.decodeClass(android.os.Process.getGidForName("") + 50, (char) (17519 - (ViewConfiguration.getTouchSlop() >> 8)), ExpandableListView.getPackedPositionChild(0L) + 44)).getMethod("getPaymentAppProviderId", new Class[0]).invoke(target, new Object[0]);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            com.evdelia.hceservice.common.CardEventUtils.sendEvent(context, "TOKEN_STATUS_UPDATED", formattedCardId, "onDeleteCardCompleted");
            int shadow = shadowCounter;
            int mixed = ((shadow | 0xc) << 1) - (shadow ^ 0xc) - 1;
            stateCounter = mixed % 128;
            if ((mixed % 2 == 0 ? 0 : 1) != 1) {
                try {
                    ((CardManagerEventHandler) null).superHashCode();
                    return true;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return true;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Follows onDeleteCardCompleted with onDeleteCardFailed as the status. Before the event,
     * shadowCounter is set to (s + 55) % 128. After it, stateCounter becomes (shadow + 77) % 128,
     * since common plus union is shadow + 77; s = 1 gives 56, then 133 % 128 = 5.
     */
    @Override
    public final synchronized boolean onDeleteCardFailed(String cardId, String errorCode, String errorMessage, Exception exc) {
        try {
            int step = stateCounter + 55;
            shadowCounter = step % 128;
            int parity = step % 2;
            String formattedCardId = com.evdelia.hceservice.common.CardEventUtils.formatCardId(cardId, SdkConstant.CARD_SUFIX.valueOf());
            Object target = this.delegate;
            Context context;
            try {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                context = (Context) ((Class) ClassDecoder.decodeClass(TextUtils.getCapsMode("", 0, 0) + 49, (char) (17520 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)), (ViewConfiguration.getTapTimeout() >> 16) + 43)).getMethod("getPaymentAppProviderId", new Class[0]).invoke(target, new Object[0]);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            com.evdelia.hceservice.common.CardEventUtils.sendEvent(context, "TOKEN_STATUS_UPDATED", formattedCardId, "onDeleteCardFailed");
            int shadow = shadowCounter;
            int common = shadow & 0x4d;
            int union = -(-(shadow ^ 0x4d | common));
            int sum = (common & union) + (union | common);
            stateCounter = sum % 128;
            int sumParity = sum % 2;
            return true;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Same addition pattern as onChangeWalletMobilePinStarted with 35: shadowCounter = (s + 35) %
     * 128, and the method always returns true.
     */
    @Override
    public final synchronized boolean onReplenishCompleted(String cardId, int count) {
        int state = stateCounter;
        int common = state & 0x23;
        int exclusive = (state | 0x23) & ~common;
        int carry = common << 1;
        int sum = (exclusive & carry) + (exclusive | carry);
        shadowCounter = sum % 128;
        int parity = sum % 2;
        return true;
    }

    /**
     * The first expression reduces to s + 29, because ~-x is x - 1 and the two inner terms are s |
     * 29 and s ^ 29. The returned flag is true when that sum is even, that is when s is odd.
     * shadowCounter takes the sum mod 128 and stateCounter becomes (that + 75) % 128. Example: s =
     * 1 gives 30 and true, then state 105, which is odd, so the flag is returned.
     */
    @Override
    public final synchronized boolean onReplenishFailed(String cardId, String errorCode, String errorMessage, Exception exc) {
        int state = stateCounter;
        int common = state & 0x1d;
        int step = ((state ^ 0x1d | common) << 1) - ~-((state | 0x1d) & ~common) - 1;
        int next = step % 128;
        shadowCounter = next;
        boolean result = !(step % 2 != 0);
        int exclusive = next & ~0x4b | ~next & 0x4b;
        int carry = -(-((next & 0x4b) << 1));
        int mixed = (exclusive & carry) + (carry | exclusive);
        stateCounter = mixed % 128;
        if ((mixed % 2 == 0 ? 41 : 24) != 24) {
            try {
                int quotient = 29 / 0;
                return result;
            } catch (Throwable t) {
                throw t;
            }
        }
        return result;
    }

    /**
     * Returns whether stateCounter + 43 is even, that is whether s is odd. The second sum, s + 85,
     * has the same parity and replaces shadowCounter. Example: s = 1 gives 44, so true, and
     * shadowCounter ends at 86, which is even and returns at once.
     */
    @Override
    public final synchronized boolean onRequestSessionCompleted() {
        int state = stateCounter;
        int common = state & 0x2b;
        int union = -(-(state ^ 0x2b | common));
        int sum = (common ^ union) + ((common & union) << 1);
        shadowCounter = sum % 128;
        boolean result;
        if ((sum % 2 != 0 ? 0 : 1) != 1) {
            result = false;
        } else {
            result = true;
        }
        int commonSecond = state & 0x55;
        int unionSecond = state ^ 0x55 | commonSecond;
        int mixed = (commonSecond ^ unionSecond) + ((unionSecond & commonSecond) << 1);
        shadowCounter = mixed % 128;
        if ((mixed % 2 != 0 ? 50 : 63) != 50) {
            return result;
        }
        try {
            int quotient = 78 / 0;
            return result;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * shadowCounter = (s + 55) % 128. The xor/carry sum adds 64 and the trailing - 1 makes it 63,
     * so stateCounter = (shadow + 63) % 128. From s = 1: 56, then 119.
     */
    @Override
    public final synchronized boolean onRequestSessionFailed(String errorCode, String errorMessage, Exception exc) {
        int step = stateCounter + 55;
        int next = step % 128;
        shadowCounter = next;
        int parity = step % 2;
        int mixed = (next ^ 0x40) + ((next & 0x40) << 1) - 1;
        stateCounter = mixed % 128;
        int mixedParity = mixed % 2;
        return true;
    }

    /**
     * Both sums write shadowCounter from the same stateCounter: s + 51 first, then s + 65, which
     * is the value kept; s = 1 leaves 66.
     */
    @Override
    public final synchronized boolean onSetWalletPinCompleted() {
        int state = stateCounter;
        int common = state & 0x33;
        int exclusive = ~common & (state | 0x33);
        int carry = common << 1;
        int sum = ((exclusive | carry) << 1) - (carry ^ exclusive);
        shadowCounter = sum % 128;
        int parity = sum % 2;
        int exclusiveSecond = state ^ 0x41;
        int carrySecond = (state & 0x41) << 1;
        int mixed = (exclusiveSecond & carrySecond) + (carrySecond | exclusiveSecond);
        shadowCounter = mixed % 128;
        int mixedParity = mixed % 2;
        return true;
    }

    /**
     * Reads shadowCounter, not stateCounter. stateCounter = (shadow + 15) % 128, then
     * shadowCounter = (state + 123) % 128, because offset is state + 124 and the mask step
     * subtracts 1. From shadow 0: 15, then 138 % 128 = 10.
     */
    @Override
    public final synchronized boolean onSetWalletPinFailed(int code, String errorCode, String errorMessage, Exception exc) {
        int step = shadowCounter + 15;
        int next = stateCounter = step % 128;
        int parity = step % 2;
        int offset = next + 125 - 1;
        int mixed = (offset & ~0) + (offset | 0xffffffff);
        shadowCounter = mixed % 128;
        int mixedParity = mixed % 2;
        return true;
    }

    /**
     * shadowCounter = (s + 107) % 128, then stateCounter = (shadow + 43) % 128 (shadow + 44, then
     * ~x + 2x = x - 1). With s = 1: 108, then 151 % 128 = 23.
     */
    @Override
    public final synchronized boolean onSystemHealthCompleted() {
        int state = stateCounter;
        int sum = (state ^ 0x6b) + ((state & 0x6b) << 1);
        int next = sum % 128;
        shadowCounter = next;
        int parity = sum % 2;
        int doubled = ((next | 0x2c) << 1) - (next ^ 0x2c);
        int mixed = ~doubled + ((doubled & ~0) << 1);
        stateCounter = mixed % 128;
        int mixedParity = mixed % 2;
        return true;
    }

    /**
     * Returns true exactly when shadowCounter + 83 is odd, that is when shadowCounter is even, and
     * stores that sum mod 128 in stateCounter. Shadow 0 gives 83 and true; shadow 1 gives 84 and
     * false.
     */
    @Override
    public final synchronized boolean onSystemHealthFailure(String errorCode, String errorMessage, Exception exc) {
        int shadow = shadowCounter;
        int sum = (shadow & ~0x53 | ~shadow & 0x53) + ((shadow & 0x53) << 1);
        stateCounter = sum % 128;
        return (sum % 2 == 0 ? 75 : 55) != 75;
    }

    /**
     * shadowCounter = (s + 73) % 128, computed as s + 74 minus 1. Always returns true.
     */
    @Override
    public final synchronized boolean onTaskStatusCompleted(String status) {
        int state = stateCounter;
        int step = ((state | 0x4a) << 1) - (state ^ 0x4a) - 1;
        shadowCounter = step % 128;
        int parity = step % 2;
        return true;
    }

    /**
     * Both results go to stateCounter from the same shadowCounter. shadow + 115 (the sum shadow +
     * 116, minus 1) is replaced by shadow + 71, since doubled plus negated is 2*(x | 71) - (x ^
     * 71). From shadow 0, stateCounter ends at 71.
     */
    @Override
    public final synchronized boolean onTaskStatusFailed(String errorCode, String errorMessage, Exception exc) {
        int shadow = shadowCounter;
        int sum = (shadow & 0x74) + (shadow | 0x74);
        int step = ~sum + ((sum & ~0) << 1);
        stateCounter = step % 128;
        int parity = step % 2;
        int exclusive = shadow ^ 0x47;
        int doubled = (shadow & 0x47 | exclusive) << 1;
        int negated = -exclusive;
        int mixed = (doubled & negated) + (doubled | negated);
        stateCounter = mixed % 128;
        int mixedParity = mixed % 2;
        return true;
    }

    /**
     * shadowCounter is written twice from stateCounter, first s + 59 and then s + 25. Only the
     * second remains, 26 when s = 1.
     */
    @Override
    public final synchronized boolean onWalletMobilePinResetCompleted() {
        int state = stateCounter;
        int common = state & 0x3b;
        int exclusive = ~common & (state | 0x3b);
        int carry = common << 1;
        int sum = ((exclusive | carry) << 1) - (carry ^ exclusive);
        shadowCounter = sum % 128;
        int parity = sum % 2;
        int mixed = ((state | 0x19) << 1) - (state ^ 0x19);
        shadowCounter = mixed % 128;
        int mixedParity = mixed % 2;
        return true;
    }

    /**
     * Returns true when stateCounter + 21 is even, that is when s is odd, and stores that sum mod
     * 128 in shadowCounter; s = 1 gives 22 and true.
     */
    @Override
    public final synchronized boolean onWalletPinChangeCompleted() {
        int state = stateCounter;
        int exclusive = state & ~0x15 | ~state & 0x15;
        int carry = -(-((state & 0x15) << 1));
        int sum = (exclusive & carry) + (carry | exclusive);
        shadowCounter = sum % 128;
        return (sum % 2 != 0 ? 1 : 0) != 1;
    }

    /**
     * stateCounter = (shadow + 21) % 128, since (x & k) - ~(x | k) - 1 is x + k, then
     * shadowCounter = (state + 103) % 128. An even second sum returns true; from shadow 0 this
     * gives 21, then 124, so true.
     */
    @Override
    public final synchronized boolean onWalletPinChangeFailed(int code, String errorCode, String errorMessage, Exception exc) {
        int shadow = shadowCounter;
        int step = (shadow & 0x15) - ~(shadow | 0x15) - 1;
        int next = step % 128;
        stateCounter = next;
        int parity = step % 2;
        int common = next & 0x67;
        int union = -(-(next | 0x67));
        int mixed = (common & union) + (common | union);
        shadowCounter = mixed % 128;
        if ((mixed % 2 != 0 ? 0 : 1) != 0) {
            return true;
        }
        try {
            ((CardManagerEventHandler) null).superHashCode();
            return true;
        } catch (Throwable t) {
            throw t;
        }
    }

    // Rethrows any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // method never returns; its RuntimeException return type only lets callers write throw
        // rethrow(t) and satisfy the compiler's return checks.
        throw (T) thrown;
    }

    /**
     * Returns the hash code inherited from Object, as this class declares no hashCode of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
