/*
 * Cleans raw device identifiers. Blank input gives null, and matches of the separator pattern are
 * removed with replaceAll. The cleaned value is returned only if it passes a check: the Luhn test
 * for IMEIs, and a not-all-zeros test for SIM serials and MEIDs.
 */
package com.peltara.androidcommons.util;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class DeviceIdValidator {
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(DeviceIdValidator.class);

    static String validateImei(String potentialImei) {
        if (StringUtils.isBlank(potentialImei)) {
            return null;
        }

        final String withoutSeparators =
                potentialImei.replaceAll(SimInfo.IMEI_SEPARATORS, StringUtils.EMPTY);

        return isLuhnValid(withoutSeparators) ? withoutSeparators : null;
    }

    static String sanitizeSerial(String potentialSimSerial) {
        if (StringUtils.isBlank(potentialSimSerial)) {
            return null;
        }

        final String withoutSeparators =
                potentialSimSerial.replaceAll(SimInfo.SERIAL_SEPARATORS, StringUtils.EMPTY);

        return isAllZeros(withoutSeparators) ? null : withoutSeparators;
    }

    static String sanitizeMeid(String potentialMeid) {
        if (StringUtils.isBlank(potentialMeid)) {
            return null;
        }

        final String withoutSeparators =
                potentialMeid.replaceAll(SimInfo.SERIAL_SEPARATORS, StringUtils.EMPTY);

        return isAllZeros(withoutSeparators) ? null : withoutSeparators;
    }

    /**
     * Only values of exactly 15 characters get the Luhn test, and any other length passes unless
     * it is all zeros. Digits are walked from the right, and every second one is doubled. A
     * doubled result above 9 becomes digit%10+1, so 7 doubles to 14 and then becomes 5. Any
     * non-digit character fails the test.
     */
    private static boolean isLuhnValid(final String deviceId) {
        if (deviceId.length() != 15) {
            return !isAllZeros(deviceId);
        }
        boolean shouldDouble = false;
        int sum = 0;
        for (int index = deviceId.length() - 1; index >= 0; --index) {
            int digit;
            try {
                digit = Integer.parseInt(deviceId.substring(index, index + 1));
            } catch (NumberFormatException e) {
                LOG.warn("deviceId digit parsing failed with: " + e.getMessage(), e);
                return false;
            }
            if (shouldDouble) {
                digit *= 2;
                if (digit > 9) {
                    digit = (digit % 10) + 1;
                }
            }
            sum += digit;
            shouldDouble = !shouldDouble;
        }
        // The sum > 0 test rejects fifteen zeros, which would otherwise pass as a multiple of 10.
        return sum > 0 && sum % 10 == 0;
    }

    private static boolean isAllZeros(final String deviceId) {
        String withoutSpaces = deviceId.replace(" ", "");
        // The pattern demands exactly as many zeros as the string has characters once spaces are
        // removed, so "0000" matches and "0100" does not.
        return (Pattern.compile("(0){" + withoutSpaces.length() + "}$")
                       .matcher(withoutSpaces)
                       .matches());
    }
}
