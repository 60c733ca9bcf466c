/*
 * Carries the card eligibility reply, with each field bound by Gson to its JSON key, and returns
 * five of its fields through final getters. Every getter also reads and rewrites the static
 * cardTypeState and rotationState, so what one call computes depends on which getters ran before
 * it on any instance. The JSON key "message" lands in responseMessage.
 */
package com.evdelia.hceservice.pojo.checkcardeligibility;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckCardEligibilityResponse implements Serializable {

    // Counters mixed on every accessor call; their parity selects a branch that throws.
    private static int cardTypeState;
    /**
     * Starting at 1, the first getResponseCode call computes 1 + 83 = 84, which is even.
     */
    private static int rotationState = 1;

    @SerializedName("termsAndConditionsAssetId")
    @Expose
    private String termsAndConditionsAssetId;

    @SerializedName("applicableCardInfo")
    @Expose
    private ApplicableCardInfo applicableCardInfo;

    @SerializedName("eligibilityReceipt")
    @Expose
    private EligibilityReceipt eligibilityReceipt;

    @SerializedName("responseId")
    @Expose
    private String responseId;

    @SerializedName("responseCode")
    @Expose
    private String responseCode;

    /**
     * The field name differs from the wire key, so renaming the field leaves the JSON untouched
     * but changing the annotation does not.
     */
    @SerializedName("message")
    @Expose
    private String responseMessage;

    @SerializedName("responseHost")
    @Expose
    private String responseHost;

    @SerializedName("serviceId")
    @Expose
    private String serviceId;

    public final String getResponseCode() {
        int state = rotationState;
        // (a & b) + (a | b) equals a + b, so this is state + 83.
        int sum = (state & 0x53) + (state | 0x53);
        int counter = sum % 128;
        cardTypeState = counter;
        String responseCode;
        if ((sum % 2 != 0 ? 1 : 0) != 1) {
            responseCode = this.responseCode;
        } else {
            responseCode = this.responseCode;
            try {
                int trap = 38 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // With counter 84 this gives 84 + 118 - 1 = 201, stored as 201 % 128 = 73.
        counter += 118;
        int updated = counter - 1;
        rotationState = updated % 128;
        int parity = updated % 2;
        return responseCode;
    }

    public final String getServiceId() {
        int state = cardTypeState;
        int sum = (state & 0x23) + (state | 0x23);
        rotationState = sum % 128;
        String serviceId;
        if ((sum % 2 == 0 ? 1 : 0) != 0) {
            serviceId = this.serviceId;
            try {
                ((CheckCardEligibilityResponse) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            serviceId = this.serviceId;
        }
        return serviceId;
    }

    public final String getResponseMessage() {
        int state = rotationState;
        int sum = (state & 0x1a) + (state | 0x1a);
        // Since ~x is -x - 1, this equals sum - 1: rotationState 73 gives 99, then 98.
        int next = ~sum + ((sum & ~0) << 1);
        int counter = next % 128;
        cardTypeState = counter;
        int parity = next % 2;
        String responseMessage = this.responseMessage;
        int common = counter & 0x39;
        int shifted = (counter ^ 0x39 | common) << 1;
        int negated = -((counter | 0x39) & ~common);
        // The bit steps reduce to counter + 57, so 98 leaves rotationState at 155 % 128 = 27.
        int result = (shifted & negated) + (negated | shifted);
        rotationState = result % 128;
        int resultParity = result % 2;
        return responseMessage;
    }

    public final String getTermsAndConditionsAssetId() {
        int state = rotationState;
        // This adds 21 to state: 27 gives 48.
        int sum = (state & 0x15) + (state | 0x15);
        int counter = sum % 128;
        cardTypeState = counter;
        int parity = sum % 2;
        String termsAndConditionsAssetId = this.termsAndConditionsAssetId;
        int xor = counter & ~0x3d | ~counter & 0x3d;
        int carry = (counter & 0x3d) << 1;
        // xor plus carry equals counter + 61, so 48 leaves rotationState at 109.
        int result = ((xor | carry) << 1) - (carry ^ xor);
        rotationState = result % 128;
        int resultParity = result % 2;
        return termsAndConditionsAssetId;
    }

    public final EligibilityReceipt getEligibilityReceipt() {
        int state = rotationState;
        int common = state & 0x45;
        int shifted = (state ^ 0x45 | common) << 1;
        int negated = -((state | 0x45) & ~common);
        int sum = ((shifted | negated) << 1) - (negated ^ shifted);
        cardTypeState = sum % 128;
        EligibilityReceipt eligibilityReceipt;
        if ((sum % 2 != 0 ? 2 : 88) != 2) {
            eligibilityReceipt = this.eligibilityReceipt;
        } else {
            eligibilityReceipt = this.eligibilityReceipt;
            try {
                ((CheckCardEligibilityResponse) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextState = rotationState;
        int nextSum = (nextState & 0x63) + (nextState | 0x63);
        cardTypeState = nextSum % 128;
        if ((nextSum % 2 != 0 ? 59 : 20) != 20) {
            try {
                int trap = 16 / 0;
                return eligibilityReceipt;
            } catch (Throwable e) {
                throw e;
            }
        }
        return eligibilityReceipt;
    }

    /**
     * Returns Object's identity hash, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
