/*
 * Holds the five registration inputs (mobile PIN, user id, device name, payment app id and
 * SchemeType) as a mutable bean with one getter and setter per field. Each accessor also pushes
 * the static counters count and segment through add-and-reduce-mod-128 steps. All instances share
 * these counters. The stored and returned field values do not depend on that arithmetic. No
 * accessor needs another to be called first, but the order of calls across all instances decides
 * the counters' values.
 */
package com.evdelia.hceservice.requestobjects;

import com.evdelia.hceservice.common.SchemeType;

public class RegisterRequestParam {

    // State mixed by the flow-obfuscation arithmetic in the accessors.
    private static int count;
    /**
     * segment starts at 1 and count at 0, and every update adds a positive constant and takes %
     * 128, so both stay within 0..127.
     */
    private static int segment = 1;

    private String mobilePin;
    private String userId;
    private String deviceName;
    private String paymentAppId;
    private SchemeType schemeType;

    public String getDeviceName() {
        int i = count;
        int i1 = i & 57;
        int i2 = i ^ 57 | i1;
        // (a | b) * 2 - (a ^ b) equals a + b, and here a + b is (count & 57) + (count | 57), which
        // is count + 57, so count 0 gives segment 57.
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        int i4 = i3 % 128;
        segment = i4;
        String str;
        if ((i3 % 2 == 0 ? 1 : 0) != 0) {
            str = deviceName;
            try {
                int i5 = 21 / 0;
            } catch (Exception e) {
                throw e;
            }
        } else {
            str = deviceName;
        }
        int i5 = i4 & 23;
        int i6 = i4 ^ 23 | i5;
        // The same sum identity with 23 gives count = segment + 23 mod 128, so segment 57 gives
        // count 80.
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        count = i7 % 128;
        int i8 = i7 % 2;
        return str;
    }

    public String getMobilePin() {
        int i = count;
        // (i & 103) + (i | 103) equals i + 103, so segment is first set to count + 103 mod 128.
        int i1 = (i & 103) + (i | 103);
        segment = i1 % 128;
        int i2 = i1 % 2;
        String str = mobilePin;
        int i3 = i & 111;
        int i4 = -(-(i ^ 111 | i3));
        // The double negation cancels, so i4 is count | 111 and i5 is count + 111; this overwrites
        // the segment set above, for example 111 from count 0.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        segment = i5 % 128;
        if ((i5 % 2 == 0 ? 52 : 74) != 74) {
            try {
                int i6 = 18 / 0;
                return str;
            } catch (Exception e) {
                throw e;
            }
        }
        return str;
    }

    public String getPaymentAppId() {
        int i = count;
        int i1 = i & 15;
        int i2 = -(-(i ^ 15 | i1));
        // The sum of the AND and the OR with 15 is count + 15; the next block replaces segment
        // with count + 43 mod 128 and leaves count unchanged.
        int i3 = (i1 ^ i2) + ((i1 & i2) << 1);
        segment = i3 % 128;
        int i4 = i3 % 2;
        String str = paymentAppId;
        int i5 = i ^ 43;
        int i6 = (i & 43) << 1;
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        segment = i7 % 128;
        int i8 = i7 % 2;
        return str;
    }

    public SchemeType getSchemeType() {
        int current = segment;
        int i = current + 63 - 1;
        // (i | -1) is -1, so i1 is -2 - ~i, which is i - 1 = segment + 61; that count is
        // overwritten below by segment + 7, for example 8 when segment is 1.
        int i1 = ((i | -1) << 1) - ~i;
        count = i1 % 128;
        int i2 = i1 % 2;
        SchemeType schemeType2 = schemeType;
        int i3 = current & 7;
        int i4 = (current | 7) & ~i3;
        int i5 = -(-(i3 << 1));
        int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
        count = i6 % 128;
        if ((i6 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return schemeType2;
            } catch (Exception e) {
                throw e;
            }
        }
        return schemeType2;
    }

    public String getUserId() {
        int current = segment;
        int i = current & 29;
        // Doubling current | 29 and subtracting current ^ 29 gives current + 29, so segment 1
        // gives count 30, and segment then becomes 30 + 13 = 43.
        int i1 = ((current ^ 29 | i) << 1) - ((current | 29) & ~i);
        int i2 = count = i1 % 128;
        int i3 = i1 % 2;
        String str = userId;
        int i4 = i2 + 14 - 1;
        segment = i4 % 128;
        if ((i4 % 2 == 0 ? 34 : 48) != 48) {
            try {
                int length = ((Object[]) null).length;
                return str;
            } catch (Exception e) {
                throw e;
            }
        }
        return str;
    }

    public void setDeviceName(String str) {
        int i = count;
        // XOR plus the doubled AND is addition, so segment becomes count + 73 and count becomes
        // that + 9 mod 128; count 0 gives segment 73 and count 82.
        int i1 = (i ^ 73) + ((i & 73) << 1);
        int i2 = segment = i1 % 128;
        int i3 = i1 % 2;
        deviceName = str;
        int i4 = i2 + 9;
        count = i4 % 128;
        if ((i4 % 2 != 0 ? 94 : 49) != 94) {
            return;
        }
        try {
            int i5 = 89 / 0;
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    public void setMobilePin(String str) {
        // Only count changes here, to segment + 107 mod 128.
        int i = segment + 107;
        count = i % 128;
        int i1 = i % 2 != 0 ? 65 : 93;
        mobilePin = str;
        if (i1 == 65) {
            try {
                ((RegisterRequestParam) null).superHashCode();
            } catch (Exception e) {
                throw e;
            }
        }
    }

    public void setPaymentAppId(String str) {
        int i = count;
        int i1 = i & 7;
        int i2 = i1 + (i ^ 7 | i1);
        segment = i2 % 128;
        int i3 = i2 % 2 == 0 ? 93 : 88;
        paymentAppId = str;
        if (i3 == 93) {
            try {
                ((RegisterRequestParam) null).superHashCode();
            } catch (Exception e) {
                throw e;
            }
        }
        int i4 = segment + 73 - 1;
        // ~i4 + 2 * i4 equals i4 - 1, so count becomes segment + 71 mod 128, where segment was
        // just set to the old count + 7.
        int i5 = ~i4 + ((i4 & -1) << 1);
        count = i5 % 128;
        if ((i5 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((RegisterRequestParam) null).superHashCode();
            return;
        } catch (Exception e) {
            throw e;
        }
    }

    public void setSchemeType(SchemeType schemeType) {
        int current = segment;
        // The double negation cancels and subtracting ~x adds x + 1, which the trailing - 1
        // removes, so i is current + 115.
        int i = (current ^ 115) - ~-(-((current & 115) << 1)) - 1;
        count = i % 128;
        int i1 = i % 2 != 0 ? 45 : 39;
        this.schemeType = schemeType;
        if (i1 != 39) {
            try {
                ((RegisterRequestParam) null).superHashCode();
            } catch (Exception e) {
                throw e;
            }
        }
    }

    public void setUserId(String str) {
        int current = segment;
        int i = (current & 108) + (current | 108);
        // ~i + 2 * i is i - 1, so count is segment + 107 and segment then becomes that count + 87,
        // both mod 128.
        int i1 = ~i + ((i & -1) << 1);
        int i2 = count = i1 % 128;
        int i3 = i1 % 2;
        userId = str;
        int i4 = i2 + 88 - 1;
        segment = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Calls Object's identity-based hashCode, since the class declares no hashCode of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
