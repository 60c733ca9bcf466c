/*
 * Turns a DigitizedCardJson, such as the one DigitizedCardJson.getCard deserializes, into the
 * DigitizedCard interface without copying it. Top-level getters hex-decode their strings on
 * demand. Contactless data is handed to ContactlessPaymentDataAdapter, while DSRP and wallet data
 * are exposed through anonymous classes that reread the shared json field on each call. Text codes
 * are mapped to enums through switch statements, each preceded by a null test, so an unknown or
 * missing code yields a fallback value instead of an exception.
 */
package com.sylatix.mpsdk.card.profile.sdk;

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
import com.sylatix.mpsdk.componentinterface.WalletData;
import com.sylatix.mpsdk.utils.Utils;

/**
 * An adapter to expose a digitized card stored in Json parts as a simple DigitizedCard.
 */
public class DigitizedCardAdapter implements DigitizedCard {

    /**
     * Every getter reads through this reference, including those of the anonymous DSRP and wallet
     * views, so later changes to the underlying object are seen immediately.
     */
    final DigitizedCardJson json;

    public DigitizedCardAdapter(DigitizedCardJson json) {
        this.json = json;
    }

    @Override
    public byte[] getCardCountryCode() {
        return Utils.fromHexStringToByteArray(json.cardCountryCode);
    }

    @Override
    public ContactlessPaymentData getContactlessPaymentData() {
        // Contactless data is optional; a missing block yields null instead of an adapter.
        if (json.contactlessPaymentData == null) {
            return null;
        }

        return new ContactlessPaymentDataAdapter(json.contactlessPaymentData);
    }

    @Override
    public byte[] getDigitizedCardId() {
        return Utils.fromHexStringToByteArray(json.digitizedCardId);
    }

    @Override
    public DsrpData getDsrpData() {
        if (json.dsrpData == null) {
            return null;
        }

        // The anonymous view rereads json.dsrpData on each call, but the null test above runs only
        // once, so the view relies on dsrpData staying set after it is returned.
        return new DsrpData() {
            @Override
            public byte[] getAip() {
                // Required DSRP fields go straight to the decoder, while ciacDecline, cvrMaskAnd
                // and par are null-checked first and may come back as null.
                return Utils.fromHexStringToByteArray(json.dsrpData.aip);
            }

            @Override
            public byte[] getCiacDecline() {
                if (json.dsrpData.ciacDecline == null) {
                    return null;
                }

                return Utils.fromHexStringToByteArray(json.dsrpData.ciacDecline);
            }

            @Override
            public CardCvmModel getCvmModel() {
                // This mapping matches the contactless CVM model: null gives CDCVM_ALWAYS, and an
                // unknown string gives UNKNOWN.
                if (json.dsrpData.cvmModel == null) {
                    return CardCvmModel.CDCVM_ALWAYS;
                }

                switch (json.dsrpData.cvmModel) {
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
                if (json.dsrpData.cvrMaskAnd == null) {
                    return null;
                }

                return Utils.fromHexStringToByteArray(json.dsrpData.cvrMaskAnd);
            }

            @Override
            public byte[] getExpiryDate() {
                return Utils.fromHexStringToByteArray(json.dsrpData.expiryDate);
            }

            @Override
            public byte[] getIssuerApplicationData() {
                return Utils.fromHexStringToByteArray(json.dsrpData.issuerApplicationData);
            }

            @Override
            public byte[] getPanSequenceNumber() {
                return Utils.fromHexStringToByteArray(json.dsrpData.panSequenceNumber);
            }

            @Override
            public byte[] getPar() {
                if (json.dsrpData.par == null) {
                    return null;
                }

                return Utils.fromHexStringToByteArray(json.dsrpData.par);
            }

            @Override
            public byte[] getTrack2EquivalentData() {
                return Utils.fromHexStringToByteArray(json.dsrpData.track2EquivalentData);
            }

            @Override
            public CardUcafVersion getUcafVersion() {
                // Only "V0" and "V0_PLUS" are recognised; null and any other text, for example
                // "V1", fall back to V0.
                if (json.dsrpData.ucafVersion == null) {
                    return CardUcafVersion.V0;
                }

                switch (json.dsrpData.ucafVersion) {
                    case "V0":
                        return CardUcafVersion.V0;
                    case "V0_PLUS":
                        return CardUcafVersion.V0_PLUS;
                    default:
                        return CardUcafVersion.V0;
                }
            }

            @Override
            public CardUmdConfig getUmdGeneration() {
                // Null gives ALWAYS_GENERATE_VALID_UMD, but an unknown string gives
                // GENERATE_VALID_UMD_ON_CDCVM, the same split as in ContactlessPaymentDataAdapter.
                if (json.dsrpData.umdGeneration == null) {
                    return CardUmdConfig.ALWAYS_GENERATE_VALID_UMD;
                }

                switch (json.dsrpData.umdGeneration) {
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
        };
    }

    @Override
    public byte[] getPan() {
        return Utils.fromHexStringToByteArray(json.pan);
    }

    @Override
    public ProfileVersion getVersion() {
        // Only "1.0", in any letter case, selects V1; any other text, such as "2.0" or "1.1",
        // gives V2. profileVersion must be non-null, otherwise equalsIgnoreCase throws
        // NullPointerException.
        if (json.profileVersion.equalsIgnoreCase("1.0")) {
            return ProfileVersion.V1;
        }

        return ProfileVersion.V2;
    }

    @Override
    public WalletData getWalletData() {
        // Unlike the DSRP view, this view is returned even when walletRelatedData is null. The
        // account and product types come from top-level fields, but the validator and both
        // timeouts dereference walletRelatedData and need it set.
        return new WalletData() {
            @Override
            public CardAccountType getAccountType() {
                if (json.accountType == null) {
                    return CardAccountType.UNKNOWN;
                }

                // Matching is case-sensitive, so "debit" or any unlisted text maps to UNKNOWN.
                switch (json.accountType) {
                    case "DEBIT":
                        return CardAccountType.DEBIT;
                    case "CREDIT":
                        return CardAccountType.CREDIT;
                    case "UNKNOWN":
                        return CardAccountType.UNKNOWN;
                    default:
                        return CardAccountType.UNKNOWN;
                }
            }

            @Override
            public CardholderValidator getCardholderValidator() {
                // A missing or unrecognised validator falls back to MOBILE_PIN; only the exact
                // text "LOCALLY_VERIFIED_CDCVM" selects the other value.
                if (json.walletRelatedData.cardholderValidator == null) {
                    return CardholderValidator.MOBILE_PIN;
                }

                switch (json.walletRelatedData.cardholderValidator) {
                    case "MOBILE_PIN":
                        return CardholderValidator.MOBILE_PIN;
                    case "LOCALLY_VERIFIED_CDCVM":
                        return CardholderValidator.LOCALLY_VERIFIED_CDCVM;
                    default:
                        return CardholderValidator.MOBILE_PIN;
                }
            }

            @Override
            public int getCvmResetTimeout() {
                // Both timeouts are returned as stored, with no range check or unit conversion
                // here.
                return json.walletRelatedData.cvmResetTimeout;
            }

            @Override
            public int getDualTapResetTimeout() {
                return json.walletRelatedData.dualTapResetTimeout;
            }

            @Override
            public CardProductType getProductType() {
                if (json.productType == null) {
                    return CardProductType.UNKNOWN;
                }

                // Only the upper-case spellings match, so "Prepaid" gives UNKNOWN.
                switch (json.productType) {
                    case "DEBIT":
                        return CardProductType.DEBIT;
                    case "CREDIT":
                        return CardProductType.CREDIT;
                    case "COMMERCIAL":
                        return CardProductType.COMMERCIAL;
                    case "PREPAID":
                        return CardProductType.PREPAID;
                    case "UNKNOWN":
                        return CardProductType.UNKNOWN;
                    default:
                        return CardProductType.UNKNOWN;
                }
            }
        };
    }

    @Override
    public boolean isTransactionIdRequired() {
        return json.isTransactionIdRequired;
    }
}
