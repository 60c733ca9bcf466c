/*
 * Gson model of one terms-and-conditions content item: encoded data, a MIME type read as an
 * AssetType, and an int width and height. Each getter returns its field but first updates the two
 * static counters. Every instance shares those counters, so the branch a getter takes depends on
 * which getters ran before it anywhere in the process.
 */
package com.evdelia.hceservice.pojo.gettermsandconditionvts;

import com.evdelia.hceservice.responseobject.contentguid.AssetType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Content {
    // Counters driving the obfuscated branching in the getters
    private static int controlFlowState = 0;
    private static int controlFlowSeed = 1;
    @SerializedName("encodedData")
    @Expose
    private String encodedData;
    @SerializedName("mimeType")
    @Expose
    private AssetType mimeType;
    @SerializedName("width")
    @Expose
    private int width;
    @SerializedName("height")
    @Expose
    private int height;

    /**
     * @return The encodedData
     */
    public final String getEncodedData() {
        int i = controlFlowSeed;
        // (i | 57) + (i & 57) equals i + 57, so from the starting seed of 1 this gives 58, which
        // is even, leaving z false.
        int i2 = (i | 57) + (i & 57);
        controlFlowState = i2 % 128;
        boolean z = i2 % 2 != 0;
        String str = this.encodedData;
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        return str;
    }

    /**
     * @return The width
     */
    public final int getWidth() {
        int i = controlFlowSeed;
        controlFlowState = (i + 77) % 128;
        // The same identity gives i + 17, so a seed of 1 yields 18, which is even, and the branch
        // is skipped.
        int i2 = (i | 17) + (i & 17);
        controlFlowState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 43 / 0;
        }
        return this.width;
    }

    /**
     * @return The mimeType
     */
    public final AssetType getMimeType() {
        // From a seed of 1, i is 30 and i1 is 30, so z is false; i3 then becomes 113, and because
        // that is odd the method returns at the first return.
        int i = controlFlowSeed + 29;
        int i1 = i % 128;
        controlFlowState = i1;
        boolean z = i % 2 != 0;
        AssetType assetType = this.mimeType;
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        // Subtracting 1 twice makes i3 equal to i1 + 83.
        int i2 = (i1 + 85) - 1;
        int i3 = i2 - 1;
        controlFlowSeed = i3 % 128;
        if ((i3 % 2 == 0 ? '9' : ':') != '9') {
            return assetType;
        }
        Object obj2 = null;
        obj2.hashCode();
        return assetType;
    }

    /**
     * @return The height
     */
    public final int getHeight() {
        int i = controlFlowState;
        // (i ^ 41) + ((i & 41) << 1) also equals i + 41, so a state of 0 sets the seed to 41.
        int i2 = (i ^ 41) + ((i & 41) << 1);
        controlFlowSeed = i2 % 128;
        int i3 = this.height;
        int i4 = controlFlowSeed + 29;
        controlFlowState = i4 % 128;
        return i3;
    }
}
