/*
 * Gson model of the terms-and-conditions response: a response code, a message, a content type, a
 * list of Content items and alt text. Each getter returns its field after reworking the two static
 * counters, which every instance shares. Each counter expression reduces to adding a constant and
 * taking the result mod 128, and the parity of that result selects the branch. The starting
 * values, seed 1 and state 0, are traced at each getter.
 */
package com.evdelia.hceservice.pojo.gettermsandconditionvts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetTermsAndCondtionVtsResponse {
    // Counters driving the obfuscated branching in the getters
    private static int controlFlowSeed = 1;
    private static int controlFlowState = 0;
    @SerializedName("responseCode")
    @Expose
    private String responseCode;
    /**
     * The field is named responseMessage, but it is bound to the JSON key message.
     */
    @SerializedName("message")
    @Expose
    private String responseMessage;
    @SerializedName("contentType")
    @Expose
    private String contentType;
    @SerializedName("content")
    @Expose
    private List<Content> content = null;
    @SerializedName("altText")
    @Expose
    private String altText;

    /**
     * @return The responseCode
     */
    public final String getResponseCode() {
        // ((s | 27) << 1) minus (s ^ 27) reduces to s + 27, so from a state of 0 the seed becomes
        // 27.
        int i = (((controlFlowState | 27) << 1) - ((27 & (~controlFlowState)) | (controlFlowState & (-28)))) % 128;
        controlFlowSeed = i;
        String str = this.responseCode;
        int i2 = controlFlowState;
        // This expression reduces to i2 + 41, so from a state of 0 it is 41, which is odd, leaving
        // z false and returning str at the next line.
        int i4 = (((i2 ^ 41) | (i2 & 41)) << 1) - ((~i2 & 41) | (i2 & (-42)));
        controlFlowSeed = i4 % 128;
        boolean z = i4 % 2 == 0;
        if (!z) {
            return str;
        }
        try {
            int i3 = 94 / 0;
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * @return The altText
     */
    public final String getAltText() {
        int i = controlFlowState;
        // (i & 85) + (i | 85) equals i + 85, so from a state of 0 this gives 85, which is odd, and
        // z stays false.
        int i2 = (i & 85) + (i | 85);
        controlFlowSeed = i2 % 128;
        boolean z = i2 % 2 == 0;
        String str = this.altText;
        if (z) {
            int i3 = 18 / 0;
        }
        // The expression reduces to i + 74 - 1, that is i + 73, so from a state of 0 the seed ends
        // at 73.
        controlFlowSeed = (((i ^ 74) + ((i & 74) << 1)) - 1) % 128;
        return str;
    }

    /**
     * @return The responseMessage
     */
    public final String getResponseMessage() {
        int i = controlFlowState;
        // The result is i + 107, so from a state of 0 it is 107, which is odd, so the test picks
        // the apostrophe character and the branch is skipped.
        int i2 = (((i + 109) - 1) - 1) % 128;
        controlFlowSeed = i2;
        String str = this.responseMessage;
        if ((i2 % 2 == 0 ? ';' : '\'') != '\'') {
            int i3 = 9 / 0;
        }
        // This reduces to i2 + 39, so a seed of 107 sets the state to 146 % 128, which is 18.
        controlFlowState = ((((i2 ^ 40) + ((i2 & 40) << 1)) - 0) - 1) % 128;
        return str;
    }

    /**
     * @return The content
     */
    public final List<Content> getContent() {
        int i = controlFlowSeed;
        // (i & 23) + (i | 23) equals i + 23, so from a seed of 1 this gives 24, which is even, and
        // z is false.
        int i2 = (i & 23) + (i | 23);
        controlFlowState = i2 % 128;
        boolean z = i2 % 2 != 0;
        List<Content> list = this.content;
        if (z) {
            Object obj = null;
            obj.hashCode();
        }
        return list;
    }

    /**
     * @return The contentType
     */
    public final String getContentType() {
        int i = controlFlowState;
        // This reduces to i + 11, so from a state of 0 it is 11, which is odd; the ternary then
        // yields 30, which differs from '>' (62), so the method returns at the next line.
        int i2 = (((i | 11) << 1) - (((i ^ -1) & 11) | (i & (-12)))) % 128;
        controlFlowSeed = i2;
        boolean z = i2 % 2 == 0;
        String str = this.contentType;
        if ((!z ? 30 : '>') != '>') {
            return str;
        }
        try {
            int i3 = 64 / 0;
            return str;
        } catch (Throwable th) {
            throw th;
        }
    }
}
