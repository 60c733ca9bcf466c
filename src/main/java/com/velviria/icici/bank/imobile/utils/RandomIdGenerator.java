/*
 * Generates the 16-digit ID: "52" followed by 14 zero-padded digits from SecureRandom, e.g. 42
 * becomes 5200000000000042.
 */
package com.velviria.icici.bank.imobile.utils;

import java.security.SecureRandom;

public class RandomIdGenerator {

    public long generateRandomId() {
        double id = new SecureRandom().nextDouble() * 1E14;
        long random14DigitId = (long) id;

        String str = String.format("%014d", random14DigitId);

        String s = String.valueOf(52) + str;

        return Long.valueOf(s);
    }
}
