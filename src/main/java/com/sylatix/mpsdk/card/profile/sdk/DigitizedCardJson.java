/*
 * Serves both as the flexjson data model of a stored card profile and as the codec between JSON
 * bytes and DigitizedCard. getCard parses bytes into a fresh DigitizedCardJson and wraps it in
 * DigitizedCardAdapter. getContent goes the other way, building a new instance from any
 * DigitizedCard through the private constructor and serializing it. The build runs top-level
 * fields first, then wallet data, then DSRP data, and contactless data last. Within the
 * contactless step, contactlessPaymentData is created before the alternate, track and record
 * helpers write into it.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.sylatix.mpsdk.componentinterface.AlternateContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.componentinterface.Records;
import com.sylatix.mpsdk.componentinterface.TrackConstructionData;
import com.sylatix.mpsdk.componentinterface.WalletData;
import com.sylatix.mpsdk.utils.Utils;

import flexjson.JSON;
import flexjson.JSONDeserializer;
import flexjson.JSONSerializer;

import java.util.List;

public class DigitizedCardJson {

    @JSON(name = "version")
    public String profileVersion;

    @JSON(name = "digitizedCardId")
    public String digitizedCardId;

    @JSON(name = "cardCountryCode")
    public String cardCountryCode;

    @JSON(name = "pan")
    public String pan;

    @JSON(name = "accountType")
    public String accountType;

    @JSON(name = "productType")
    public String productType;

    @JSON(name = "walletRelatedData")
    public CardWalletRelatedDataJson walletRelatedData;

    @JSON(name = "dsrpData")
    public CardDsrpDataJson dsrpData;

    @JSON(name = "contactlessPaymentData")
    public CardContactlessPaymentDataJson contactlessPaymentData;

    @JSON(name = "isTransactionIdRequired")
    public boolean isTransactionIdRequired;

    /**
     * JSONDeserializer needs this public no-argument constructor to create instances. getCard and
     * getContent can also be called on such an empty instance, since neither reads its fields.
     */
    public DigitizedCardJson() {}

    /**
     * This helper writes into contactlessPaymentData, so it may run only after
     * assignContactlessData has created that object; the track and record helpers have the same
     * requirement.
     */
    private void assignAlternateContactlessData(AlternateContactlessPaymentData obj) {
        if (obj != null) {
            contactlessPaymentData.alternateContactlessPaymentData = new CardAlternateContactlessPaymentDataJson();

            contactlessPaymentData.alternateContactlessPaymentData.paymentFci =
                    buildValue(obj.getPaymentFci());
            contactlessPaymentData.alternateContactlessPaymentData.aid =
                    buildValue(obj.getAid());
            contactlessPaymentData.alternateContactlessPaymentData.ciacDecline =
                    buildValue(obj.getCiacDecline());
            contactlessPaymentData.alternateContactlessPaymentData.cvrMaskAnd =
                    buildValue(obj.getCvrMaskAnd());
            contactlessPaymentData.alternateContactlessPaymentData.gpoResponse =
                    buildValue(obj.getgpoResponse());
        }
    }

    private void assignContactlessData(ContactlessPaymentData obj) {
        if (obj != null) {
            contactlessPaymentData = new CardContactlessPaymentDataJson();

            contactlessPaymentData.cvrMaskAnd =
                    buildValue(obj.getCvrMaskAnd());
            contactlessPaymentData.ciacDeclineOnPpms =
                    buildValue(obj.getCiacDeclineOnPpms());
            contactlessPaymentData.ciacDecline =
                    buildValue(obj.getCiacDecline());
            contactlessPaymentData.aid =
                    buildValue(obj.getAid());
            contactlessPaymentData.cdol1RelatedDataLength =
                    obj.getCdol1RelatedDataLength();

            // Enum values are stored as their toString text, which the adapters' switch statements
            // read back. A null model leaves the field null, and the adapter then applies its
            // default.
            if (obj.getCvmModel() != null) {
                contactlessPaymentData.cvmModel = obj.getCvmModel().toString();
            }

            if (obj.getUmdGeneration() != null) {
                contactlessPaymentData.umdGeneration = obj.getUmdGeneration().toString();
            }

            contactlessPaymentData.gpoResponse =
                    buildValue(obj.getGpoResponse());
            // getIccPrivateKeyCrtComponents must return non-null, because getEncryptedData is
            // called on the result directly; the bytes are hex-encoded without decryption.
            contactlessPaymentData.iccPrivateKeyCrtComponents =
                    buildValue(obj.getIccPrivateKeyCrtComponents().getEncryptedData());
            contactlessPaymentData.paymentFci =
                    buildValue(obj.getPaymentFci());
            contactlessPaymentData.ppseFci =
                    buildValue(obj.getPpseFci());
            contactlessPaymentData.issuerApplicationData =
                    buildValue(obj.getIssuerApplicationData());
            contactlessPaymentData.pinIvCvc3Track2 =
                    buildValue(obj.getPinIvCvc3Track2());
            contactlessPaymentData.isTransitSupported =
                    obj.isTransitSupported();
            contactlessPaymentData.isUsAipMaskingSupported = obj.isUsAipMaskingSupported();

            // These calls come last because they fill sub-objects of the contactlessPaymentData
            // instance created at the top of this method.
            assignAlternateContactlessData(obj.getAlternateContactlessPaymentData());
            assignTrack1ConstructionData(obj.getTrack1ConstructionData());
            assignTrack2ConstructionData(obj.getTrack2ConstructionData());
            assignRecords(obj.getRecords());

        }

    }

    private void assignDsrpData(DsrpData obj) {
        if (obj != null) {
            dsrpData = new CardDsrpDataJson();

            dsrpData.cvrMaskAnd =
                    buildValue(obj.getCvrMaskAnd());
            dsrpData.ciacDecline =
                    buildValue(obj.getCiacDecline());
            dsrpData.aip =
                    buildValue(obj.getAip());
            dsrpData.expiryDate =
                    buildValue(obj.getExpiryDate());
            dsrpData.issuerApplicationData =
                    buildValue(obj.getIssuerApplicationData());
            dsrpData.panSequenceNumber =
                    buildValue(obj.getPanSequenceNumber());
            dsrpData.par =
                    buildValue(obj.getPar());
            dsrpData.track2EquivalentData =
                    buildValue(obj.getTrack2EquivalentData());
            if (obj.getUcafVersion() != null) {
                dsrpData.ucafVersion = obj.getUcafVersion().toString();
            }
            if (obj.getUmdGeneration() != null) {
                dsrpData.umdGeneration = obj.getUmdGeneration().toString();
            }
            if (obj.getCvmModel() != null) {
                dsrpData.cvmModel = obj.getCvmModel().toString();
            }
        }
    }

    private void assignRecords(List<Records> obj) {
        if (obj != null) {
            // A null or empty list leaves records unset rather than storing an empty array.
            if (!obj.isEmpty()) {
                // Entries are copied in list order, with i as the array index; for three records,
                // slots 0, 1 and 2 are filled and i ends at 3.
                CardRecordsJson[] card = new CardRecordsJson[obj.size()];
                int i = 0;
                for (Records records : obj) {
                    card[i] = new CardRecordsJson();
                    card[i].recordNumber = records.getRecordNumber();
                    card[i].sfi = buildValue(records.getSfi());
                    card[i].recordValue = buildValue(records.getRecordValue());
                    i++;
                }
                contactlessPaymentData.records = card;
            }
        }
    }

    private void assignTrack1ConstructionData(TrackConstructionData obj) {
        if (obj != null) {
            contactlessPaymentData.track1ConstructionData = new CardTrackConstructionDataJson();

            contactlessPaymentData.track1ConstructionData.nAtc = buildValue(obj.getNAtc());
            contactlessPaymentData.track1ConstructionData.pUnAtc = buildValue(obj.getPUnAtc());
            contactlessPaymentData.track1ConstructionData.pCvc3 = buildValue(obj.getPCvc3());
            contactlessPaymentData.track1ConstructionData.trackData = buildValue(obj.getTrackData());

        }
    }

    private void assignTrack2ConstructionData(TrackConstructionData obj) {
        if (obj != null) {
            contactlessPaymentData.track2ConstructionData = new CardTrackConstructionDataJson();

            contactlessPaymentData.track2ConstructionData.nAtc = buildValue(obj.getNAtc());
            contactlessPaymentData.track2ConstructionData.pUnAtc = buildValue(obj.getPUnAtc());
            contactlessPaymentData.track2ConstructionData.pCvc3 = buildValue(obj.getPCvc3());
            contactlessPaymentData.track2ConstructionData.trackData = buildValue(obj.getTrackData());

        }
    }

    private void assignWalletRelatedData(WalletData obj) {
        if (obj != null) {
            walletRelatedData = new CardWalletRelatedDataJson();

            if (obj.getCardholderValidator() != null) {
                walletRelatedData.cardholderValidator = obj.getCardholderValidator().toString();
            }

            walletRelatedData.cvmResetTimeout = obj.getCvmResetTimeout();
            walletRelatedData.dualTapResetTimeout = obj.getDualTapResetTimeout();

        }
    }

    /**
     * Null and zero-length arrays both become a null field, so an empty array is not kept as an
     * empty string; only non-empty arrays are hex-encoded by Utils.
     */
    private String buildValue(byte[] value) {
        if (value != null && value.length != 0) {
            return Utils.fromByteArrayToHexString(value);
        }

        return null;
    }

    /**
     * Reads nothing from this instance. The bytes are turned into text with the platform default
     * charset, and the result is an adapter over the newly deserialized object.
     */
    public DigitizedCard getCard(byte[] content) {
        JSONDeserializer<DigitizedCardJson> jsonDeserializer = new JSONDeserializer<>();

        DigitizedCardJson json = jsonDeserializer.deserialize(new String(content),
                DigitizedCardJson.class);
        return new DigitizedCardAdapter(json);
    }

    public byte[] getContent(DigitizedCard obj) {
        JSONSerializer serializer = new JSONSerializer();

        // Keeps flexjson's class-name attribute out of every object in the output.
        serializer.exclude("*.class");
        // flexjson serializes shallowly and leaves arrays and collections out unless they are
        // included, so the records array needs this explicit path.
        serializer.include("contactlessPaymentData.records");

        DigitizedCardJson json = new DigitizedCardJson(obj);
        // getBytes uses the platform default charset, which matches the decoding in getCard only
        // when both run under the same default.
        return serializer.serialize(json).getBytes();
    }

    /**
     * toString is called directly on the results of getVersion, getWalletData().getAccountType()
     * and getWalletData().getProductType(), so all three must be non-null.
     */
    private DigitizedCardJson(DigitizedCard obj) {
        profileVersion = obj.getVersion().toString();
        digitizedCardId = buildValue(obj.getDigitizedCardId());
        cardCountryCode = buildValue(obj.getCardCountryCode());
        pan = buildValue(obj.getPan());
        accountType = obj.getWalletData().getAccountType().toString();
        productType = obj.getWalletData().getProductType().toString();
        isTransactionIdRequired = obj.isTransactionIdRequired();

        assignWalletRelatedData(obj.getWalletData());
        // The DSRP and contactless blocks are optional: a null from the source leaves the matching
        // field null.
        assignDsrpData(obj.getDsrpData());
        assignContactlessData(obj.getContactlessPaymentData());
    }
}
