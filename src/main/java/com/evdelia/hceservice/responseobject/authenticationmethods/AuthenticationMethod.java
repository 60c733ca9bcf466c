/*
 * Models one authentication method as id, type and value strings, which Gson binds to JSON keys of
 * the same names, with a getter and setter per field. @Expose marks all three fields for Gson
 * instances built to require that annotation, and Gson skips the static counters by default. Every
 * accessor also moves count and segment, which all instances share, through add-and-mod-128 steps
 * that leave the field values untouched.
 */
package com.evdelia.hceservice.responseobject.authenticationmethods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticationMethod {
    // State mixed by the flow-obfuscation arithmetic in the accessors.
    private static int segment;
    /**
     * Here segment starts at 0 and count at 1; each update adds a positive constant and reduces
     * mod 128, so both stay within 0..127.
     */
    private static int count = 1;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("value")
    @Expose
    private String value;

    public String getId() {
        int i = segment;
        int i1 = ((i | 96) << 1) - (i ^ 96);
        // (i1 & -1) + (i1 | -1) is i1 - 1, so count becomes segment + 95; segment 0 gives count
        // 95, and segment then becomes 95 + 91 = 186 mod 128 = 58.
        int i2 = (i1 & -1) + (i1 | -1);
        count = i2 % 128;
        String str;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            str = this.id;
            try {
                ((AuthenticationMethod) null).superHashCode();
            } catch (Exception e) {
                throw e;
            }
        } else {
            str = this.id;
        }
        int i3 = count;
        int i4 = i3 & ~91 | ~i3 & 91;
        int i5 = -(-((i3 & 91) << 1));
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        segment = i6 % 128;
        int i7 = i6 % 2;
        return str;
    }

    public String getType() {
        int i = count;
        // Doubled OR minus XOR is the sum, so segment becomes count + 69 mod 128, for example 70
        // from the initial count of 1.
        int i1 = ((i | 69) << 1) - (i ^ 69);
        segment = i1 % 128;
        int i2 = i1 % 2 == 0 ? 0 : 1;
        String str = this.type;
        if (i2 != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Exception e) {
                throw e;
            }
        }
        return str;
    }

    public String getValue() {
        int i = segment;
        int i1 = i & 5;
        int i2 = 1;
        // Subtracting ~x and then 1 adds x, so count is segment + 5 and segment then becomes count
        // + 1; segment 0 gives count 5 and segment 6.
        int i3 = i1 - ~(i ^ 5 | i1) - 1;
        count = i3 % 128;
        String str;
        if ((i3 % 2 == 0 ? 15 : 64) != 64) {
            str = this.value;
            try {
                ((AuthenticationMethod) null).superHashCode();
            } catch (Exception e) {
                throw e;
            }
        } else {
            str = this.value;
        }
        int i4 = count + 2 - 1;
        segment = i4 % 128;
        if ((i4 % 2 == 0 ? 0 : i2) != 0) {
            try {
                int i5 = 26 / 0;
                return str;
            } catch (Exception e) {
                throw e;
            }
        }
        return str;
    }

    public void setId(String str) {
        int i = count;
        int i1 = ((i | 65) << 1) - (i ^ 65);
        int i2 = i1 % 128;
        segment = i2;
        int i3 = i1 % 2;
        this.id = str;
        int i4 = i2 & 35;
        // The same sum identity with 35 applies, so count 1 gives segment 66 and count 101.
        int i5 = ((i2 ^ 35 | i4) << 1) - ((i2 | 35) & ~i4);
        count = i5 % 128;
        int i6 = i5 % 2;
    }

    public void setType(String str) {
        int i = segment;
        int i1 = i & ~53 | ~i & 53;
        int i2 = -(-((i & 53) << 1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        int i4 = i3 % 128;
        count = i4;
        int i5 = i3 % 2;
        this.type = str;
        int i6 = i4 & ~119 | ~i4 & 119;
        int i7 = -(-((i4 & 119) << 1));
        // i6 + i7 is count + 119, so segment 0 gives count 53 and then segment 172 mod 128 = 44.
        int i8 = (i6 & i7) + (i6 | i7);
        segment = i8 % 128;
        int i9 = i8 % 2;
    }

    public void setValue(String str) {
        int i = count;
        // XOR plus the doubled AND adds 39, so segment becomes count + 39 mod 128 and count is
        // left unchanged.
        int i1 = (i & ~39 | ~i & 39) + ((i & 39) << 1);
        segment = i1 % 128;
        int i2 = i1 % 2 != 0 ? 0 : 1;
        this.value = str;
        if (i2 == 0) {
            try {
                ((AuthenticationMethod) null).superHashCode();
            } catch (Exception e) {
                throw e;
            }
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
