/*
 * Turns a V1 card profile read from JSON into the SDK's DigitizedCard by returning anonymous
 * implementations whose getters read the JSON fields each time they are called. buildDigitizedCard
 * is the entry point used by DomainProfileBuilder.build. It hands the contactless and remote
 * payment parts to buildContactlessPaymentData and buildDsrpData, and takes the PAN from the card
 * id. Alternate data, records and ICC key components are converted through DomainProfileBuilder.
 * Its ICC conversion uses the crypto engine and keys that build stores in static fields, so build
 * must run with them before getIccPrivateKeyCrtComponents is read. Values that V1 does not provide
 * come back as null or as fixed defaults.
 */
package com.sylatix.mpsdk.remotemanagement.json.profile.v1;

import com.sylatix.mpsdk.card.profile.v1.ContactlessPaymentDataV1Json;
import com.sylatix.mpsdk.card.profile.v1.DigitizedCardProfileV1Json;
import com.sylatix.mpsdk.card.profile.v1.RemotePaymentDataV1Json;
import com.sylatix.mpsdk.componentinterface.AlternateContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.CardAccountType;
import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.CardProductType;
import com.sylatix.mpsdk.componentinterface.CardUcafVersion;
import com.sylatix.mpsdk.componentinterface.CardUmdConfig;
import com.sylatix.mpsdk.componentinterface.CardholderValidator;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.Records;
import com.sylatix.mpsdk.componentinterface.TrackConstructionData;
import com.sylatix.mpsdk.componentinterface.WalletData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.remotemanagement.json.profile.DomainProfileBuilder;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

import java.util.List;

/**
 * Utility class providing services to build objects related to the V1 card profile.
 */
public class DomainProfileBuilderV1 {

    /**
     * Build {@link ContactlessPaymentData} object from {@link ContactlessPaymentDataV1Json} object.
     */
    static ContactlessPaymentData buildContactlessPaymentData(final ContactlessPaymentDataV1Json json) {
        // A profile without contactless data gives a null ContactlessPaymentData instead of an
        // object whose getters would dereference null.
        if (json == null) {
            return null;
        }

        // Nothing is cached: each getter converts the JSON field again on every call, so later
        // changes to json are seen and callers get new arrays.
        return new ContactlessPaymentData() {
            @Override
            public byte[] getAid() {
                return ByteArray.of(json.aid).getBytes();
            }

            @Override
            public AlternateContactlessPaymentData getAlternateContactlessPaymentData() {
                // Gives null when the V1 JSON has no alternate contactless data.
                return DomainProfileBuilder.buildAlternateContactlessPaymentData(json.alternateContactlessPaymentData);
            }

            @Override
            public int getCdol1RelatedDataLength() {
                // The length is stored as hexadecimal text, so "2B" parses to 43; a null or
                // non-hex value makes parseInt throw NumberFormatException when this getter is
                // called, not when the object is built.
                return Integer.parseInt(json.cdol1RelatedDataLength, 16);
            }

            @Override
            public byte[] getCiacDecline() {
                return ByteArray.of(json.ciacDecline).getBytes();
            }

            @Override
            public byte[] getCiacDeclineOnPpms() {
                return ByteArray.of(json.ciacDeclineOnPpms).getBytes();
            }

            @Override
            public CardCvmModel getCvmModel() {
                /* CVM is not contemplated when dealing with V1 */
                return null;
            }

            @Override
            public byte[] getCvrMaskAnd() {
                return ByteArray.of(json.cvrMaskAnd).getBytes();
            }

            @Override
            public byte[] getGpoResponse() {
                return ByteArray.of(json.gpoResponse).getBytes();
            }

            @Override
            public LocalDekEncryptedData getIccPrivateKeyCrtComponents() {
                // Each call runs the key exchange again with the engine and keys stored by
                // DomainProfileBuilder.build; if the exchange throws GeneralSecurityException, the
                // result wraps the bytes of an empty string instead of failing.
                return DomainProfileBuilder.buildIccComponents(json.iccPrivateKeyCrtComponents);
            }

            @Override
            public byte[] getIssuerApplicationData() {
                return ByteArray.of(json.issuerApplicationData).getBytes();
            }

            @Override
            public boolean isTransitSupported() {
                // Transit and US AIP masking are both reported as supported for every V1 card,
                // because no JSON field is consulted.
                return true;
            }

            @Override
            public boolean isUsAipMaskingSupported() {
                return true;
            }

            @Override
            public byte[] getPaymentFci() {
                return ByteArray.of(json.paymentFci).getBytes();
            }

            @Override
            public byte[] getPinIvCvc3Track2() {
                return ByteArray.of(json.pinIvCvc3Track2).getBytes();
            }

            @Override
            public byte[] getPpseFci() {
                return ByteArray.of(json.ppseFci).getBytes();
            }

            @Override
            public List<Records> getRecords() {
                // A new list is built on each call; buildRecords loops over the array, so a V1
                // profile whose records field is null throws NullPointerException here.
                return DomainProfileBuilder.buildRecords(json.records);
            }

            @Override
            public TrackConstructionData getTrack1ConstructionData() {
                /* TRACK data is not available in V1 */
                return null;
            }

            @Override
            public TrackConstructionData getTrack2ConstructionData() {
                /* TRACK data is not available in V1 */
                return null;
            }

            @Override
            public CardUmdConfig getUmdGeneration() {
                /* UMD mobile is not contemplated in V1 */
                return null;
            }
        };
    }

    /**
     * Build {@link DigitizedCard} object from {@link DigitizedCardProfileV1Json}.
     */
    public static DigitizedCard buildDigitizedCard(final DigitizedCardProfileV1Json json) {
        // json is not null-checked; DomainProfileBuilder.build returns early on a null profile,
        // and mppLiteModule and businessLogicModule are dereferenced only when the matching getter
        // runs.
        return new DigitizedCard() {

            @Override
            public byte[] getCardCountryCode() {
                // The country code comes from the card risk management data inside the MPP lite
                // module.
                return ByteArray.of(json.mppLiteModule.cardRiskManagementData.crmCountryCode).getBytes();
            }

            @Override
            public ContactlessPaymentData getContactlessPaymentData() {
                return DomainProfileBuilderV1.buildContactlessPaymentData(json.mppLiteModule.contactlessPaymentData);
            }

            @Override
            public byte[] getDigitizedCardId() {
                return ByteArray.of(json.digitizedCardId).getBytes();
            }

            @Override
            public DsrpData getDsrpData() {
                return DomainProfileBuilderV1.buildDsrpData(json.mppLiteModule.remotePaymentData);
            }

            @Override
            public byte[] getPan() {
                // The PAN is not stored separately in V1; it is cut out of the digitized card id
                // on each call.
                return getPanFromDigitizedCardId(json.digitizedCardId);
            }

            @Override
            public ProfileVersion getVersion() {
                return json.getProfileVersion();
            }

            @Override
            public boolean isTransactionIdRequired() {
                // Every V1 card requires a transaction id, whatever the profile contains.
                return true;
            }

            @Override
            public WalletData getWalletData() {
                // A fresh WalletData is made per call; only the two timeouts come from the
                // business logic module, while account and product types are always UNKNOWN.
                return new WalletData() {
                    @Override
                    public CardAccountType getAccountType() {
                        return CardAccountType.UNKNOWN;
                    }

                    @Override
                    public int getCvmResetTimeout() {
                        return json.businessLogicModule.cvmResetTimeout;
                    }

                    @Override
                    public int getDualTapResetTimeout() {
                        return json.businessLogicModule.dualTapResetTimeout;
                    }

                    @Override
                    public CardProductType getProductType() {
                        return CardProductType.UNKNOWN;
                    }

                    @Override
                    public CardholderValidator getCardholderValidator() {
                        /* Zero-CVM is not contemplated when calling V1 */
                        return CardholderValidator.MOBILE_PIN;
                    }
                };
            }
        };
    }

    /**
     * Build {@link DsrpData} object from {@link RemotePaymentDataV1Json}.
     */
    static DsrpData buildDsrpData(final RemotePaymentDataV1Json json) {
        // Without remote payment data the card has no DSRP data, and getDsrpData returns null.
        if (json == null) {
            return null;
        }

        return new DsrpData() {
            @Override
            public byte[] getAip() {
                return ByteArray.of(json.aip).getBytes();
            }

            @Override
            public byte[] getCiacDecline() {
                return ByteArray.of(json.ciacDecline).getBytes();
            }

            @Override
            public CardCvmModel getCvmModel() {
                /* CVM not contemplated in V1 */
                return null;
            }

            @Override
            public byte[] getCvrMaskAnd() {
                return ByteArray.of(json.cvrMaskAnd).getBytes();
            }

            @Override
            public byte[] getExpiryDate() {
                return ByteArray.of(json.applicationExpiryDate).getBytes();
            }

            @Override
            public byte[] getIssuerApplicationData() {
                return ByteArray.of(json.issuerApplicationData).getBytes();
            }

            @Override
            public byte[] getPar() {
                /* PAR is not available in V1 */
                return null;
            }

            @Override
            public byte[] getPanSequenceNumber() {
                return ByteArray.of(json.panSequenceNumber).getBytes();
            }

            @Override
            public byte[] getTrack2EquivalentData() {
                return ByteArray.of(json.track2Equivalent).getBytes();
            }

            @Override
            public CardUcafVersion getUcafVersion() {
                // The UCAF version is fixed at V0 and is not read from the JSON.
                return CardUcafVersion.V0;
            }

            @Override
            public CardUmdConfig getUmdGeneration() {
                /* UMD mobile not contemplated in V1 */
                return null;
            }
        };
    }

    /**
     * Retrieve PAN value by parsing digitizedCardId.
     * The PAN is taken from the first 19 characters of digitizedCardId, with
     * the 'F' padding removed.
     */
    static byte[] getPanFromDigitizedCardId(final String digitizedCardId) {
        // digitizedCardId must have at least 19 characters, or substring throws
        // StringIndexOutOfBoundsException. Every uppercase F in that prefix is dropped, not only
        // trailing ones: "5412345678901234FFF" becomes the 16 digits "5412345678901234".
        String pan = digitizedCardId.substring(0, 19).replaceAll("F", "");

        /* Padding */
        if (pan.length() % 2 != 0) {
            // An odd digit count gets one F appended so the hex text forms whole bytes: the 15
            // digits "541234567890123" become "541234567890123F", which gives 8 bytes.
            pan = pan + "F";
        }

        // Each pair of hex characters becomes one byte, so a 16-digit PAN gives an 8-byte array.
        return Utils.fromHexStringToByteArray(pan);
    }
}
