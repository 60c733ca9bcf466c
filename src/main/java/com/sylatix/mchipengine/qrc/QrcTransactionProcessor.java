/*
 * Runs one QRC payment from wallet input to a signed output. runQrcTransaction loads the input
 * amount, currency, country, type and date as tags, seeds the AIP and issuer data, and runs the
 * general assessment. It then asks the wallet for a final advice and resolves a CVM outcome into
 * the decision field. On PROCEED it calls buildOutput, which adds the verification results, ATC
 * and a time-based unpredictable number. buildOutput then builds the cryptogram input, the payload
 * and a transaction ID. Any other advice ends in a declined exception, and buildOutput depends on
 * the tag stores and decision that runQrcTransaction sets first.
 */
package com.sylatix.mchipengine.qrc;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.apduprocessing.responses.GetProcessingOptionsResponseApdu;
import com.sylatix.mchipengine.assessment.MchipAdviceAndReasons;
import com.sylatix.mchipengine.core.data.ByteDataPair;
import com.sylatix.mchipengine.emvtags.ModelRegistry;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.TransactionState;
import com.sylatix.mchipengine.emvtags.model.ApplicationTransactionCounter;
import com.sylatix.mchipengine.emvtags.tags.AmountAuthorized;
import com.sylatix.mchipengine.emvtags.tags.AmountOtherNumeric;
import com.sylatix.mchipengine.emvtags.tags.EmvTag;
import com.sylatix.mchipengine.emvtags.tags.TerminalCountryCode;
import com.sylatix.mchipengine.emvtags.tags.TerminalVerificationResultsTag;
import com.sylatix.mchipengine.emvtags.tags.TransactionCurrencyCodeTag;
import com.sylatix.mchipengine.emvtags.tags.TransactionDateTag;
import com.sylatix.mchipengine.emvtags.tags.TransactionTypeTag;
import com.sylatix.mchipengine.emvtags.tags.UnpredictableNumber;
import com.sylatix.mchipengine.emvtags.exceptions.EmptyEmvTagException;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidEmvTagException;
import com.sylatix.mchipengine.emvtags.exceptions.MissingEmvTagException;
import com.sylatix.mchipengine.errors.AbortedTransactionException;
import com.sylatix.mchipengine.errors.EngineFailureException;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.ProcessingException;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.transactionid.TransactionIdGenerator;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.credentials.QrcCredentials;
import com.sylatix.mchipengine.dsrp.QrcOutputDataImpl;
import com.sylatix.mchipengine.dsrp.TransactionPayloadBuilder;
import com.sylatix.mchipengine.profile.BaseProfile;
import com.sylatix.mchipengine.profile.QrcProfile;
import com.sylatix.mchipengine.transaction.TransactionInfoBase;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.ByteUtils;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeysContext;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.CryptoContext;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcInputData;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcOutputData;
import com.sylatix.mchipengine.walletinterface.walletexceptions.TransactionDeclinedException;
import com.sylatix.upgrade.card.KeyDataBuilder;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * This class runs a QRC transaction and builds its output data.
 */

public final class QrcTransactionProcessor extends TransactionHandler {

    /** Transaction context data object. */
    private CredentialsBase context;

    /** Data Dictionary */
    private ModelRegistry tlvs;

    /** Transaction Data Object. */
    private TransactionState tagSet;

    /** Outcome resolved for the transaction. */
    private int decision;

    /** Logger object. */
    private MChipLogger logger;

    /**
     * Constructor.
     *
     * @param credentialsBase the context object.
     */
    public QrcTransactionProcessor(final CredentialsBase credentialsBase) {
        // Only the context is kept here; tlvs and tagSet stay null until runQrcTransaction binds
        // them, so buildOutput must not run before that method.
        this.context = credentialsBase;
        this.logger = ApduContext.getLogger();

    }

    /**
     * Handles a proceed response to the assessment.
     *
     * @return the QRC output data
     * @throws AbortedTransactionException if credentials are not available
     * or the QRC output cannot be built
     */
    private QrcOutputDataImpl buildOutput()
            throws AbortedTransactionException {
        // Reached only from runQrcTransaction on a PROCEED advice, after tlvs, tagSet and decision
        // are set.
        logger.d("handleProceed");
        QrcProfile qrcProfile
                = context.getTransactionRecord().getQrcProfile();
        // The pair handler is the generator attached to the context when it was built; it produces
        // the wallet transaction ID at the end of this method.
        TransactionIdGenerator generateTransactionIdHandler
                = context.getPairHandler();
        CryptoContext cryptoContext;
        try {
            KeysContext valid = KeysContext.VALID_CONTEXT;
            // Opens the QRC-scoped credentials with a valid keys context; the returned crypto
            // context supplies the ATC used below.
            cryptoContext = context.getCrypto2D().setContext(valid,
                    CredentialsScope.QRC);
        } catch (EngineFailureException credentialsException) {
            // A missing or failing credential becomes an abort with NO_VALID_CREDENTIALS, before
            // any tag is written.
            logger.e(credentialsException, "Credentials not available to "
                    + "proceed with transaction");
            throw new AbortedTransactionException(
                    ErrorCode.NO_VALID_CREDENTIALS);
        }
        QrcOutputDataImpl output;

        // build QRC transaction data
        try {
            // One of two fixed results values is loaded, chosen by whether the profile's two-digit
            // effective year, offset by 2000, is later than the current calendar year.
            EmvTag<BinaryValue> terminalVerificationResults =
                    new TerminalVerificationResultsTag(true);
            if (qrcProfile.getApplicationEffectiveDate().getYear() + 2000
                    > Calendar.getInstance().get(Calendar.YEAR)) {
                terminalVerificationResults.load(
                        BinaryValue.fromHex("8020000100"));
            } else {
                terminalVerificationResults.load(
                        BinaryValue.fromHex("8000000100"));
            }

            // Registered in the data dictionary so the payload can read it back as a TLV with
            // toTlv.
            tlvs.register(terminalVerificationResults);

            // QRC has no cashback, so the other amount is always zero.
            tlvs.register(new AmountOtherNumeric(0L));
            // The ATC must become the processing tags before the unpredictable number is hashed,
            // because that hash reads the processing tags from the same tag set.
            tagSet.setProcessingTags(
                    new ApplicationTransactionCounter(cryptoContext.getAtc()));

            // Unpredictable number is derived from the time and a hash
            Number pureTimeEpoch = ((QrcCredentials) context)
                    .getQrcData().getEpochTimeInSeconds();
            // A positive epoch value in the QRC input, already in seconds, is used in place of the
            // device clock; a null, zero or negative value falls back to the clock in milliseconds
            // divided by 1000.
            long currentTime = System.currentTimeMillis();
            if (pureTimeEpoch != null && pureTimeEpoch.longValue() > 0) {
                currentTime = pureTimeEpoch.longValue();
            } else {
                currentTime /= 1000;
            }

            // seconds to minutes
            currentTime /= 60;

            // The hashed phrase is the PAN hex with every 'F' character removed, then the
            // processing tags hex, then the domain identifier hex when the profile has one.
            String pan
                    = context.getTransactionRecord().getQrcProfile()
                            .getPan().toHex();
            // replaceAll removes every 'F' character wherever it appears in the hex string, not
            // only trailing padding.
            String pANRemovedF = pan.replaceAll("F", "");
            StringBuilder sb = new StringBuilder();
            sb.append(pANRemovedF);

            // Add optional data to the phrase to be hashed
            String optionalDataHex = "";
            // A null domain identifier leaves the optional part as an empty string, so the phrase
            // is then just PAN and processing tags.
            BinaryValue optionalData = context.getTransactionRecord()
                    .getQrcProfile().getDomainIdentifier();
            if (null != optionalData) {
                optionalDataHex = optionalData.toHex();
            }

            // Add processing tags to the phrase to generate UN
            String processingTagsHex = context.getEmvTagSet()
                    .getProcessingTags().getRawBytes().toHex();
            // The order of the three parts is part of the derivation; changing it changes every
            // unpredictable number.
            sb.append(processingTagsHex);
            sb.append(optionalDataHex);

            // Hash the phrase
            byte[] sha256 = context.getCrypto2D().sha256(
                    BinaryValue.fromHex(sb.toString()).toBytes());
            //Keep last four (4) bytes
            byte[] lastFourBytesSha256 = Arrays.copyOfRange(
                    sha256,
                    sha256.length - 4,
                    sha256.length);
            // Convert to a number to manipulate it
            long sequenceNumberLong = Long.valueOf(
                    (BinaryValue.fromBytes(lastFourBytesSha256).toHex()), 16);

            //Add it and roll it over
            currentTime += sequenceNumberLong;
            // The last four hash bytes are read as an unsigned value up to 2^32 - 1 and added to
            // the minute count, then reduced modulo 2^32. Example: 100 minutes plus 0xFFFFFFF0
            // (4294967280) gives 4294967380, which wraps to 84, hex 54.
            currentTime = currentTime % (long) Math.pow(2, 32);

            //Return to hex representation and pad to 4 bytes
            String currentTimeString = Long.toHexString(currentTime);
            // The hex string is brought to exactly four bytes by withLength, so small values such
            // as 54 still give a four-byte number.
            byte[] unpredictableNumber =
                    BinaryValue.fromHex(currentTimeString).withLength(4).toBytes();

            // A parse failure here is caught by this inner block and aborts with CARD_ERROR after
            // logging, before the outer catch sees it.
            try {
                tlvs.register(new UnpredictableNumber(unpredictableNumber));
            } catch (EmvTagParseException exception) {
                logger.e(exception, "Error in generating Unpredictable "
                        + "Number");
                throw new AbortedTransactionException(
                        AbortReason.CARD_ERROR);
            }
            // The key type comes from the resolved decision and the profile's UMD generation
            // setting; the builder returns both the cryptogram bytes and their TLV form.
            KeyDataBuilder dataBuilder = new KeyDataBuilder(context);
            KeyType keyType = TransactionInfoBase.keyTypeFor(decision,
                    qrcProfile.getUmdGeneration());
            ByteDataPair pair = dataBuilder.buildCryptogramInput(keyType);
            // The payload takes profile data, the cryptogram, the processing tags and the card
            // data from the tag set, and the decision. It also takes every terminal-side tag
            // registered in runQrcTransaction and above, so each toTlv lookup relies on those
            // earlier register calls.
            TransactionPayloadBuilder payloadBuilder
                    = new TransactionPayloadBuilder(qrcProfile.getAid(),
                            qrcProfile.getApplicationLabel(),
                            qrcProfile.getPan(),
                            qrcProfile.getPaymentAccountReference(),
                            qrcProfile.getLast4DigitsOfPan(),
                            qrcProfile.getApplicationVersionNumber(),
                            qrcProfile.getLanguagePreference(),
                            qrcProfile.getIssuerUrl(),
                            qrcProfile.getTokenRequestorId(),
                            qrcProfile.getPanSequenceNumber(),
                            qrcProfile.getExpirationDate(),
                            qrcProfile.getTrack2Data(),
                            qrcProfile.getThirdPartyData(),
                            qrcProfile.getCardCountryCode(),
                            pair.getBytes(),
                            pair.getTlv(),
                            tagSet.getProcessingTags(),
                            tlvs.toTlv(TerminalVerificationResultsTag.class),
                            tagSet.getCardData(),
                            decision,
                            tlvs.toTlv(UnpredictableNumber.class),
                            tlvs.toTlv(AmountAuthorized.class),
                            tlvs.toTlv(AmountOtherNumeric.class),
                            tlvs.toTlv(TransactionCurrencyCodeTag.class),
                            tlvs.toTlv(TransactionDateTag.class),
                            tlvs.toTlv(TransactionTypeTag.class),
                            tlvs.toTlv(TerminalCountryCode.class),
                            qrcProfile.getAip());
            // The transaction ID is generated after the payload, from the PAN, the raw processing
            // tags and the cryptogram bytes.
            BinaryValue payload = payloadBuilder.buildPayload();
            // generate the transaction ID.
            BinaryValue decodedTransactionId
                    = generateTransactionIdHandler
                            .generateTransactionIdForWallet(
                                    context.getCrypto2D(),
                                    qrcProfile.getPan(),
                                    tagSet.getProcessingTags().getRawBytes(),
                                    pair.getBytes());
            // The payload string is turned into bytes with String.getBytes(), which uses the
            // platform default charset.
            output = new QrcOutputDataImpl(
                    payload.asString().getBytes(),
                    decodedTransactionId.toBytes());
        } catch (EmvTagParseException | InvalidEmvTagException
                | MissingEmvTagException | EmptyEmvTagException exception) {
            // Any tag parse, validity, missing or empty error while building the output becomes a
            // CARD_ERROR abort with a fixed message.
            throw new AbortedTransactionException(AbortReason.CARD_ERROR,
                    "Unable to build QRC output");
        }
        // Non-null whenever this method returns; every failure path above throws instead.
        return output;
    }

    /**
     * Are preconditions for the transaction met.
     *
     * @return true if preconditions are met false otherwise
     * @throws TransactionException when issue in assessment
     *
     */
    @Override
    public boolean arePreconditionsMet() throws TransactionException {
        // Runs only the card-type checks of the assessment; any reason at all makes the
        // preconditions fail, and the reasons are only logged, not returned.
        List<Reason> preconditionsFailures
                = context.getAssessment().reasonsForCardType(context);
        if (!preconditionsFailures.isEmpty()) {
            logger.d("PreConditions not met %s", preconditionsFailures);
            return false;
        }
        return true;
    }

    /**
     * get the context object.
     *
     * @return CredentialsBase value.
     */
    @Override
    public CredentialsBase getContext() {
        // Returns the same context passed to the constructor.
        return context;
    }

    /**
     * Process a QRC transaction.
     *
     * @return output QrcOutputData from the QRC response
     * @throws TransactionDeclinedException Signals that the transaction got
     * declined.
     * @throws TransactionException when issue in transaction.
     *
     */
    public QrcOutputData runQrcTransaction()
            throws TransactionException, TransactionDeclinedException {
        // The tag stores are bound here on each run, which is what buildOutput and the payload
        // rely on.
        this.tlvs = context.getEmvTagData();
        this.tagSet = context.getEmvTagSet();

        BaseProfile qrcProfileData
                = context.getTransactionRecord().getQrcProfile();
        logger.d("qrcProfileData=%s", qrcProfileData);

        // The cast assumes the context is a QrcCredentials, as the factory builds for this
        // processor.
        QrcInputData qrcInput = ((QrcCredentials) context).getQrcData();
        try {
            // The date is built inside the try, so only EmvTagParseException from this block maps
            // to the invalid-input error.
            MChipDate mChipDate = new MChipDate(qrcInput.getTransactionDate());
            // Null or empty amount bytes register an amount of zero; otherwise the bytes are read
            // as a long through ByteUtils.toLong.
            if (qrcInput.getAmount() != null
                    && qrcInput.getAmount().length > 0) {
                BinaryValue binAmount
                        = BinaryValue.fromBytes(qrcInput.getAmount());
                long amount = ByteUtils.toLong(binAmount.toBytes());
                tlvs.register(new AmountAuthorized(amount));

            } else {
                tlvs.register(new AmountAuthorized(0L));
            }
            if (qrcInput.getCurrencyCode() != null
                    && qrcInput.getCurrencyCode().length > 0) {
                // The currency code bytes are read as a long and narrowed to a char, keeping only
                // the low 16 bits; null or empty input gives code 0.
                int currencyCodeInt
                        = (int) ByteUtils.toLong(qrcInput.getCurrencyCode());
                tlvs.register(new TransactionCurrencyCodeTag(
                        (char) currencyCodeInt));
            } else {
                tlvs.register(new TransactionCurrencyCodeTag((char) 0));
            }
            if (qrcInput.getCountryCode() != null
                    && qrcInput.getCountryCode().length > 0) {
                // Same handling as the currency code: low 16 bits kept, 0 when absent.
                int countryCodeInt
                        = (int) ByteUtils.toLong(qrcInput.getCountryCode());
                tlvs.register(new TerminalCountryCode((char) countryCodeInt));
            } else {
                tlvs.register(new TerminalCountryCode((char) 0));
            }
            // The transaction type is always zero for QRC.
            tlvs.register(new TransactionTypeTag(Byte.valueOf((byte) 0)));
            tlvs.register(new TransactionDateTag(mChipDate));
        } catch (EmvTagParseException parseEntryException) {
            // Every tag parse failure in the input block is reported as ERROR_QRC_INPUT_INVALID
            // rather than as an abort.
            throw new ProcessingException(
                    ErrorCode.ERROR_QRC_INPUT_INVALID);
        }

        // Put in the AIP.
        // The AIP comes from the QRC profile because there is no processing-options exchange
        // to supply it. The profile guarantees an AIP, and building a TLV object parses nothing.
        tagSet.storeRawValue(new TlvObject(
                GetProcessingOptionsResponseApdu.AIP_TAG,
                context.getTransactionRecord().getQrcProfile().getAip()));

        // Put in the IAD.
        tagSet.initContext(qrcProfileData.getIssuerApplicationData());
        // Only the INTERNATIONAL conditions of use count as international; every other value is
        // treated as domestic.
        boolean isInternationalTransaction = false;
        if (context.getContextHandler().getConditionsOfUse()
                == ConditionsOfUse.INTERNATIONAL) {
            isInternationalTransaction = true;
        }
        logger.d("isInternationalTransaction=%s",
                isInternationalTransaction);
        tagSet.getContext().indicateIsDomestic(!isInternationalTransaction);

        // Perform assessment
        logger.d("Performing Assessment");

        // General checks against the full context: no reasons give PROCEED, a single
        // MISSING_CONSENT gives TRY_AGAIN, and anything else gives DECLINE.
        List<Reason> reasons
                = context.getAssessment().reasonsForGeneral(context);
        Advice preparingDecision;
        if (reasons.isEmpty()) {
            preparingDecision = Advice.PROCEED;
        } else if (reasons.size() == 1 && reasons.contains(
                Reason.MISSING_CONSENT)) {
            preparingDecision = Advice.TRY_AGAIN;
        } else {
            preparingDecision = Advice.DECLINE;
        }
        // The wallet sees both the engine's proposed advice and its reasons, together with
        // transaction and terminal information, and its answer overrides the proposal.
        MchipAdviceAndReasons adviceAndReasons
                = new MchipAdviceAndReasons(preparingDecision, reasons);
        logger.d("Assessment result: %s", adviceAndReasons);

        // Check what wallet thinks
        Advice walletDecision = context.getAdviceManager().getFinalAssessment(
                adviceAndReasons,
                context.getContextHandler().buildTransactionInformation(),
                context.getContextHandler().buildTerminalInformation());
        logger.d("Wallet final decision: %s", walletDecision);

        // Detect if this is two tap after assessment...
        if (walletDecision == Advice.PROCEED) {
            // The counter moves only when the wallet says PROCEED, and before the CVM outcome is
            // resolved.
            context.getDataHandler().incrementCounter();
        }

        // Resolve the CVM Outcome
        decision = context.getContextHandler().resolveCvmOutcome(
                walletDecision, adviceAndReasons,
                qrcProfileData.getCvmModel(),
                qrcProfileData.getUmdGeneration(), CredentialsScope.QRC);

        // Reset the context and record the decision in it.
        tagSet.getContext().indicateQrcTransaction();

        // The decision is recorded in the context whatever the wallet advice, so a declined run
        // still leaves this state set.
        tagSet.getContext().indicateCardStateTryLimit(decision);

        // Handle a decision.
        switch (walletDecision) {
            // Only PROCEED produces output; DECLINE, TRY_AGAIN and any other advice end in
            // TransactionDeclinedException.
            case PROCEED:
                return buildOutput();
            case DECLINE:
            case TRY_AGAIN:
            default:
                logger.d("handleDecline");
                throw new TransactionDeclinedException("DECLINED");
        }
    }
}
