/*
 * Presents a deserialized CardContactlessPaymentDataJson as ContactlessPaymentData, decoding hex
 * strings to bytes and text codes to enums whenever a getter runs rather than once up front.
 * Nested parts are wrapped on demand in their own adapters: alternate data, records and both track
 * construction sets. The whole tree therefore stays a lazy view over the same Json objects.
 * Optional fields yield null when missing, while the CVM and UMD getters fall back to default enum
 * values.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.sylatix.mpsdk.componentinterface.AlternateContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.CardUmdConfig;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.Records;
import com.sylatix.mpsdk.componentinterface.TrackConstructionData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

class ContactlessPaymentDataAdapter implements ContactlessPaymentData {

    /**
     * Shared reference kept from the constructor, so edits to the Json object are visible through
     * every getter.
     */
    private CardContactlessPaymentDataJson obj;

    ContactlessPaymentDataAdapter(CardContactlessPaymentDataJson obj) {
        this.obj = obj;
    }

    @Override
    public byte[] getAid() {
        return Utils.fromHexStringToByteArray(obj.aid);
    }

    @Override
    public AlternateContactlessPaymentData getAlternateContactlessPaymentData() {
        // A new adapter is created on each call, wrapping the same nested Json object.
        if (obj.alternateContactlessPaymentData == null) {
            return null;
        }

        return new AlternateContactlessPaymentDataAdapter(obj.alternateContactlessPaymentData);
    }

    @Override
    public int getCdol1RelatedDataLength() {
        return obj.cdol1RelatedDataLength;
    }

    @Override
    public byte[] getCiacDecline() {
        if (obj.ciacDecline == null) {
            return null;
        }

        return Utils.fromHexStringToByteArray(obj.ciacDecline);
    }

    @Override
    public byte[] getCiacDeclineOnPpms() {
        if (obj.ciacDeclineOnPpms == null) {
            return null;
        }

        return Utils.fromHexStringToByteArray(obj.ciacDeclineOnPpms);
    }

    @Override
    public CardCvmModel getCvmModel() {
        // A missing model is treated as CDCVM_ALWAYS, whereas a present but unrecognised string
        // such as "OTHER" maps to UNKNOWN.
        if (obj.cvmModel == null) {
            return CardCvmModel.CDCVM_ALWAYS;
        }

        switch (obj.cvmModel) {
            case "CDCVM_ALWAYS":
                return CardCvmModel.CDCVM_ALWAYS;
            case "FLEXIBLE_CDCVM":
                return CardCvmModel.FLEXIBLE_CDCVM;
            case "CARD_LIKE":
                return CardCvmModel.CARD_LIKE;
            default:
                return CardCvmModel.UNKNOWN;
        }
    }

    @Override
    public byte[] getCvrMaskAnd() {
        if (obj.cvrMaskAnd == null) {
            return null;
        }

        return Utils.fromHexStringToByteArray(obj.cvrMaskAnd);
    }

    @Override
    public byte[] getGpoResponse() {
        return Utils.fromHexStringToByteArray(obj.gpoResponse);
    }

    @Override
    public LocalDekEncryptedData getIccPrivateKeyCrtComponents() {
        // No null check, so the field is expected to be present; the decoded bytes are wrapped as
        // they are in LocalDekEncryptedData, with no decryption done here.
        return new LocalDekEncryptedData(Utils.fromHexStringToByteArray(obj.iccPrivateKeyCrtComponents));
    }

    @Override
    public byte[] getIssuerApplicationData() {
        return Utils.fromHexStringToByteArray(obj.issuerApplicationData);
    }

    @Override
    public byte[] getPaymentFci() {
        return Utils.fromHexStringToByteArray(obj.paymentFci);
    }

    @Override
    public byte[] getPinIvCvc3Track2() {
        return Utils.fromHexStringToByteArray(obj.pinIvCvc3Track2);
    }

    @Override
    public byte[] getPpseFci() {
        return Utils.fromHexStringToByteArray(obj.ppseFci);
    }

    @Override
    public List<Records> getRecords() {
        // Builds a new list on every call, with one RecordsAdapter per array entry in array order;
        // obj.records must be set, because the loop reads it without a null check.
        List<Records> result = new ArrayList<>();
        for (CardRecordsJson records : obj.records) {
            result.add(new RecordsAdapter(records));
        }

        return result;
    }

    @Override
    public TrackConstructionData getTrack1ConstructionData() {
        // Each track set is optional and gets its own adapter class, although both adapters decode
        // the same CardTrackConstructionDataJson fields.
        if (obj.track1ConstructionData == null) {
            return null;
        }

        return new Track1ConstructionDataAdapter(obj.track1ConstructionData);
    }

    @Override
    public TrackConstructionData getTrack2ConstructionData() {
        if (obj.track2ConstructionData == null) {
            return null;
        }

        return new Track2ConstructionDataAdapter(obj.track2ConstructionData);
    }

    @Override
    public CardUmdConfig getUmdGeneration() {
        // The defaults depend on the case: null gives ALWAYS_GENERATE_VALID_UMD, but an
        // unrecognised string such as "NEVER" gives GENERATE_VALID_UMD_ON_CDCVM.
        if (obj.umdGeneration == null) {
            return CardUmdConfig.ALWAYS_GENERATE_VALID_UMD;
        }

        // Matching is case-sensitive, so "always_generate_valid_umd" falls through to the default.
        switch (obj.umdGeneration) {
            case "ALWAYS_GENERATE_VALID_UMD":
                return CardUmdConfig.ALWAYS_GENERATE_VALID_UMD;
            case "GENERATE_VALID_UMD_ON_CDCVM":
                return CardUmdConfig.GENERATE_VALID_UMD_ON_CDCVM;
            case "ALWAYS_GENERATE_RANDOM_UMD":
                return CardUmdConfig.ALWAYS_GENERATE_RANDOM_UMD;
            default:
                return CardUmdConfig.GENERATE_VALID_UMD_ON_CDCVM;
        }
    }

    @Override
    public boolean isTransitSupported() {
        return obj.isTransitSupported;
    }

    @Override
    public boolean isUsAipMaskingSupported() {
        return obj.isUsAipMaskingSupported;
    }
}
