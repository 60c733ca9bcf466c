/*
 * Shared base for the per-channel transaction-info handlers. It turns the credentials' EMV tag
 * data into TransactionInformation and TerminalInformation objects, and it decides the CDCVM
 * reason code and the UMD key type. Subclasses supply only getExpectedUserAction and
 * getConditionsOfUse. buildTransactionInformation calls getConditionsOfUse directly but reads the
 * expected action through credentials.getContextHandler(), which for contactless credentials must
 * be a ContactlessInfo. Throughout, isFinished() selects the magstripe-style reading of the tag
 * data, and an EmptyEmvTagException from an absent tag is caught and mapped to UNKNOWN or a
 * default value.
 */
package com.sylatix.mchipengine.transaction;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.assessment.ReasonCode2;
import com.sylatix.mchipengine.emvtags.ModelRegistry;
import com.sylatix.mchipengine.emvtags.exceptions.EmptyEmvTagException;
import com.sylatix.mchipengine.emvtags.tags.AmountAuthorized;
import com.sylatix.mchipengine.emvtags.tags.AmountOtherNumeric;
import com.sylatix.mchipengine.emvtags.tags.CvmResults;
import com.sylatix.mchipengine.emvtags.tags.MobileSupportIndicator;
import com.sylatix.mchipengine.emvtags.tags.TerminalRiskData;
import com.sylatix.mchipengine.emvtags.tags.TerminalType2;
import com.sylatix.mchipengine.emvtags.tags.TransactionCurrencyCodeTag;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.credentials.ContactlessCredentials;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.credentials.DsrpCredentials;
import com.sylatix.mchipengine.transaction.type.TransactionTypeResolver;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExpectedUserActionOnPoi;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExtendedBool;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Purpose;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.RichTransactionType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TerminalTechnology;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TerminalType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.AdviceAndReasons;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TerminalInformation;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TransactionInformation;

import java.util.List;

public abstract class TransactionInfoBase {

    /**
     * Protected so that subclasses log through the same logger, which is obtained from ApduContext
     * when the object is created.
     */
    protected MChipLogger logger = ApduContext.getLogger();

    /**
     * Shared with the subclasses, which keep their own typed reference to the same object.
     */
    private CredentialsBase credentials;

    public TransactionInfoBase(final CredentialsBase credentials) {
        this.credentials = credentials;
    }

    public abstract ExpectedUserActionOnPoi getExpectedUserAction();

    public abstract ConditionsOfUse getConditionsOfUse();


    /**
     * Builds the information on the current transaction from the data currently available.
     *
     * @return An object containing information on the current transaction.
     */
    public final TransactionInformation buildTransactionInformation() throws TransactionException {

        // The registry is captured up front for the currency code and amounts, which are read
        // outside the try block below.
        ModelRegistry modelRegistry = this.credentials.getEmvTagData();

        // Taken from the context handler rather than from this object, so the answer comes from
        // whichever handler the credentials currently hold.
        ExpectedUserActionOnPoi expectedUserActionOnPoi =
                this.credentials.getContextHandler().getExpectedUserAction();

        Purpose purpose = Purpose.AUTHORIZE;
        ExtendedBool isSignatureCvm = ExtendedBool.UNKNOWN;

        // Resolving may fail, in which case the type stays UNKNOWN.
        RichTransactionType type = RichTransactionType.UNKNOWN;

        // An EmptyEmvTagException leaves every value not yet assigned at its default. For example,
        // a missing result model keeps the resolved type but leaves signature CVM at UNKNOWN.
        try {
            type = this.createRichTypeResolver().resolveTransactionType();
            ModelRegistry currentRegistry = this.credentials.getEmvTagData();

            // Finished credentials read signature CVM from bit 1 of the application model, the
            // same bit detectTwoTapFromTerminal checks; otherwise the result model answers.
            if (this.credentials.isFinished()) {
                isSignatureCvm = (currentRegistry.getApplicationModel().isBit1Set() ? ExtendedBool.YES : ExtendedBool.NO);
            } else {
                isSignatureCvm = (currentRegistry.getResultModel().isSignatureCvm() ? ExtendedBool.YES : ExtendedBool.NO);
            }
        } catch (EmptyEmvTagException emptyTagEx) {
            // Tag data not present; the defaults are kept.
        }

        ExtendedBool twoTapFromTerminal = ExtendedBool.UNKNOWN;
        // Only contactless credentials set two-tap and purpose, and the cast assumes their context
        // handler is a ContactlessInfo, throwing ClassCastException otherwise. For DSRP and other
        // scopes, two-tap stays UNKNOWN and purpose stays AUTHORIZE.
        if (this.credentials instanceof ContactlessCredentials) {
            twoTapFromTerminal = ((ContactlessInfo) this.credentials.getContextHandler()).isCdCvm() ?
                    ExtendedBool.YES : ExtendedBool.NO;

            purpose = ((ContactlessCredentials) this.credentials).getPurpose();
        }

        // getConditionsOfUse dispatches to the subclass, so the domestic or international result
        // follows the channel's own rules.
        TransactionInformation transactionInformation = new TransactionInformationImpl(
                modelRegistry.getModelOrDefault(TransactionCurrencyCodeTag.class).getRawValue(),
                modelRegistry.getModelOrDefault(AmountAuthorized.class).getRawValue(),
                modelRegistry.getModelOrDefault(AmountOtherNumeric.class).getRawValue(),
                this.credentials.getTransactionRange(),
                type,
                expectedUserActionOnPoi,
                purpose,
                getConditionsOfUse(),
                isSignatureCvm,
                twoTapFromTerminal
        );

        return transactionInformation;
    }

    /**
     * Determine UMD key type based on the UMD generation strategy and reason code.
     *
     * @return UMD key type
     */
    public static KeyType keyTypeFor(final int reasonCode2, final UmdGeneration strategy) {
        // Worked cases: GENERATE_VALID_UMD_ON_CDCVM with CDCVM_COMPLETED or CDCVM_REQUIRED gives
        // UMD, and with CDCVM_BLOCKED gives RANDOM. ALWAYS_GENERATE_RANDOM_UMD always gives
        // RANDOM. ALWAYS_GENERATE_VALID_UMD, any other strategy, or null gives UMD.
        KeyType keyType = KeyType.UMD;

        if ((strategy == UmdGeneration.GENERATE_VALID_UMD_ON_CDCVM
                && reasonCode2 != ReasonCode2.CDCVM_COMPLETED
                && reasonCode2 != ReasonCode2.CDCVM_REQUIRED)
                || strategy == UmdGeneration.ALWAYS_GENERATE_RANDOM_UMD) {
            keyType = KeyType.RANDOM;
        } // end if

        return keyType;
    }

    /**
     * Determine the CDCVM reason code from the final advice, the assessment result, the CVM
     * model, the UMD generation strategy and the credentials scope.
     *
     * @param finalOutcome - final advice
     * @param assessmentResult - advice and reasons of the assessment
     * @param cvm - CVM model
     * @param strategy - UMD generation strategy
     * @param credentialsScope - credentials scope
     * @return Reason code 2
     */
    public final int resolveCvmOutcome (
            final Advice finalOutcome,
            final AdviceAndReasons assessmentResult,
            final CvmModel cvm,
            final UmdGeneration strategy,
            final CredentialsScope credentialsScope) {

        // Returned when no branch below assigns a value, for example a non-card-like model with
        // MISSING_CDCVM and a final advice that does not produce CDCVM_REQUIRED.
        int reasonCode = ReasonCode2.CDCVM_NOT_REQUESTED;	    // default

        // Checked first, so a contactless card with CDCVM disabled reports NOT_ENABLED even if
        // CDCVM is also blocked. DSRP and other scopes skip this check.
        if (credentialsScope == CredentialsScope.CONTACTLESS && !this.credentials.getCdCvmManager().isCdCvmEnabled()) {
            return ReasonCode2.CDCVM_NOT_ENABLED;
        }
        else if (cvm == CvmModel.CARD_LIKE) {
            // The card-like path ignores the assessment result and the final advice. Under either
            // valid-UMD strategy, the priority is blocked, then not authenticated, then completed;
            // any other strategy gives NOT_ENABLED.
            if ((strategy == UmdGeneration.ALWAYS_GENERATE_VALID_UMD || strategy == UmdGeneration.GENERATE_VALID_UMD_ON_CDCVM)) {

                if (this.credentials.getCdCvmManager().isCdCvmBlocked())
                    reasonCode = ReasonCode2.CDCVM_BLOCKED;
                else if (!this.credentials.getDataHandler().isAuthenticated())
                    reasonCode = ReasonCode2.CDCVM_NOT_REQUESTED;
                else
                    reasonCode = ReasonCode2.CDCVM_COMPLETED;

            } else
                reasonCode = ReasonCode2.CDCVM_NOT_ENABLED;

        } // end if
        else {
            // CDCVM_REQUIRED is returned only when the assessment flagged missing or insufficient
            // CDCVM and did not advise PROCEED, yet the final advice is PROCEED. For example:
            // reasons {MISSING_CDCVM}, assessment advice other than PROCEED, final advice PROCEED.
            if (assessmentResult.getReasons().contains(Reason.MISSING_CDCVM) || assessmentResult.getReasons().contains(Reason.INSUFFICIENT_CDCVM)) {
                if (finalOutcome == Advice.PROCEED && assessmentResult.getAdvice() != Advice.PROCEED)
                    return ReasonCode2.CDCVM_REQUIRED;
            }

            // Priority here is blocked, then failed for insufficient CDCVM, then completed, which
            // needs CDCVM not to be missing and the data handler to report authentication.
            // MISSING_CDCVM without REQUIRED ends as NOT_REQUESTED.
            if (this.credentials.getCdCvmManager().isCdCvmBlocked())
                reasonCode = ReasonCode2.CDCVM_BLOCKED;
            else if (assessmentResult.getReasons().contains(Reason.INSUFFICIENT_CDCVM))
                reasonCode = ReasonCode2.CDCVM_FAILED;
            else if (!assessmentResult.getReasons().contains(Reason.MISSING_CDCVM) && this.credentials.getDataHandler().isAuthenticated())
                reasonCode = ReasonCode2.CDCVM_COMPLETED;
        }

        return reasonCode;
    }


    /**
     * Builds a TerminalInformation object from the information present in the model registry.
     *
     * @return the terminal information
     */
    public final TerminalInformation buildTerminalInformation() {

        ModelRegistry modelRegistry = this.credentials.getEmvTagData();

        // Finished credentials use the terminal-side check whatever their scope. Unfinished
        // contactless credentials use the card-side check, and anything else stays UNKNOWN.
        ExtendedBool twoTapDetectedFromTerminal = ExtendedBool.UNKNOWN;
        if (credentials.isFinished()) {
            twoTapDetectedFromTerminal = detectTwoTapFromTerminal();
        } else if (credentials.getCredentialsScope() == CredentialsScope.CONTACTLESS) {
            twoTapDetectedFromTerminal = detectTwoTapFromCard();
        }

        // Left null when the issuer model is absent; for contactless,
        // TerminalInfo.getMerchantAndLocation then returns an empty array.
        BinaryValue merchantAndLocation = null;
        try {
            merchantAndLocation = modelRegistry.getIssuerModel().getRawValue();
        } catch (final EmptyEmvTagException e) {
            // Optional Data Object is not present.
        }

        ExtendedBool terminalCdCvmSupport = ExtendedBool.UNKNOWN;
        // Bit 0 of the application model decides CDCVM support; it is also the gate in
        // detectTwoTapFromTerminal. An absent model keeps UNKNOWN.
        try {
            if (modelRegistry.getApplicationModel().isBit0Set())
                terminalCdCvmSupport = ExtendedBool.YES;
            else
                terminalCdCvmSupport = ExtendedBool.NO;
        } catch (final EmptyEmvTagException e) {
            // Optional Data Object is not present.
        }

        if (credentials.getCredentialsScope() == CredentialsScope.CONTACTLESS) {

            // Determine TerminalType
            TerminalType terminalType = TerminalType.UNKNOWN;
            // Only the listed single-byte codes map to a type; any other byte, such as 0x17 or
            // 0x31, falls to the default UNKNOWN.
            byte foo = modelRegistry.getModelOrDefault(TerminalType2.class).getValue().byteValue();
            switch (foo) {
                case (byte) 0x11:
                    terminalType = TerminalType.BANK_ATTENDED_ONLINE;
                    break;
                case (byte) 0x12:
                    terminalType = TerminalType.BANK_ATTENDED_OFFLINE_ONLINE;
                    break;
                case (byte) 0x13:
                    terminalType = TerminalType.BANK_ATTENDED_OFFLINE;
                    break;
                case (byte) 0x14:
                    terminalType = TerminalType.BANK_UNATTENDED_ONLINE;
                    break;
                case (byte) 0x15:
                    terminalType = TerminalType.BANK_UNATTENDED_OFFLINE_ONLINE;
                    break;
                case (byte) 0x16:
                    terminalType = TerminalType.BANK_UNATTENDED_OFFLINE;
                    break;
                case (byte) 0x21:
                    terminalType = TerminalType.MERCHANT_ATTENDED_ONLINE;
                    break;
                case (byte) 0x22:
                    terminalType = TerminalType.MERCHANT_ATTENDED_OFFLINE_ONLINE;
                    break;
                case (byte) 0x23:
                    terminalType = TerminalType.MERCHANT_ATTENDED_OFFLINE;
                    break;
                case (byte) 0x24:
                    terminalType = TerminalType.MERCHANT_UNATTENDED_ONLINE;
                    break;
                case (byte) 0x25:
                    terminalType = TerminalType.MERCHANT_UNATTENDED_OFFLINE_ONLINE;
                    break;
                case (byte) 0x26:
                    terminalType = TerminalType.MERCHANT_UNATTENDED_OFFLINE;
                    break;
                case (byte) 0x34:
                    terminalType = TerminalType.CARDHOLDER_OPERATED_ONLINE;
                    break;
                case (byte) 0x35:
                    terminalType = TerminalType.CARDHOLDER_OPERATED_OFFLINE_ONLINE;
                    break;
                case (byte) 0x36:
                    terminalType = TerminalType.CARDHOLDER_OPERATED_OFFLINE;
                    break;
                default:
                    terminalType = TerminalType.UNKNOWN;
            }

            // Technology type
            TerminalTechnology terminalTechnology = this.credentials.isFinished() ? TerminalTechnology.CONTACTLESS_MAGSTRIPE : TerminalTechnology.CONTACTLESS_EMV;

            // Tap data becomes the PDOL values and response data becomes the CDOL values. The DOL
            // entries must describe the response data in order, because getDiscretionaryDataByTag
            // slices it by their summed lengths.
            BinaryValue pdolValues = ((ContactlessCredentials) this.credentials).getTapData();
            BinaryValue cdolValues = ((ContactlessCredentials) this.credentials).getResponseData();

            // Dol List
            List<DolEntry> dols = ((ContactlessCredentials) this.credentials).getDolEntries();

            return new TerminalInfo(terminalType, terminalCdCvmSupport, terminalTechnology, twoTapDetectedFromTerminal, merchantAndLocation,
                    pdolValues, cdolValues, dols);

        } else if (credentials.getCredentialsScope() == CredentialsScope.DSRP) {

            // DSRP uses the short constructor, so no PDOL, CDOL, DOL list or merchant data reaches
            // the terminal info. Only the cryptogram type varies the result: DE55 gives DSRP_EMV
            // and any other type gives DSRP_UCAF.
            CryptogramDataType dsrpType = ((DsrpCredentials) this.credentials).getDsrpData().getCryptogramType();

            TerminalType terminalType = TerminalType.CARDHOLDER_OPERATED_ONLINE;
            ExtendedBool cdCvmSupport = ExtendedBool.UNKNOWN;
            TerminalTechnology terminalTechnology = (dsrpType == CryptogramDataType.DE55 ? TerminalTechnology.DSRP_EMV : TerminalTechnology.DSRP_UCAF);

            return new TerminalInfo(terminalType, cdCvmSupport, terminalTechnology, cdCvmSupport);
        } else {

            // QRC
            TerminalType terminalType = TerminalType.MERCHANT_ATTENDED_ONLINE;
            ExtendedBool cdCvmSupport = ExtendedBool.UNKNOWN;
            TerminalTechnology terminalTechnology = TerminalTechnology.QRC;

            // Every scope other than CONTACTLESS and DSRP lands here and gets the same fixed
            // values, with YES as the last constructor argument.
            return new TerminalInfo(terminalType, cdCvmSupport, terminalTechnology, ExtendedBool.YES);

        } // end else-if
    } // end - buildTerminalInformation

    /**
     * Creates a new resolver bound to the shared credentials on each call;
     * buildTransactionInformation calls it inside its try block.
     */
    public final TransactionTypeResolver createRichTypeResolver() {
        return new TransactionTypeResolver(this.credentials);
    }

    /**
     * Card-side two-tap check for unfinished contactless credentials. An absent result or
     * cryptogram model gives UNKNOWN. Otherwise, signature CVM gives YES first, all-zero
     * capability bytes give UNKNOWN, flag 4 gives YES, and anything else gives NO.
     */
    private ExtendedBool detectTwoTapFromCard() {
        ModelRegistry modelRegistry = credentials.getEmvTagData();
        try {
            CvmResults results = modelRegistry.getResultModel();

            TerminalRiskData terminalCapabilities = null;
            try {
                terminalCapabilities = modelRegistry.getCryptogramModel();
            } catch (EmptyEmvTagException e1) {
                // Not present; handled as null below.
            }

            // These null checks cover the inner catch, which leaves terminalCapabilities null.
            if (terminalCapabilities != null && results != null) {
                if (results.isSignatureCvm()) {
                    return ExtendedBool.YES;
                } else if (!terminalCapabilities.hasNonZeroBytes()) {
                    return ExtendedBool.UNKNOWN;
                } else if (terminalCapabilities.hasFlag4()) {
                    return ExtendedBool.YES;
                } else {
                    return ExtendedBool.NO;
                }
            }

        } catch (EmptyEmvTagException e) {
            // Not present; the result is UNKNOWN.
        }

        return ExtendedBool.UNKNOWN;
    }

    /**
     * Terminal-side check for finished credentials. An absent application or cryptogram model
     * gives UNKNOWN. Otherwise, bit 0 of the application model clear gives NO, bit 1 set gives
     * YES, and the rest follows the same capability tests as the card-side check.
     */
    private ExtendedBool detectTwoTapFromTerminal() {

        ModelRegistry modelRegistry = credentials.getEmvTagData();

        try {
            MobileSupportIndicator msi = modelRegistry.getApplicationModel();

            TerminalRiskData terminalCapabilities = null;
            try {
                terminalCapabilities = modelRegistry.getCryptogramModel();
            } catch (EmptyEmvTagException e1) {
                // Not present; handled as null below.
            }

            if (terminalCapabilities != null && msi != null) {
                if (msi.isBit0Set()) {
                    if (msi.isBit1Set()) {
                        return ExtendedBool.YES;
                    } else if (!terminalCapabilities.hasNonZeroBytes()) {
                        return ExtendedBool.UNKNOWN;
                    } else if (terminalCapabilities.hasFlag4()) {
                        return ExtendedBool.YES;
                    } else {
                        return ExtendedBool.NO;
                    }
                }
                return ExtendedBool.NO;
            }
        } catch (EmptyEmvTagException e) {
            // Not present; the result is UNKNOWN.
        }

        return ExtendedBool.UNKNOWN;
    }
}
