/*
 * Carries a step-up request as three strings (identifier, method and value), set once by the
 * constructor and read only through getters. Each getter also advances the static counters count
 * and segment, which all instances share, with add-and-mod-128 arithmetic that does not affect the
 * returned string. Because they are static, Java serialization leaves the counters out.
 */
package com.evdelia.hceservice.responseobject;

import java.io.Serializable;

public class StepUpRequest implements Serializable {
    // State mixed by the flow-obfuscation arithmetic in the accessors.
    private static int count;
    private static int segment = 1;

    private String identifier;
    private String method;
    private String value;

    /**
     * Stores the arguments as given and does not touch count or segment.
     */
    public StepUpRequest(String identifier, String method, String value) {
        this.identifier = identifier;
        this.method = method;
        this.value = value;
    }

    public String getIdentifier() {
        int current = count;
        int i = current + 93;
        segment = i % 128;
        int i1 = i % 2;
        String str = identifier;
        int i2 = current & 89;
        int i3 = (current ^ 89 | i2) << 1;
        int i4 = -((current | 89) & ~i2);
        // (i3 & i4) + (i3 | i4) equals i3 + i4, which is 2(count | 89) - (count ^ 89) = count +
        // 89; this overwrites the earlier segment of count + 93.
        int i5 = (i3 & i4) + (i4 | i3);
        segment = i5 % 128;
        if ((i5 % 2 != 0 ? 0 : 1) != 0) {
            try {
                int length = ((Object[]) null).length;
                return str;
            } catch (Exception e) {
                throw e;
            }
        }
        return str;
    }

    public String getMethod() {
        int current = count;
        int i = current & 113;
        int i1 = current ^ 113 | i;
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        int i3 = i2 % 128;
        segment = i3;
        int i4 = i2 % 2;
        String str = method;
        int i5 = i3 & 107;
        int i6 = i3 | 107;
        // i5 is a subset of i6, so the sum is i3 + 107; count 0 gives segment 113 and count 220
        // mod 128 = 92.
        int i7 = (i5 & i6) + (i6 | i5);
        count = i7 % 128;
        int i8 = i7 % 2;
        return str;
    }

    public String getValue() {
        int i = segment;
        int i1 = (i | 3) << 1;
        int i2 = -(i ^ 3);
        int i3 = (i1 & i2) + (i2 | i1);
        // (i | 3) * 2 - (i ^ 3) is i + 3, so count becomes segment + 3 mod 128.
        count = i3 % 128;
        String str;
        if ((i3 % 2 != 0 ? 96 : 42) != 42) {
            str = value;
            try {
                ((StepUpRequest) null).superHashCode();
            } catch (Exception e) {
                throw e;
            }
        } else {
            str = value;
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
