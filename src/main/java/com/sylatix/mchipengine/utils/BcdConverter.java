package com.sylatix.mchipengine.utils;

/**
 * Provides methods to convert longs to/from BCD byte arrays
 */
public enum BcdConverter {
    ; // No instances

    /**
     * Convert Long to BCD byte.  8 digits pack into 4 bytes, 9 digits pack into 5
     * @param longVal Long to convert
     * @return BCD encoded bytes
     */
    public static byte[] toBcd(long longVal) {
        long tempNum = longVal;
        int intCounter = 0;

        //Compute number of digits of input number. Will use half that number (rounded up) as result array size
        while (tempNum != 0) {
            tempNum /= 10;
            intCounter++;
        }

        int byteCounter = 0;
        byte[] result;

        if (intCounter % 2 == 0) {
            result = new byte[intCounter / 2];
        } else {
            // An odd digit count leaves the top nibble of the first byte zero: 123 gives {0x01,
            // 0x23}.
            result = new byte[(intCounter +1) / 2];
        }

        // Digits are taken from the least significant one; even positions fill the low nibble
        for (int digitIndex = 0; digitIndex < intCounter; digitIndex++) {
            byte currentDigit = (byte) (longVal % 10);

            if (digitIndex % 2 == 0) {
                result[byteCounter] = currentDigit;
            } else {
                result[byteCounter] = (byte) ((byte) (currentDigit << 4) | result[byteCounter]);
                byteCounter += 1;
            }

            longVal /= 10;
        }

        //Inverting the byte array
        for (int i = 0; i < result.length / 2; i++) {
            byte temp = result[i];
            result[i] = result[result.length - i - 1];
            result[result.length - i - 1] = temp;
        }

        return result;
    }


    /**
     * Any non-decimal character in the string form of data makes parseLong throw
     * NumberFormatException.
     */
    public static long fromBcd(byte[] data) {
        return Long.parseLong(BinaryValue.fromBytes(data).asString());
    }

}
