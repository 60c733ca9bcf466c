/*
 * Holds one media asset for Gson: the type, data, height and width fields map to those JSON keys
 * and carry @Expose for builders that skip unannotated fields. Each accessor moves the static
 * stateA and stateB counters forward by fixed sums modulo 128 and branches on parity, in the same
 * way as ContentGuid, which holds these entries in an array.
 */
package com.evdelia.hceservice.responseobject.contentguid;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MediaContent implements Serializable {
    // Counters stepped by the opaque arithmetic in every accessor
    private static int stateA = 1;
    private static int stateB = 0;
    @Expose
    @SerializedName("type")
    private AssetType assetType;
    @Expose
    @SerializedName("data")
    private String data;
    @Expose
    @SerializedName("height")
    private int height;
    @Expose
    @SerializedName("width")
    private int width;

    public MediaContent() {
    }

    public String getData() {
        // From the initial stateB of 0 this is 75, so stateA becomes 75. The next steps compute
        // stateA + 87 = 162, leaving stateB at 34, which is even.
        int i = stateB + 75;
        int i1 = i % 128;
        stateA = i1;
        i %= 2;
        String str = this.data;
        int i3 = (i1 | 87) << 1;
        int i4 = -((~i1 & 87) | (i1 & ~87));
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        stateB = i5 % 128;
        if (!(i5 % 2 != 0)) {
            return str;
        }
        int i6 = 39 / 0;
        return str;
    }

    public void setData(String str) {
        int i = stateB;
        // a^b plus twice a&b is a+b, so this is stateB + 55; the second update later adds 37 to
        // stateB.
        int i2 = (i ^ 55) + ((i & 55) << 1);
        stateA = i2 % 128;
        int i7 = i2 % 2 == 0 ? 55 : 99;
        this.data = str;
        if (i7 == 55) {
            Object obj = null;
            obj.hashCode();
        }
        int i3 = stateB;
        int i6 = ((i3 & ~37) | (~i3 & 37)) - ~((i3 & 37) << 1) - 1;
        stateA = i6 % 128;
        if (!(i6 % 2 != 0)) {
            Object obj2 = null;
            obj2.hashCode();
        }
    }

    public AssetType getAssetType() {
        int i = stateB;
        int i1 = i ^ 19;
        int i2 = -(-((i & 19) << 1));
        // Equals stateB + 19; stateB then becomes that result plus 33, modulo 128.
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        int i5 = i3 % 128;
        stateA = i5;
        int i4 = i3 % 2;
        AssetType assetType = this.assetType;
        int i6 = i5 & 33;
        int i7 = -(-((i5 ^ 33) | i6));
        int i8 = (i6 & i7) + (i7 | i6);
        stateB = i8 % 128;
        if (!(i8 % 2 == 0)) {
            int i9 = 49 / 0;
        }
        return assetType;
    }

    public void setAssetType(AssetType assetType) {
        // This setter reads stateA where the others read stateB. stateB becomes stateA + 35, then
        // stateA becomes stateB + 41, each modulo 128.
        int i = stateA;
        int i1 = (i & ~35) | (~i & 35);
        int i2 = -(-((i & 35) << 1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        int i5 = i3 % 128;
        stateB = i5;
        int i4 = i3 % 2;
        this.assetType = assetType;
        int i6 = i5 + 41;
        stateA = i6 % 128;
        int i7 = i6 % 2;
    }

    public int getHeight() {
        int i = stateB;
        int i2 = i ^ 99;
        int i3 = ((i & 99) | i2) << 1;
        int i6 = -i2;
        // Twice i|99 minus i^99, which is stateB + 99.
        int i4 = (i3 & i6) + (i3 | i6);
        stateA = i4 % 128;
        int i5 = this.height;
        if (i4 % 2 == 0) {
            int i7 = 63 / 0;
        }
        return i5;
    }

    public void setHeight(int i) {
        int i2 = stateB;
        int i3 = i2 & 69;
        // Equals stateB + 69 by the same identity.
        int i4 = (((i2 ^ 69) | i3) << 1) - ((i2 | 69) & (~i3));
        stateA = i4 % 128;
        int i5 = i4 % 2 == 0 ? 82 : 81;
        this.height = i;
        if (i5 != 81) {
            int i6 = 4 / 0;
        }
    }

    public int getWidth() {
        int i = stateB;
        int i3 = (i & 11) + (i | 11);
        int i1 = i3 % 128;
        stateA = i1;
        i3 %= 2;
        int i4 = this.width;
        int i6 = ((i1 ^ 5) | (i1 & 5)) << 1;
        int i7 = -((~i1 & 5) | (i1 & ~5));
        // stateB becomes stateA + 5 modulo 128, where stateA was just set to stateB + 11.
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        stateB = i8 % 128;
        if (!(i8 % 2 == 0)) {
            Object obj = null;
            obj.hashCode();
        }
        return i4;
    }

    public void setWidth(int i) {
        int i2 = stateB;
        int i3 = i2 & 79;
        int i4 = (i2 ^ 79) | i3;
        // i3|i4 is stateB|79 and i4^i3 is stateB^79, so this is stateB + 79. stateB then advances
        // by 23 from the stored stateA.
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        int i6 = i5 % 128;
        stateA = i6;
        i5 %= 2;
        this.width = i;
        int i7 = ((i6 | 23) << 1) - (i6 ^ 23);
        stateB = i7 % 128;
        i7 %= 2;
    }
}
