/*
 * Assembles a TLV byte payload from card profile and transaction data held by one builder
 * instance. buildPayload collects the identity tags (AID, label, PAN and optional extras) into an
 * outer list. It gathers profile and cryptogram tags into an inner list wrapped in proprietary
 * template 63 and places that template last in application template 61. It then puts a tag 85
 * object with a fixed value in front of the result. Optional elements are left out when null or,
 * for several TlvObject fields, when their value is all zero bytes, and any tag exception ends the
 * call with an AbortedTransactionException.
 */
package com.sylatix.mchipengine.dsrp;

import com.sylatix.mchipengine.assessment.ReasonCode2;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidEmvTagException;
import com.sylatix.mchipengine.emvtags.exceptions.MissingEmvTagException;
import com.sylatix.mchipengine.emvtags.model.ApplicationTransactionCounter;
import com.sylatix.mchipengine.emvtags.model.CryptogramInformationData;
import com.sylatix.mchipengine.errors.AbortedTransactionException;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.profile.ExpirationDate2;
import com.sylatix.mchipengine.core.data.TlvData;
import com.sylatix.mchipengine.utils.BinaryValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class TransactionPayloadBuilder {

    /**
     * Tag identifiers written into the payload; one-byte tags use fromByte and two-byte tags use
     * fromHexString, and each is shared by every instance.
     */
    private static final BinaryValue applicationTemplateTag = BinaryValue.fromByte((byte) 0x61);
    private static final BinaryValue aidTag = BinaryValue.fromByte((byte) 0x4F);
    private static final BinaryValue panTag = BinaryValue.fromByte((byte) 0x5A);
    private static final BinaryValue applicationLabelTag = BinaryValue.fromByte((byte) 0x50);
    private static final BinaryValue track2Tag = BinaryValue.fromByte((byte) 0x57);
    private static final BinaryValue parTag = BinaryValue.fromHexString("9F24");
    private static final BinaryValue last4PanTag = BinaryValue.fromHexString("9F25");
    private static final BinaryValue tokenRequestorIdTag = BinaryValue.fromHexString("9F19");
    private static final BinaryValue issuerScriptTag = BinaryValue.fromByte((byte) 0x85);
    private static final BinaryValue appVersionTag = BinaryValue.fromHexString("9F08");
    private static final BinaryValue languageTag = BinaryValue.fromHexString("5F2D");
    private static final BinaryValue proprietaryTemplateTag = BinaryValue.fromByte((byte) 0x63);
    private static final BinaryValue formFactorTag = BinaryValue.fromHexString("9F6E");
    private static final BinaryValue cryptogramTag = BinaryValue.fromHexString("9F26");
    private static final BinaryValue cvmResultsTag = BinaryValue.fromHexString("9F34");
    private static final BinaryValue aipTag = BinaryValue.fromByte((byte) 0x82);
    private static final BinaryValue issuerCountryTag = BinaryValue.fromHexString("5F28");
    private static final BinaryValue issuerUrlTag = BinaryValue.fromHexString("5F50");
    private static final BinaryValue panSequenceTag = BinaryValue.fromHexString("5F34");
    /**
     * Marker compared against appVersion; a version equal to it is treated as absent and left out
     * of the payload.
     */
    private static final BinaryValue fixedValue = BinaryValue.fromHexString("0010");

    private BinaryValue aid;
    private BinaryValue applicationLabel;
    private BinaryValue pan;
    private BinaryValue par;
    private BinaryValue last4Pan;
    private BinaryValue appVersion;
    private BinaryValue language;
    private BinaryValue issuerUrl;
    private BinaryValue tokenRequestorId;
    private BinaryValue panSequenceNumber;
    private ExpirationDate2 issuerData;
    private BinaryValue track2Equivalent;
    private BinaryValue formFactor;
    private BinaryValue issuerCountry;
    private BinaryValue cryptogram;
    private ApplicationTransactionCounter cardholderVerification;
    private TlvData terminalData;
    private TlvObject appProfile;
    private CryptogramInformationData terminalCapabilities;
    /**
     * Compared with ReasonCode2 constants to choose the CVM results value.
     */
    private int transactionMode;

    private TlvObject atcObject;
    private TlvObject offlineAuthData;
    private TlvObject issuerApplicationData;
    private TlvObject transactionDate;
    private TlvObject terminalVerification;
    private TlvObject transactionType;
    private TlvObject optionalData;
    private BinaryValue aipValue;
    private BinaryValue prefixValue;

    /**
     * Only stores references; no check or encoding happens until buildPayload, so null or
     * malformed inputs surface there.
     */
    public TransactionPayloadBuilder(BinaryValue aid, BinaryValue applicationLabel, BinaryValue pan, BinaryValue par,
                                     BinaryValue last4Pan, BinaryValue appVersion, BinaryValue language,
                                     BinaryValue issuerUrl, BinaryValue tokenRequestorId, BinaryValue panSequenceNumber,
                                     ExpirationDate2 issuerData, BinaryValue track2Equivalent,
                                     BinaryValue formFactor, BinaryValue issuerCountry, BinaryValue cryptogram,
                                     TlvData terminalData, ApplicationTransactionCounter cardholderVerification,
                                     TlvObject appProfile, CryptogramInformationData terminalCapabilities,
                                     int transactionMode, TlvObject atcObject, TlvObject offlineAuthData,
                                     TlvObject issuerApplicationData, TlvObject transactionDate,
                                     TlvObject terminalVerification, TlvObject transactionType,
                                     TlvObject optionalData, BinaryValue aipValue) {

        // Fixed value of the leading tag 85 object, identical for every instance.
        this.prefixValue = BinaryValue.fromHexString("4350563031");

        this.aid = aid;
        this.applicationLabel = applicationLabel;
        this.pan = pan;
        this.par = par;
        this.last4Pan = last4Pan;
        this.appVersion = appVersion;
        this.language = language;
        this.issuerUrl = issuerUrl;
        this.tokenRequestorId = tokenRequestorId;
        this.panSequenceNumber = panSequenceNumber;
        this.issuerData = issuerData;
        this.track2Equivalent = track2Equivalent;
        this.formFactor = formFactor;
        this.issuerCountry = issuerCountry;
        this.cryptogram = cryptogram;
        this.terminalData = terminalData;
        this.cardholderVerification = cardholderVerification;
        this.appProfile = appProfile;
        this.terminalCapabilities = terminalCapabilities;
        this.transactionMode = transactionMode;

        this.atcObject = atcObject;
        this.offlineAuthData = offlineAuthData;
        this.issuerApplicationData = issuerApplicationData;
        this.transactionDate = transactionDate;
        this.terminalVerification = terminalVerification;
        this.transactionType = transactionType;
        this.optionalData = optionalData;
        this.aipValue = aipValue;
    }

    /**
     * Builds fresh lists from the fields on each call and changes no field, so it can be called
     * more than once; each list reaches TlvObject in the order its items are added.
     */
    public final BinaryValue buildPayload() throws AbortedTransactionException {

        try {

            // Outer list for the application template: AID, label and PAN always come first,
            // followed by the optional identity tags and finally the proprietary template.
            List<TlvObject> tlvList = new ArrayList<TlvObject>();

            TlvObject aidObject = new TlvObject(aidTag, this.aid);
            TlvObject labelObject = new TlvObject(applicationLabelTag, this.applicationLabel);
            TlvObject panObject = new TlvObject(panTag, this.pan);

            tlvList.add(aidObject);
            tlvList.add(labelObject);
            tlvList.add(panObject);

            // PAR, last four PAN digits, language, issuer URL and token requestor ID are each
            // added only when non-null.
            if (this.par != null) {
                TlvObject parObject = new TlvObject(parTag, this.par);
                tlvList.add(parObject);
            }

            if (this.last4Pan != null) {
                TlvObject last4PanObject = new TlvObject(last4PanTag, this.last4Pan);
                tlvList.add(last4PanObject);
            }

            // Unlike the null checks around it, appVersion is dropped only when its bytes exactly
            // equal fixedValue; any other value, including one of a different length, is written.
            byte[] val1 = this.appVersion.toByteArray();
            byte[] val2 = fixedValue.toByteArray();

            boolean appVersionMissing = val1 != null && val2 != null && Arrays.equals(val1, val2);
            if (!appVersionMissing) {
                TlvObject appVersionObject = new TlvObject(appVersionTag, this.appVersion);
                tlvList.add(appVersionObject);
            }

            if (this.language != null) {
                TlvObject languageObject = new TlvObject(languageTag, this.language);
                tlvList.add(languageObject);
            }

            if (this.issuerUrl != null) {
                TlvObject issuerUrlObject = new TlvObject(issuerUrlTag, this.issuerUrl);
                tlvList.add(issuerUrlObject);
            }

            if (this.tokenRequestorId != null) {
                TlvObject tokenRequestorIdObject = new TlvObject(tokenRequestorIdTag, this.tokenRequestorId);
                tlvList.add(tokenRequestorIdObject);
            }

            // Inner list for the proprietary template; the PAN sequence number and the expiry date
            // from issuerData always come first.
            List<TlvObject> profileList = new ArrayList<TlvObject>();

            TlvObject psn = new TlvObject(panSequenceTag, this.panSequenceNumber);
            profileList.add(psn);

            TlvObject expiryDate = this.issuerData.toTlvObject();
            profileList.add(expiryDate);

            // Track 2 equivalent data is the only null-checked item in this stretch; form factor,
            // issuer country and cryptogram are always added.
            if (this.track2Equivalent != null) {
                TlvObject track2EquivalentObject = new TlvObject(track2Tag, this.track2Equivalent);
                profileList.add(track2EquivalentObject);
            }

            TlvObject formFactorObj = new TlvObject(formFactorTag, this.formFactor);
            profileList.add(formFactorObj);

            TlvObject issuerCountryObj = new TlvObject(issuerCountryTag, this.issuerCountry);
            profileList.add(issuerCountryObj);

            TlvObject cryptogramObj = new TlvObject(cryptogramTag, this.cryptogram);
            profileList.add(cryptogramObj);

            // TlvData, ApplicationTransactionCounter and CryptogramInformationData encode
            // themselves, so their tags come from those classes rather than from the constants
            // above.
            TlvObject terminalDataObj = this.terminalData.toTlvObject();
            profileList.add(terminalDataObj);

            // Although the field is named cardholderVerification, its TLV is held in
            // transactionTypeObj and takes the slot after terminal data.
            TlvObject transactionTypeObj = this.cardholderVerification.toTlv();
            profileList.add(transactionTypeObj);

            // appProfile is already a complete TlvObject and is inserted as given.
            profileList.add(this.appProfile);

            TlvObject terminalCapabilitiesObj = this.terminalCapabilities.toTlv();
            profileList.add(terminalCapabilitiesObj);
            // The CVM results value depends only on transactionMode: CDCVM_COMPLETED or
            // CDCVM_REQUIRED give the first fixed value, and every other mode gives the second.
            if (this.transactionMode == ReasonCode2.CDCVM_COMPLETED
                    || this.transactionMode == ReasonCode2.CDCVM_REQUIRED) {

                TlvObject cvmResultsObject = new TlvObject(cvmResultsTag, BinaryValue.fromHexString("010002"));
                profileList.add(cvmResultsObject);
            } else {
                TlvObject cvmResultsObject = new TlvObject(cvmResultsTag, BinaryValue.fromHexString("3F0002"));
                profileList.add(cvmResultsObject);
            }

            // The ATC object is added without any check.
            profileList.add(this.atcObject);

            // Absence is detected by comparing the value with a zero array of the same length: 00
            // 00 00 00 matches new byte[4] and is skipped, and 00 00 01 00 is kept. An empty value
            // matches the empty array and is skipped too. The same test is repeated for issuer
            // application data, transaction date, transaction type and optional data.
            boolean offlineAuthDataMissing = false;
            byte[] val3 = this.offlineAuthData.getValue().toByteArray();
            byte[] zeroBytes = new byte[val3.length];
            if (val3 != null && Arrays.equals(val3, zeroBytes)) {
                offlineAuthDataMissing = true;
            }

            if (!offlineAuthDataMissing) {
                profileList.add(this.offlineAuthData);
            }

            boolean issuerAppDataMissing = false;
            byte[] val4 = this.issuerApplicationData.getValue().toByteArray();
            byte[] zeroIssuerAppData = new byte[val4.length];
            if (val4 != null && Arrays.equals(val4, zeroIssuerAppData)) {
                issuerAppDataMissing = true;
            }

            if (!issuerAppDataMissing) {
                profileList.add(this.issuerApplicationData);
            }

            boolean transactionDateMissing = false;
            byte[] val5 = this.transactionDate.getValue().toByteArray();
            byte[] zeroTransactionDate = new byte[val5.length];
            if (val5 != null && Arrays.equals(val5, zeroTransactionDate)) {
                transactionDateMissing = true;
            }

            if (!transactionDateMissing) {
                profileList.add(this.transactionDate);
            }

            // terminalVerification is always added between transaction date and transaction type,
            // whether or not those two are present.
            profileList.add(this.terminalVerification);

            boolean transactionTypeMissing = false;
            byte[] val6 = this.transactionType.getValue().toByteArray();
            byte[] zeroTransactionType = new byte[val6.length];
            if (val6 != null && Arrays.equals(val6, zeroTransactionType)) {
                transactionTypeMissing = true;
            }

            if (!transactionTypeMissing) {
                profileList.add(this.transactionType);
            }

            // optionalData alone may be null; the null check comes before the zero-byte test, so
            // the object is skipped in either case.
            if (this.optionalData != null) {
                boolean optionalDataMissing = false;
                byte[] val7 = this.optionalData.getValue().toByteArray();
                byte[] zeroOptionalData = new byte[val7.length];
                if (val7 != null && Arrays.equals(val7, zeroOptionalData)) {
                    optionalDataMissing = true;
                }

                if (!optionalDataMissing) {
                    profileList.add(this.optionalData);
                }
            }

            // AIP is always the last element of the proprietary template.
            TlvObject aipObject = new TlvObject(aipTag, this.aipValue);
            profileList.add(aipObject);

            // Wrapping the inner list makes the whole profile one nested TLV, which then becomes
            // the last child of the application template.
            TlvObject proprietaryTemplate = new TlvObject(proprietaryTemplateTag, profileList);
            tlvList.add(proprietaryTemplate);

            TlvObject applicationTemplateObj = new TlvObject(applicationTemplateTag, tlvList);
            // The tag 85 prefix is encoded on its own and the application template's encoding is
            // appended after it, so the result is two adjacent TLVs rather than one enclosing
            // template.
            TlvObject scriptPrefix = new TlvObject(issuerScriptTag, this.prefixValue);
            BinaryValue scriptPrefixObj = scriptPrefix.getBytes();
            BinaryValue issuerScriptTemplate = scriptPrefixObj.append(applicationTemplateObj.getBytes());
            return issuerScriptTemplate;
        } catch (EmvTagParseException | InvalidEmvTagException | MissingEmvTagException e) {
            throw new AbortedTransactionException(ErrorCode.UNEXPECTED_ERROR);
        }
    }
}
