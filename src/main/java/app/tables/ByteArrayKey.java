/*
 * Wraps a byte array as a key with value semantics: equality and hash follow the array contents
 * through Arrays, and ordering puts shorter arrays first, then compares bytes as signed values.
 * The methods also step shared static counters, but no returned result reads them. With stateE at
 * 1 and modulus at 2, each guard of the form n * (n + 1) % modulus tests a product of consecutive
 * integers, which is even, so it yields 0.
 */
package app.tables;

import java.util.Arrays;

public class ByteArrayKey implements Comparable {
    public static int stateD = 0;

    public static int stateE = 1;

    public static int stateF = 77;

    public static int modulus = 2;

    /**
     * Stored without a copy, so changing the caller's array afterwards changes equals, hashCode
     * and ordering; a key mutated while inside a hash map can no longer be found.
     */
    public final byte[] bytes;

    public ByteArrayKey(byte[] bytes) {
        this.bytes = bytes;
    }

    public static int constZero() {
        return 0x0;
    }

    public static int constOne() {
        return 0x1;
    }

    public static int constTwo() {
        return 0x2;
    }

    public static int constSixtySeven() {
        return 0x43;
    }

    public int compareBytes(ByteArrayKey other) {
        int ownLength = this.bytes.length;
        int otherLength = other.bytes.length;
        // Length decides first: {1, 2} sorts after {9} because length 2 beats 1 before any byte is
        // read.
        if (ownLength - otherLength != 0) {
            return ownLength >= otherLength ? 1 : -1;
        }

        for (int index = 0; index < this.bytes.length; ++index) {
            int current = stateF;
            if ((current * (stateE + current))
                    % constTwo() != stateD
            ) {
                stateF = constSixtySeven();
                int next = constSixtySeven();
                if ((constSixtySeven() + stateE)
                        * constSixtySeven()
                        % modulus != stateD
                ) {
                    stateF = constSixtySeven();
                    stateD = 30;
                }
                stateD = next;
            }

            // Bytes are sign-extended, so (byte) 0xFF is -1 and sorts before 1: 1 - (-1) gives 2.
            // A difference of two bytes lies in -255..255 and cannot overflow.
            int own = this.bytes[index];
            int theirs = other.bytes[index];
            if (own - theirs != 0) {
                return own - theirs;
            }
        }

        return 0;
    }

    @Override
    public int compareTo(Object other) {
        if ((stateF
                * (stateE + stateF))
                % modulus != 0) {
            stateF = 94;
            stateD = constSixtySeven();
        }

        // A non-ByteArrayKey argument fails here with ClassCastException; null fails when
        // compareBytes reads its length.
        return this.compareBytes((ByteArrayKey) other);
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof ByteArrayKey) {
            byte[] own = this.bytes;
            byte[] theirs = ((ByteArrayKey) other).bytes;
            if ((stateF
                    * (stateE + stateF))
                    % modulus != constZero()) {
                if ((stateF * (stateE + stateF))
                        % modulus != 0) {
                    stateF = 27;
                    stateD = constSixtySeven();
                }

                stateF = 18;
                stateD = 38;
            }

            return Arrays.equals(own, theirs);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int current = stateF;
        int step = stateE;
        if ((current + step) * current % modulus != 0) {
            stateF = 12;
            stateD = constSixtySeven();
        }

        if ((current * (step + current))
                % modulus != 0) {
            stateF = 41;
            stateD = 41;
        }

        // Depends only on contents, so keys that are equal under equals land in the same hash
        // bucket.
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public String toString() {
        int current = stateF;
        if ((current * (stateE + current))
                % modulus != 0) {
            stateF = constSixtySeven();
            stateD = constSixtySeven();
        }

        StringBuilder builder = new StringBuilder(this.bytes.length << 1);
        byte[] data = this.bytes;
        int length = data.length;
        current = stateF;
        if ((current * (stateE + current))
                % modulus != 0) {
            stateF = 61;
            stateD = constSixtySeven();
        }

        for (int index = 0; index < length; ++index) {
            byte value = data[index];
            // Each byte is boxed and formatted with the pattern from EncodedStrings.decode, one
            // call per byte in array order.
            builder.append(String.format(EncodedStrings.decode("",
                    '\007', '\002'), Byte.valueOf(value)));
        }

        return builder.toString();
    }
}
