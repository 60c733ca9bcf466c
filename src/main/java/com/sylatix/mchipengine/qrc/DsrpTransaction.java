/*
 * Builds the output of a DSRP (remote payment) transaction from the wallet's input data and the
 * card profile. generateOutput registers the input values as terminal EMV tags and sets up the
 * card context from the profile. It then runs the assessment, asks the wallet's advice manager for
 * a final decision and records the CVM outcome. On PROCEED it computes the application
 * cryptograms, builds DE55 or UCAF data and assembles a DsrpOutputDataImpl; any other advice
 * throws TransactionDeclinedException. The private builders read the fields that generateOutput
 * fills, so they are only valid during that call.
 */
package com.sylatix.mchipengine.qrc;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.core.MChipException;
import com.sylatix.mchipengine.core.data.TlvData;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.apduprocessing.responses.GetProcessingOptionsResponseApdu;
import com.sylatix.mchipengine.assessment.MchipAdviceAndReasons;
import com.sylatix.mchipengine.transactionid.TransactionIdGenerator;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.credentials.DsrpCredentials;
import com.sylatix.mchipengine.dsrp.DsrpInputDataImpl;
import com.sylatix.mchipengine.dsrp.DsrpOutputDataImpl;
import com.sylatix.mchipengine.dsrp.TagBundle;
import com.sylatix.mchipengine.dsrp.TlvDataBuilder;
import com.sylatix.mchipengine.dsrp.UcafDataBuilder;
import com.sylatix.mchipengine.emvtags.ModelRegistry;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.TransactionState;
import com.sylatix.mchipengine.emvtags.exceptions.EmptyEmvTagException;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidEmvTagException;
import com.sylatix.mchipengine.emvtags.exceptions.MissingEmvTagException;
import com.sylatix.mchipengine.emvtags.model.ApplicationTransactionCounter;
import com.sylatix.mchipengine.emvtags.tags.AmountAuthorized;
import com.sylatix.mchipengine.emvtags.tags.AmountOtherNumeric;
import com.sylatix.mchipengine.emvtags.tags.TerminalCountryCode;
import com.sylatix.mchipengine.emvtags.tags.TerminalVerificationResultsTag;
import com.sylatix.mchipengine.emvtags.tags.TransactionCurrencyCodeTag;
import com.sylatix.mchipengine.emvtags.tags.TransactionDateTag;
import com.sylatix.mchipengine.emvtags.tags.TransactionTypeTag;
import com.sylatix.mchipengine.emvtags.tags.UnpredictableNumber;
import com.sylatix.mchipengine.errors.DeclinedException;
import com.sylatix.mchipengine.errors.EngineFailureException;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.profile.DsrpProfile;
import com.sylatix.mchipengine.transaction.TransactionInfoBase;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.ByteUtils;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeysContext;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.CryptoContext;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpOutputData;
import com.sylatix.mchipengine.walletinterface.walletexceptions.TransactionDeclinedException;
import com.sylatix.upgrade.card.ProfileConverter;

import java.util.List;

public final class DsrpTransaction extends TransactionHandler {

    /**
     * Card profile for DSRP; set at the start of generateOutput and read by every builder below.
     */
    private DsrpProfile profileData;
    /**
     * Holds the terminal-side tags registered from the input data; buildDe55Cryptogram later reads
     * them back as TLVs.
     */
    private ModelRegistry tagStore;
    /**
     * Card-side tag set and context (CVR, processing tags, card data) that the cryptogram builders
     * read.
     */
    private TransactionState tlvBuilder;
    private MChipLogger logger;
    private CredentialsBase context;
    /**
     * Value returned by resolveCvmOutcome; it sets the card state, selects the alternate key type
     * and is passed into the DE55 data block.
     */
    private int transactionCounter;
    /**
     * Cryptogram format asked for by the input, or UCAF when the input leaves it null; it selects
     * the builder and the upgrade-state value used for the cryptogram.
     */
    private CryptogramDataType cryptogramType;

    /**
     * Only classes in this package can create it; the logger comes from the shared ApduContext.
     */
    DsrpTransaction(CredentialsBase appContext) {
        context = appContext;
        logger = ApduContext.getLogger();
    }

    @Override
    public boolean arePreconditionsMet() throws TransactionException {
        // Any reason returned for the card type fails the preconditions; an empty list passes.
        List<Reason> preconditions = context.getAssessment().reasonsForCardType(context);
        if (!preconditions.isEmpty()) {
            logger.d("PreConditions not met %s", preconditions);
            return false;
        }
        return true;
    }

    @Override
    public CredentialsBase getContext() {
        return context;
    }


    public DsrpOutputData generateOutput() throws TransactionException, TransactionDeclinedException {
        tlvBuilder = context.getEmvTagSet();
        tagStore = context.getEmvTagData();
        profileData = context.getTransactionRecord().getDsrpProfile();
        
        cryptogramType = ((DsrpCredentials) context).getDsrpData().getCryptogramType();
        // A missing type in the input falls back to UCAF for the whole transaction.
        if (cryptogramType == null)
            cryptogramType = CryptogramDataType.UCAF;
        logger.d("mDsrpProfileData=%s", profileData);


        DsrpInputDataImpl dsrpData = ((DsrpCredentials) context).getDsrpData();
        try {
            // Each binary input field is turned into a number with ByteUtils.toLong and narrowed
            // to int before it is wrapped in a tag.
            int terminalCurrencyCode = (int) ByteUtils.toLong(dsrpData.getCurrencyCode());
            // Country code and transaction type are optional in the input and default to 0 when
            // absent.
            int terminalCountryCode = dsrpData.getCountryCode() != null ?
                    (int) ByteUtils.toLong(dsrpData.getCountryCode()) : 0;
            int unpredictableNumber = (int) ByteUtils.toLong(BinaryValue.of(dsrpData.getUnpredictableNumber()).getBytes());
            long transactionAmount = ByteUtils.toLong(BinaryValue.of(dsrpData.getAmount()).getBytes());
            MChipDate transactionDate = new MChipDate(dsrpData.getTransactionDate());
            Byte transactionType = dsrpData.getTransactionType() != null ?
                    dsrpData.getTransactionType() : 0;

            tagStore.register(new AmountAuthorized(transactionAmount));
            tagStore.register(new AmountOtherNumeric(0L));
            // The casts to char keep only the low 16 bits of the country and currency codes.
            tagStore.register(new TerminalCountryCode((char) terminalCountryCode));
            tagStore.register(new TerminalVerificationResultsTag());
            tagStore.register(new TransactionCurrencyCodeTag((char) terminalCurrencyCode));
            tagStore.register(new TransactionDateTag(transactionDate));
            tagStore.register(new TransactionTypeTag(transactionType));
            tagStore.register(new UnpredictableNumber(unpredictableNumber));
        } catch (EmvTagParseException e) {
            throw new IllegalArgumentException(e.getMessage());
        }

        // The profile guarantees an AIP, and building a TLV object parses nothing, so this cannot fail.
        tlvBuilder.storeRawValue(new TlvObject(GetProcessingOptionsResponseApdu.AIP_TAG,
                BinaryValue.of(profileData.getAip())));
        // The issuer application data from the profile seeds the context before the card data is
        // created from it.
        tlvBuilder.initContext(profileData.getIssuerApplicationData());
        tlvBuilder.createCardData();


        TransactionInfoBase transactionContextInfo = context.getContextHandler();
        // Internal determination of whether this transaction is considered International or not
        boolean isInternationalTransaction = transactionContextInfo.getConditionsOfUse() == ConditionsOfUse.INTERNATIONAL;

        logger.d("isInternationalTransaction=%s", isInternationalTransaction);
        // A transaction counts as domestic unless its conditions of use are exactly INTERNATIONAL.
        tlvBuilder.getContext().indicateIsDomestic(!isInternationalTransaction);

        logger.d("Performing Assessment");

        Advice advice;
        // No reasons give PROCEED; a single MISSING_CONSENT reason gives TRY_AGAIN, so the user
        // can give consent and retry; any other set, for example MISSING_CONSENT plus a second
        // reason, gives DECLINE.
        List<Reason> reasons = context.getAssessment().reasonsForGeneral(context);
        if (reasons.isEmpty()) {
            advice = Advice.PROCEED;
        } else if (reasons.size() == 1 && reasons.contains(Reason.MISSING_CONSENT)) {
            advice = Advice.TRY_AGAIN;
        } else {
            advice = Advice.DECLINE;
        }
        MchipAdviceAndReasons
                chipUncertainties = new MchipAdviceAndReasons(advice, reasons);
        logger.d("Assessment result: %s", chipUncertainties);

        // The wallet sees the chip's advice together with transaction and terminal information,
        // and its answer, not the chip's, drives the rest of the method.
        Advice winner = context.getAdviceManager().getFinalAssessment(chipUncertainties,
                transactionContextInfo.buildTransactionInformation(), transactionContextInfo.buildTerminalInformation());
        logger.d("Wallet final decision: %s", winner);


        // The counter is incremented only when the final decision is PROCEED, and this happens
        // before the CVM outcome is resolved.
        if (winner == Advice.PROCEED) {
            context.getDataHandler().incrementCounter();
        }

        transactionCounter = context.getContextHandler().resolveCvmOutcome(winner, chipUncertainties, profileData.getCvmModel(),
                profileData.getUmdGeneration(), CredentialsScope.DSRP);

        // The card state must be set before the alternate key type is derived and before the
        // cryptograms use the card context.
        tlvBuilder.getContext().indicateCardState(transactionCounter);
        KeyType altKeyType = TransactionInfoBase.keyTypeFor(transactionCounter, profileData.getUmdGeneration());
        // DECLINE and TRY_AGAIN both end the transaction with TransactionDeclinedException and
        // produce no output; the default branch does the same for any other advice.
        switch (winner) {
            case DECLINE:
            case TRY_AGAIN:
                logger.d("handleDecline");
                throw new TransactionDeclinedException("DECLINED");
            case PROCEED:
                logger.d("handleProceed");
                tlvBuilder.getCardData().indicateOnlineDecisionSoArqcReturned();
                tlvBuilder.getContext().setFlagsForApproval();

                CryptogramDataType cryptogramTypeToAdd = ((DsrpCredentials) context).getDsrpData().getCryptogramType();
                BinaryValue binData = profileData.getCryptogramData(cryptogramTypeToAdd);
                // Profile cryptogram data for the requested type is applied to the context only
                // when it exists and is non-empty.
                if (binData != null && !binData.isEmpty())
                    tlvBuilder.getContext().applyMaskAnd(binData);
                // Applying the approval flags and the mask must come first, because the cryptogram
                // is computed over the resulting context.
                TagBundle transactionData = computeTransactionCryptogram(altKeyType);

                DsrpInputDataImpl inputData = ((DsrpCredentials) context).getDsrpData();

                // Removes every F nibble from the hex form, which strips padding; for example the
                // hex "1234F" becomes "1234".
                String maskedPan = profileData.getPan().toHexString().replaceAll("F", "");
                String track2Data = profileData.getTrack2Data().toHexString().replaceAll("F", "");
                BinaryValue panSequenceNumber = profileData.getPanSequenceNumber();
                BinaryValue ucafV0PlusMask = profileData.getUcafV0PlusMask();
                // The mask stays null when the profile has no UCAF V0+ mask and is passed to the
                // output as is.
                byte[] mask = ucafV0PlusMask == null ? null : profileData.getUcafV0PlusMask().getBytes();

                BinaryValue idResult = null;
                TransactionIdGenerator pairHandler = context.getPairHandler();
                CryptogramDataType cryptogramType = inputData.getCryptogramType();

                McbpCrypto2D crypto2D = context.getCrypto2D();
                BinaryValue cryptogram = transactionData.getSecondaryValue();
                // A DE55 transaction id is built from the PAN and the bundle's config and primary
                // value, while a UCAF id is built in Base64 form from the PAN and the cryptogram
                // data.
                switch (cryptogramType) {
                    case DE55:
                        idResult = pairHandler
                                .generateTransactionId(crypto2D,
                                        profileData.getPan(), transactionData.getConfig().getRawBytes(), transactionData.getPrimaryValue());
                        break;
                    case UCAF:
                        idResult = pairHandler
                                .computeBase64TransactionId(crypto2D,
                                        profileData.getPan(),
                                        cryptogram);
                        break;
                    default:
                        BinaryValue.ofByte((byte) 0);
                        break;
                }
                // Only the first byte of the PAN sequence number goes into the output, and the ATC
                // count is taken from the bundle's config.
                DsrpOutputDataImpl output = new DsrpOutputDataImpl(maskedPan, panSequenceNumber.get(0),
                        profileData.getExpirationDate().parseDate(),
                        cryptogram.getBytes(),
                        context.getTransactionRecord().getDsrpProfile().getUcafVersion(),
                        inputData.getAmount(),
                        inputData.getCurrencyCode(),
                        transactionData.getConfig().getCount(),
                        inputData.getUnpredictableNumber(),
                        track2Data,
                        this.cryptogramType,
                        mask,
                        idResult.getBytes());
                logger.d(output.toString());
                return output;
            default:
                logger.d("handleDecline");
                throw new TransactionDeclinedException("DECLINED");
        }
    }

    /**
     * Collects the processing, card, terminal and profile tags into one DE55 data block; any tag
     * error becomes an MChipException, which computeTransactionCryptogram turns into a decline.
     */
    private BinaryValue buildDe55Cryptogram(BinaryValue transactionCryptogram, TlvData issuerData) throws MChipException {
        logger.d("Building DE55 cryptogram");
        try {
            return new TlvDataBuilder(transactionCryptogram, issuerData,
                    tlvBuilder.getProcessingTags(), tagStore.toTlv(TerminalVerificationResultsTag.class),
                    tlvBuilder.getCardData(), transactionCounter, tagStore.toTlv(UnpredictableNumber.class),
                    tagStore.toTlv(AmountAuthorized.class), tagStore.toTlv(AmountOtherNumeric.class),
                    tagStore.toTlv(TransactionCurrencyCodeTag.class), tagStore.toTlv(TransactionDateTag.class),
                    tagStore.toTlv(TransactionTypeTag.class), BinaryValue.of(profileData.getPan()),
                    BinaryValue.of(profileData.getPanSequenceNumber()), profileData.getExpirationDate().toTlvObject(),
                    tagStore.toTlv(TerminalCountryCode.class), tlvBuilder.getStatusTlv()).buildDataBlock();
        } catch (com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException | InvalidEmvTagException
                | MissingEmvTagException | EmptyEmvTagException e) {
            throw new MChipException("Error during DE55 generation: " + e.getMessage());
        }
    }

    /**
     * Builds UCAF data from the PAN sequence number, both cryptograms, the CVR, the processing
     * tags, the cardholder model and the issuer data, in the given UCAF version; tag errors are
     * wrapped as MChipException.
     */
    private BinaryValue buildUcafCryptogram(BinaryValue transactionCryptogram,
                                            BinaryValue uac,
                                            TlvData issuerData,
                                            UcafVersion ucafVersion) throws MChipException {
        logger.d("Building UCAF cryptogram");
        try {
            return new UcafDataBuilder(BinaryValue.of(profileData.getPanSequenceNumber()), transactionCryptogram,
                    uac, tlvBuilder.getContext().getCvr(), tlvBuilder.getProcessingTags(),
                    tagStore.getCardholderModel(), tlvBuilder.getStatusTlv(), issuerData, ucafVersion).buildUcafData();
        } catch (EmptyEmvTagException | EmvTagParseException e) {
            throw new MChipException("Error during UCAF generation: " + e.getMessage());
        }
    }

    /**
     * Opens the DSRP key context and copies its ATC into the processing tags. It then computes a
     * session cryptogram with the MD key and a second one with the alternate key over the same
     * input, and builds DE55 or UCAF data. The result is a TagBundle of the processing tags, the
     * alternate-key cryptogram and the built data.
     */
    private TagBundle computeTransactionCryptogram(KeyType altKeyType) throws DeclinedException {
        CryptoContext cryptoContext;
        try {
            // If no valid DSRP keys can be loaded, the transaction is declined with
            // NO_VALID_CREDENTIALS before any tag is touched.
            cryptoContext = context.getCrypto2D().setContext(KeysContext.VALID_CONTEXT, CredentialsScope.DSRP);
        } catch (EngineFailureException e) {
            logger.e(e, "Credentials not available to proceed with transaction");
            throw new DeclinedException(ErrorCode.NO_VALID_CREDENTIALS);
        }
        try {
            // Set the ATC from the context's CryptoContext into the current transaction's context
            tlvBuilder.setProcessingTags(new ApplicationTransactionCounter(cryptoContext.getAtc()));

            // The bytes fed to both cryptogram computations come from the upgrade state, keyed by
            // the field's cryptogram type.
            BinaryValue cryptogram = context.getUpgradeState().getValue(cryptogramType);

            byte[] sessionCryptogram = context.getCrypto2D().computeApplicationCryptogram(cryptogram.getBytes(), KeyType.MD);
            byte[] uacCryptogram = context.getCrypto2D().computeApplicationCryptogram(cryptogram.getBytes(), altKeyType);

            // A null result from either key ends the transaction as an unexpected error.
            if (sessionCryptogram == null || uacCryptogram == null) {
                throw new DeclinedException(ErrorCode.UNEXPECTED_ERROR, "Error during Cryptogram computation");
            }

            BinaryValue uac = BinaryValue.of(uacCryptogram);
            BinaryValue transactionCryptogram = BinaryValue.of(sessionCryptogram);

            // Convert the profile's ICC data for use by the cryptogram data builders.
            TlvData converted = ProfileConverter.convert(profileData.getIssuerApplicationData().getBytes(), tlvBuilder.getContext().getCvr().getBytes(), transactionCryptogram.getBytes());
            BinaryValue transactionCryptogramData;

            // Any type other than DE55, including UCAF, goes to the UCAF builder.
            if (cryptogramType == CryptogramDataType.DE55) {
                transactionCryptogramData = buildDe55Cryptogram(uac, converted);
            } else {
                transactionCryptogramData = buildUcafCryptogram(uac, transactionCryptogram, converted,
                        context.getTransactionRecord().getDsrpProfile().getUcafVersion());
            }

            logger.d("transactionCryptogramData=%s", transactionCryptogramData);
            return new TagBundle(tlvBuilder.getProcessingTags(), uac, transactionCryptogramData);
        } catch (EmvTagParseException | MChipException e) {
            // Tag and builder failures all surface to the caller as a CARD_ERROR decline.
            throw new DeclinedException(AbortReason.CARD_ERROR, "Unable to build DSRP output");
        }
    }

}
