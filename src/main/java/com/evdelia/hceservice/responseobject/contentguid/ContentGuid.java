/*
 * Holds an alt-text string, an array of MediaContent entries and an AssetType as a Serializable
 * value with plain get/set pairs. Each accessor also reads one static counter, adds a fixed
 * constant, stores the sum modulo 128 in a counter and tests its parity, so all instances share
 * and advance the same two counters.
 */
package com.evdelia.hceservice.responseobject.contentguid;

import java.io.Serializable;

public class ContentGuid implements Serializable {
    private String altText;
    // Counters stepped by the opaque arithmetic in every accessor
    private static int stateA = 1;
    private static int stateB = 0;
    private MediaContent[] content;
    private AssetType contentType;

    public ContentGuid() {
    }

    public String getAltText() {
        int i = stateA;
        // With the next line this reduces to stateA + 17, because (a|b)*2 - (a^b) is a+b and ~x +
        // 2x is x - 1. From stateA of 1 it gives 18, so stateB becomes 18 and the even branch
        // runs.
        int i2 = ((i | 18) << 1) - (i ^ 18);
        int i3 = ~i2 + ((i2 & (-1)) << 1);
        stateB = i3 % 128;
        String str;
        if (i3 % 2 != 0) {
            str = this.altText;
            int i4 = 17 / 0;
        } else {
            str = this.altText;
        }
        return str;
    }

    public void setAltText(String str) {
        int i = stateA;
        int i2 = i & 103;
        // (a&b) + (a|b) is a+b, so this is stateA + 103. From 1 it gives 104, then stateA becomes
        // (104 + 59) % 128 = 35, which is odd.
        int i3 = i2 + ((i ^ 103) | i2);
        int i4 = i3 % 128;
        stateB = i4;
        int i5 = i3 % 2;
        this.altText = str;
        int i6 = (i4 & ~59) | (~i4 & 59);
        int i7 = -(-((i4 & 59) << 1));
        int i8 = (i6 & i7) + (i6 | i7);
        stateA = i8 % 128;
        if (i8 % 2 != 0) {
            return;
        }
        Object[] objArr = null;
        int length = objArr.length;
    }

    public MediaContent[] getContent() {
        int i = stateB;
        // Equals stateB + 13; the later steps add 49 to the same stateB by the same identity.
        int i2 = ((i | 13) << 1) - (i ^ 13);
        stateA = i2 % 128;
        MediaContent[] mediaContentArr = this.content;
        if (i2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        int i5 = stateB;
        int i6 = i5 & 49;
        int i7 = ((i5 ^ 49) | i6) << 1;
        int i8 = -((i5 | 49) & ~i6);
        int i9 = (i7 & i8) + (i8 | i7);
        stateA = i9 % 128;
        if (!(i9 % 2 == 0)) {
            return mediaContentArr;
        }
        Object obj2 = null;
        obj2.hashCode();
        return mediaContentArr;
    }

    public void setContent(MediaContent[] mediaContentArr) {
        int i = stateB;
        // Equals stateB + 15, since ~x is -x - 1; stateB then becomes stateA + 91 modulo 128.
        int i2 = ((i & ~15) | (~i & 15)) - ~((i & 15) << 1) - 1;
        int i3 = i2 % 128;
        stateA = i3;
        int i4 = i2 % 2;
        this.content = mediaContentArr;
        int i5 = (i3 ^ 91) - ~((i3 & 91) << 1) - 1;
        stateB = i5 % 128;
        if (i5 % 2 != 0) {
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public AssetType getContentType() {
        int i = stateB;
        int i2 = i & 79;
        int i3 = ~i2 & (i | 79);
        int i4 = -(-(i2 << 1));
        // z is stateB + 79; the second update adds 39 to the original stateB, not to z.
        int z = (i3 & i4) + (i4 | i3);
        stateA = z % 128;
        AssetType assetType = this.contentType;
        if (z % 2 == 0) {
            try {
                int i6 = 27 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i5 = (i ^ 39) - ~((i & 39) << 1) - 1;
        stateA = i5 % 128;
        i5 %= 2;
        return assetType;
    }

    public void setContentType(AssetType assetType) {
        int i = stateB;
        int i3 = i & 55;
        // Equals stateB + 55; the store of stateB + 95 below overwrites this stateA, and stateB is
        // left unchanged.
        int i2 = (((i ^ 55) | i3) << 1) - (~i3 & (i | 55));
        stateA = i2 % 128;
        i2 %= 2;
        this.contentType = assetType;
        int i6 = (i & 95) - ~(i | 95) - 1;
        stateA = i6 % 128;
        if (!(i6 % 2 != 0)) {
            int i7 = 88 / 0;
        }
    }
}
