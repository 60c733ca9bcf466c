/*
 * Holds one TVL record (timestamp, unpredictable number, atc, transaction type and cryptogram)
 * behind getters and setters, and renders it either as a separator-joined log line or as a
 * labelled string. Every accessor also advances two static counters, flowStateA and flowStateB,
 * which all instances share. Several accessors choose a branch from the parity of a counter sum,
 * so which branch runs depends on the order of earlier calls anywhere in the process. The labels
 * and the separator are built at call time by unscramble.
 */
package com.pelvinex.cbp.sdk.facade.data;

public class TvlEntry {
    /**
     * Both counters are static, so every instance and every call reads and writes the same pair;
     * each update takes a sum modulo 128, keeping them in 0..127.
     */
    private static int flowStateA = 0;
    private static int flowStateB = 1;
    /**
     * Subtracted from each character on unscramble's odd-parity branch, and used as a right shift
     * on the even one.
     */
    private static int decodeShift = 15;
    private int atc;
    private String cryptogram;
    private long timeStamp;
    private String transactionType;
    private String unpredictableNumber;

    // Decodes an obfuscated string literal.
    private static String unscramble(int length, int rotate, boolean flip, String text, int key) {
        char[] chars = text != null ? text.toCharArray() : null;
        char[] result = new char[length];
        flowStateB = (flowStateA + 85) % 128;
        int index = 0;
        while (index < length) {
            // flowStateA is not changed inside this loop, so state and its parity stay fixed and
            // every pass takes the same branch.
            int state = flowStateA + 31;
            flowStateB = state % 128;
            if (state % 2 == 0) {
                result[index] = (char) (key << chars[index]);
                result[index] >>= decodeShift;
                index += 126;
            } else {
                result[index] = (char) (chars[index] + key);
                result[index] -= decodeShift;
                index++;
            }
        }
        // Rotates left by rotate places: with length 5 and rotate 2, "abcde" becomes "cdeab", the
        // first two characters moving to the end.
        if (rotate > 0) {
            char[] temp = new char[length];
            System.arraycopy(result, 0, temp, 0, length);
            int rightChunk = length - rotate;
            System.arraycopy(temp, 0, result, rightChunk, rotate);
            System.arraycopy(temp, rotate, result, 0, rightChunk);
        }
        // The even-parity branch writes characters in reverse order, so "cdeab" would become
        // "baedc".
        if (flip) {
            char[] swapped = new char[length];
            int i = 0;
            while (i < length) {
                // flowStateB is not changed inside this loop, so every pass takes the same branch.
                int state = flowStateB + 81;
                flowStateA = state % 128;
                if (state % 2 != 0) {
                    swapped[i] = result[length * i / 0];
                    i += 2;
                } else {
                    swapped[i] = result[length - i - 1];
                    i++;
                }
            }
            result = swapped;
        }
        return new String(result);
    }

    public int getAtc() {
        flowStateA = (flowStateB + 93) % 128;
        return atc;
    }

    /**
     * For example, with flowStateA at 0, flowStateB becomes 107 and state becomes 184, which is
     * even, so the value is returned without the null call.
     */
    public String getCryptogram() {
        flowStateB = (flowStateA + 107) % 128;
        String cryptogram2 = cryptogram;
        int state = flowStateB + 77;
        flowStateA = state % 128;
        if (state % 2 != 0) {
            // Deliberately fails with a NullPointerException on this path.
            ((TvlEntry) null).superHashCode();
        }
        return cryptogram2;
    }

    public long getTimeStamp() {
        int state = flowStateB + 99;
        flowStateA = state % 128;
        long j = timeStamp;
        if (state % 2 != 0) {
            // Deliberately fails with a NullPointerException on this path.
            ((TvlEntry) null).superHashCode();
        }
        flowStateB = (flowStateA + 111) % 128;
        return j;
    }

    public String getTransactionType() {
        flowStateA = (flowStateB + 117) % 128;
        return transactionType;
    }

    public String getTvlLogString() {
        // The separator is rebuilt on every call; intern returns the pooled instance for equal
        // contents.
        String separator = unscramble(1, 1, false, "", 139).intern();
        StringBuilder tvlString = new StringBuilder();
        // Joins timeStamp, unpredictableNumber, atc and transactionType in that order, omitting
        // cryptogram, which toString includes; a null field is appended as the text null.
        tvlString.append(timeStamp);
        tvlString.append(separator);
        tvlString.append(unpredictableNumber);
        tvlString.append(separator);
        tvlString.append(atc);
        tvlString.append(separator);
        tvlString.append(transactionType);
        flowStateA = (flowStateB + 23) % 128;
        return tvlString.toString();
    }

    public String getUnpredictableNumber() {
        // flowStateA is not changed between the two checks, and the sums differ by 8, so both have
        // the same parity: either both pass or the first one ends the call.
        int state = flowStateA + 83;
        flowStateB = state % 128;
        String str = unpredictableNumber;
        if (state % 2 == 0) {
            // Deliberately fails with a NullPointerException on this path.
            ((TvlEntry) null).superHashCode();
        }
        state = flowStateA + 75;
        flowStateB = state % 128;
        if (state % 2 == 0) {
            ((TvlEntry) null).superHashCode();
        }
        return str;
    }

    public void setAtc(int atc) {
        flowStateB = (flowStateA + 27) % 128;
        this.atc = atc;
        flowStateA = (flowStateB + 27) % 128;
    }

    public void setCryptogram(String cryptogram) {
        int state = flowStateA + 99;
        flowStateB = state % 128;
        this.cryptogram = cryptogram;
        if (state % 2 == 0) {
            // Deliberately fails with a NullPointerException on this path.
            ((TvlEntry) null).superHashCode();
        }
    }

    public void setTimeStamp(long timeStamp) {
        flowStateA = (flowStateB + 31) % 128;
        this.timeStamp = timeStamp;
        flowStateB = (flowStateA + 75) % 128;
    }

    public void setTransactionType(String transactionType) {
        int state = flowStateA + 125;
        flowStateB = state % 128;
        this.transactionType = transactionType;
        if (state % 2 == 0) {
            // Deliberately fails with a NullPointerException on this path.
            ((TvlEntry) null).superHashCode();
        }
        flowStateA = (flowStateB + 19) % 128;
    }

    public void setUnpredictableNumber(String unpredictableNumber) {
        flowStateB = (flowStateA + 27) % 128;
        this.unpredictableNumber = unpredictableNumber;
        flowStateA = (flowStateB + 69) % 128;
    }

    @Override
    public String toString() {
        // Each label comes from unscramble with its own length, rotation, flip and key, and each
        // one precedes one of the five fields.
        String timeStampLabel = unscramble(11, 9, true, "", 109).intern();
        String unpredictableNumberLabel = unscramble(24, 19, false, "", 109).intern();
        String atcLabel = unscramble(8, 2, false, "", 88).intern();
        String transactionTypeLabel = unscramble(20, 18, true, "", 109).intern();
        String cryptogramLabel = unscramble(15, 10, true, "", 106).intern();
        StringBuilder tvlString = new StringBuilder();
        tvlString.append(timeStampLabel);
        tvlString.append(timeStamp);
        tvlString.append(unpredictableNumberLabel);
        tvlString.append(unpredictableNumber);
        tvlString.append(atcLabel);
        tvlString.append(atc);
        tvlString.append(transactionTypeLabel);
        tvlString.append(transactionType);
        tvlString.append(cryptogramLabel);
        tvlString.append(cryptogram);
        flowStateA = (flowStateB + 57) % 128;
        return tvlString.toString();
    }

    /**
     * Returns the Object identity hash for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
