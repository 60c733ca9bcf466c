/*
 * Supplies a fixed SdkError whose message is always "FCM Token Error" and whose code depends on
 * the parity of seed + 27. getMessage advances the shared seed, and getErrorCode only reads it.
 */
package com.evdelia.hceservice.d;

import com.evdelia.hceservice.common.SdkError;

final class CardState$43 implements SdkError {
    // Control-flow state shared by all instances.
    private static int counter = 1;
    private static int seed;

    @Override
    public final int getErrorCode() {
        int currentSeed = CardState$43.seed;
        // These lines compute seed + 27. With seed 0 the sum is odd, giving 4003. getMessage moves
        // seed only by even steps, so the sum stays odd.
        int shifted = (currentSeed | 0x1b) << 1;
        int negated = -(currentSeed & ~0x1b | ~currentSeed & 0x1b);
        int next = (shifted & negated) + (shifted | negated);
        counter = next % 128;
        int errorCode;
        if ((next % 2 == 0 ? 24 : 17) != 17) {
            errorCode = 8688;
        } else {
            errorCode = 4003;
        }
        int mask = currentSeed & 0x47;
        int maskShifted = (currentSeed ^ 0x47 | mask) << 1;
        int maskNegated = -((currentSeed | 0x47) & ~mask);
        int exitNext = (maskShifted & maskNegated) + (maskNegated | maskShifted);
        counter = exitNext % 128;
        if ((exitNext % 2 == 0 ? 82 : 74) != 74) {
            try {
                // Reading the length of a null array throws NullPointerException. Only an even
                // seed + 71 reaches this line.
                int length = ((Object[]) null).length;
                return errorCode;
            } catch (Throwable e) {
                throw e;
            }
        }
        return errorCode;
    }

    @Override
    public final String getMessage() {
        int currentSeed = CardState$43.seed;
        int next = (currentSeed & ~0x1f | ~currentSeed & 0x1f) + ((currentSeed & 0x1f) << 1);
        int nextCounter = next % 128;
        counter = nextCounter;
        int parity = next % 2;
        // With seed 0, next is 31, and this gives 31 + 46 - 1 = 76 as the new seed.
        int reseeded = (nextCounter ^ 0x2e) + ((nextCounter & 0x2e) << 1) - 1;
        CardState$43.seed = reseeded % 128;
        int reseededParity = reseeded % 2;
        return "FCM Token Error";
    }
}
