/*
 * Exposes a deserialized CardAlternateContactlessPaymentDataJson as
 * AlternateContactlessPaymentData. Each getter hex-decodes one string field when called, so every
 * call yields a freshly decoded array. Later changes to the wrapped object show through.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.sylatix.mpsdk.componentinterface.AlternateContactlessPaymentData;
import com.sylatix.mpsdk.utils.Utils;

class AlternateContactlessPaymentDataAdapter implements AlternateContactlessPaymentData {

    private CardAlternateContactlessPaymentDataJson obj;

    AlternateContactlessPaymentDataAdapter(CardAlternateContactlessPaymentDataJson obj) {
        this.obj = obj;
    }

    @Override
    public byte[] getAid() {
        return Utils.fromHexStringToByteArray(obj.aid);
    }

    @Override
    public byte[] getCiacDecline() {
        // Only this field is null-checked, so a missing value comes back as null without reaching
        // the decoder.
        if (obj.ciacDecline == null) {
            return null;
        }

        return Utils.fromHexStringToByteArray(obj.ciacDecline);
    }

    @Override
    public byte[] getCvrMaskAnd() {
        return Utils.fromHexStringToByteArray(obj.cvrMaskAnd);
    }

    @Override
    public byte[] getPaymentFci() {
        return Utils.fromHexStringToByteArray(obj.paymentFci);
    }

    @Override
    public byte[] getgpoResponse() {
        return Utils.fromHexStringToByteArray(obj.gpoResponse);
    }
}
