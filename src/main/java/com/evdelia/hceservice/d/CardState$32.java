/*
 * Fixed SdkError whose message is the constant "FCM Token Error" and whose code depends on the
 * parity of a static counter. getMessage only rewrites flowState, which getErrorCode reads on its
 * next call.
 */
package com.evdelia.hceservice.d;

import com.evdelia.hceservice.common.SdkError;

final class CardState$32 implements SdkError {
    // Counters that only steer the parity checks below.
    private static int flowState = 1;
    private static int flowCheck;

    @Override
    public final int getErrorCode() {
        int seed = flowState;
        int low = seed & 1;
        int toggled = (seed | 1) & ~low;
        int carry = low << 1;
        // toggled + carry is seed + 1. With the starting flowState of 1 the sum is 2, which is
        // even, so the code is 4003; an odd sum would pick 22101.
        int sum = (toggled & carry) + (toggled | carry);
        int check = sum % 128;
        flowCheck = check;
        int errorCode;
        if ((sum % 2 != 0 ? 44 : 23) != 44) {
            errorCode = 4003;
        } else {
            errorCode = 22101;
        }
        int step = (check & 0x4d) + (check | 0x4d);
        flowState = step % 128;
        if ((step % 2 == 0 ? 58 : 91) != 91) {
            try {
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
        int check = flowCheck;
        int low = check & 5;
        int merged = check ^ 5 | low;
        int sum = (low & merged) + (low | merged);
        flowState = sum % 128;
        int parity = sum % 2;
        int bits = check | 0x1b;
        // 2 × (check | 0x1b) minus (check ^ 0x1b) is check + 27. This replaces the check + 5
        // stored just above.
        int step = (bits << 1) - (~(check & 0x1b) & bits);
        flowState = step % 128;
        int stepParity = step % 2;
        return "FCM Token Error";
    }
}
