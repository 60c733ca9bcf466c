/*
 * Decides whether a string of digits passes the Luhn checksum by summing digits from the right,
 * with every second one doubled and brought back below 10. Two static counters, flowState and
 * flowToggle, are rewritten at nearly every step, and their parity picks between branches, so the
 * path and the result can depend on earlier calls. Being static, the counters are shared by all
 * callers.
 */
package com.evdelia.hceservice.util;

public final class CardType {
    // Control-flow counters updated throughout the check; they only steer the branch selectors.
    private static int flowState;
    private static int flowToggle = 1;

    /**
     * Luhn checksum over the digits of the given card number, walking from the rightmost digit
     * and doubling every second one.
     */
    public static boolean checkCardType(String str) {
        int state = flowState;
        int common = state & 0x75;
        boolean z = true;
        // The bit formula works out to state + 0x75. The same pattern recurs below, so each
        // counter update is a counter plus a constant, reduced mod 128.
        int mixed = ((state ^ 0x75 | common) << 1) - ((state | 0x75) & ~common);
        flowToggle = mixed % 128;
        int parity = mixed % 2;
        // A null card number fails here with NullPointerException.
        int length = str.length();
        int state2 = flowState;
        int mixed2 = ((state2 | 0x2a) << 1) - (state2 ^ 0x2a) - 1;
        flowToggle = mixed2 % 128;
        int parity2 = mixed2 % 2;
        int i = 0;
        int sum = 0;
        // Runs i from 0 to length - 1, where i counts positions from the right end.
        while ((i < length ? 0 : 1) != 1) {
            int loopState = flowState;
            int loopCommon = loopState & 0xb;
            int loopMixed = ((loopState ^ 0xb | loopCommon) << 1) - ~-((loopState | 0xb) & ~loopCommon) - 1;
            flowToggle = loopMixed % 128;
            int loopParity = loopMixed % 2;
            int negIndex = -i;
            // digit at position length - 1 - i
            int charAt = Character.getNumericValue(str.charAt((length ^ negIndex) + ((negIndex & length) << 1) - 1));
            // Even i (the rightmost digit, then every second one) is added unchanged, while odd i
            // goes to the doubling branch.
            if ((i % 2 == 1 ? 12 : 7) != 12) {
                int xorPart = ~charAt & sum | ~sum & charAt;
                int carry = (sum & charAt) << 1;
                int toggle = flowToggle;
                int toggleCommon = toggle & 0x49;
                int toggleMixed = toggle ^ 0x49 | toggleCommon;
                int toggleNext = ((toggleCommon | toggleMixed) << 1) - (toggleMixed ^ toggleCommon);
                flowState = toggleNext % 128;
                int toggleParity = toggleNext % 2;
                // xorPart plus carry equals sum + charAt.
                sum = (xorPart ^ carry) + ((carry & xorPart) << 1);
            } else {
                int toggle = flowToggle;
                int toggleXor = toggle ^ 0x3d;
                int toggleShift = -(-((toggle & 0x3d) << 1));
                // Equals toggle + 0x3d, and its parity decides below whether the digit is doubled.
                int toggleNext = (toggleXor & toggleShift) + (toggleXor | toggleShift);
                flowState = toggleNext % 128;
                int doubled;
                doubling: {
                    // An even toggleNext doubles the digit. An odd one keeps the digit as is, and
                    // that value reaches the subtraction only above 111.
                    if ((toggleNext % 2 != 0 ? 57 : 33) != 57) {
                        doubled = charAt << 1;
                        if ((doubled > 9 ? 78 : 46) == 46) {
                            break doubling;
                        }
                    } else {
                        doubled = charAt << 0;
                        if ((doubled > 111 ? 91 : 42) == 42) {
                            break doubling;
                        }
                    }
                    // subtract 9 from a doubled digit above 9
                    int masked = doubled & ~8;
                    // Example: 6 doubled to 12 gives masked 4, and (12 ^ ~8 | 4) is -1, so the
                    // result is 3.
                    doubled = (doubled ^ 0xfffffff7 | masked) + masked;
                    int stateNext = ((toggle | 0x1c) << 1) - (toggle ^ 0x1c) - 1;
                    flowState = stateNext % 128;
                    int stateParity = stateNext % 2;
                }
                // (sum & d) + (sum | d) is sum + d.
                sum = (sum & doubled) + (sum | doubled);
                int after = flowState;
                int afterNext = (after & 9) + (after | 9);
                flowToggle = afterNext % 128;
                int afterParity = afterNext % 2;
            }
            // Works out to i + 1.
            i = (i & 1) - ~-(-(i | 1)) - 1;
            int tail = flowState;
            int tailNext = ((tail | 0x51) << 1) - (tail ^ 0x51);
            flowToggle = tailNext % 128;
            int tailParity = tailNext % 2;
        }
        // A total divisible by 10 passes the checksum, but the method then returns true only when
        // flowToggle + 0x37 is even.
        if ((sum % 10 == 0 ? 77 : 50) != 50) {
            int toggle = flowToggle;
            int toggleXor = toggle ^ 0x37;
            int toggleNext = ((toggle & 0x37 | toggleXor) << 1) - ~-toggleXor - 1;
            flowState = toggleNext % 128;
            return (toggleNext % 2 != 0 ? 1 : 0) == 1 ? false : z;
        }
        int finalState = flowState;
        int finalCommon = finalState & 0x65;
        int finalNext = ((finalState ^ 0x65 | finalCommon) << 1) - ~-((finalState | 0x65) & ~finalCommon) - 1;
        flowToggle = finalNext % 128;
        // When the total fails and flowState + 0x65 is even, the call on a null reference throws
        // NullPointerException, which the catch rethrows. Otherwise the result is false.
        if ((finalNext % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((CardType) null).baseHashCode();
                return false;
            } catch (Throwable th) {
                throw th;
            }
        }
        return false;
    }

    /**
     * Returns Object's identity hash, and its only call here is made on a null reference.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
