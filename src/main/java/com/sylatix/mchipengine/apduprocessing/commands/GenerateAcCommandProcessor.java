/*
 * Registers itself for INS 0xAE when the class initializes, and takes CLA 80 with any P1, P2 00, 1
 * to 255 data bytes and an optional Le, only in the INITIATED state. processCommand stores the
 * CDOL1 values, seeds this transaction's CVR from the profile's IAD, assesses, applies the final
 * advice to the CVR and card data, and masks the CVR. It then computes the cryptogram over the
 * CDOL1 data, ATC and CVR with a key chosen from the CVM outcome. Every step that changes the CVR
 * must run before the cryptogram, since both its input and the returned IAD read the final CVR.
 */
package com.sylatix.mchipengine.apduprocessing.commands;

import com.sylatix.mchipengine.apduprocessing.ApduResponse;
import com.sylatix.mchipengine.apduprocessing.CommandApdu;
import com.sylatix.mchipengine.apduprocessing.CommandRegistry;
import com.sylatix.mchipengine.apduprocessing.responses.GenerateAcResponseApdu;
import com.sylatix.mchipengine.assessment.MchipAdviceAndReasons;
import com.sylatix.mchipengine.credentials.ContactlessCredentials;
import com.sylatix.mchipengine.dsrp.ContactlessLogImpl;
import com.sylatix.mchipengine.dsrp.PreviousTapContext;
import com.sylatix.mchipengine.emvtags.ModelRegistry;
import com.sylatix.mchipengine.emvtags.TransactionState;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.emvtags.model.ApplicationTransactionCounter;
import com.sylatix.mchipengine.emvtags.model.CardVerificationResults;
import com.sylatix.mchipengine.emvtags.tags.AmountAuthorized;
import com.sylatix.mchipengine.emvtags.tags.TransactionCurrencyCodeTag;
import com.sylatix.mchipengine.emvtags.tags.UnpredictableNumber;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.EngineFailureException;
import com.sylatix.mchipengine.errors.ErrorCodeException;
import com.sylatix.mchipengine.errors.GenericEngineException;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.profile.CardHandler;
import com.sylatix.mchipengine.qrc.TransactionEngine.EngineState;
import com.sylatix.mchipengine.transaction.ContactlessInfo;
import com.sylatix.mchipengine.transaction.TransactionInfoBase;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeysContext;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.CryptoContext;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.upgrade.card.ProfileConverter;

import java.util.Collections;
import java.util.List;

/**
 * Handles GENERATE AC (INS AE) after GET PROCESSING OPTIONS: the terminal's CDOL1 values go into
 * the tag data, the checks and the wallet decide, and the card answers an ARQC (proceed) or an AAC
 * with the CID, ATC, cryptogram, IAD (carrying this transaction's CVR) and POS CII. The wallet is
 * told the outcome, which ends the contactless transaction.
 */
public class GenerateAcCommandProcessor extends CommandProcessor {
    /** In the M/Chip IAD the CVR follows the key derivation index and the cryptogram version. */
    private static final int IAD_CVR_OFFSET = 2;
    /**
     * With the offset of 2, the profile's IAD must hold at least 8 bytes, and bytes 2 to 7 become
     * the starting CVR.
     */
    private static final int CVR_LENGTH = 6;

    static {
        CommandRegistry.register((byte) 0xAE, GenerateAcCommandProcessor.class);
    }

    public GenerateAcCommandProcessor() {
        setCla((byte) 0x80);
        // P1 is never read in processCommand, so any value passes and the answer depends on the
        // advice alone.
        setP1Any();
        setP2((byte) 0);
        setDataLength((byte) 1, (byte) 0xFF);
        setIns();
        setAllowedStates(Collections.singletonList(EngineState.INITIATED));
    }

    @Override
    protected final CommandApdu createApdu(byte[] commandBuffer) throws GenericEngineException {
        return new GenerateAcCommandApdu(commandBuffer);
    }

    @Override
    protected final ApduResponse processCommand() throws TransactionException {
        final ContactlessCredentials cred = (ContactlessCredentials) transaction.getCredentials();
        final CardHandler profile = cred.getTransactionRecord().getContactlessProfile();
        final ModelRegistry tags = cred.getEmvTagData();
        final TransactionState state = cred.getEmvTagSet();
        final TransactionInfoBase info = cred.getContextHandler();

        // READ RECORD handed over the CDOL1 of the record holding it
        final List<DolEntry> cdol = cred.getDolEntries();
        // A null list fails the command before any terminal value is stored.
        if (cdol == null) {
            throw new ErrorCodeException(ErrorCode.ERROR_MISSING_CDOL1_DATA);
        }
        final BinaryValue cdolData = ((GenerateAcCommandApdu) commandApdu).getCdolData();
        storeDolValues(cred, cdol, cdolData);
        // The raw CDOL1 bytes are also kept, and the same bytes open the cryptogram input below.
        cred.setResponseData(cdolData.getBytes());

        // this transaction's CVR starts from the one the profile's IAD carries
        final BinaryValue iad = profile.getIssuerApplicationData();
        if (iad == null || iad.length() < IAD_CVR_OFFSET + CVR_LENGTH) {
            throw new ErrorCodeException(ErrorCode.ERROR_ISSUER_APPLICATION_DATA_TOO_SHORT);
        }
        state.initContext(iad.copyOfRange(IAD_CVR_OFFSET, IAD_CVR_OFFSET + CVR_LENGTH));
        final CardVerificationResults cvr = state.getContext();
        // Any conditions of use other than INTERNATIONAL, null included, mark the transaction
        // domestic.
        cvr.indicateIsDomestic(info.getConditionsOfUse() != ConditionsOfUse.INTERNATIONAL);
        state.createCardData();

        final MchipAdviceAndReasons assessment = assess(cred);
        final Advice finalAdvice = cred.getAdviceManager().getFinalAssessment(assessment,
                info.buildTransactionInformation(), info.buildTerminalInformation());

        final int cvmOutcome = info.resolveCvmOutcome(finalAdvice, assessment, profile.getCvmModel(),
                profile.getUmdGeneration(), CredentialsScope.CONTACTLESS);
        // The CVM outcome is written into the CVR before applyAdvice, and the same value later
        // selects the cryptogram key.
        cvr.indicateCardState(cvmOutcome);
        state.applyAdvice(cvmOutcome, finalAdvice, assessment);
        final TransactionOutcome outcome;
        if (finalAdvice == Advice.PROCEED) {
            // Approval flags are set before the mask is applied below, so the mask can clear them.
            cvr.setFlagsForApproval();
            state.getCardData().indicateOnlineDecisionSoArqcReturned();
            outcome = TransactionOutcome.AUTHORIZE_ONLINE;
        } else {
            state.getCardData().indicateDeclineSoAacReturned();
            // TRY_AGAIN stores this tap's amount, currency and CD-CVM flag through a static setter
            // on ContactlessCredentials, not on this credentials object.
            if (finalAdvice == Advice.TRY_AGAIN) {
                // the second tap must carry the same amount and currency
                ContactlessCredentials.setPreviousTapContext(new PreviousTapContext(
                        tags.getModelOrDefault(AmountAuthorized.class),
                        tags.getModelOrDefault(TransactionCurrencyCodeTag.class),
                        ((ContactlessInfo) info).isCdCvm()));
                outcome = TransactionOutcome.WALLET_ACTION_REQUIRED;
            } else {
                outcome = TransactionOutcome.DECLINE_BY_CARD;
            }
        }
        // The AND mask comes last among the CVR changes; a null mask leaves the CVR as built.
        final BinaryValue cvrMask = transactionApplicationCvrMask(cred, profile);
        if (cvrMask != null) {
            cvr.applyMaskAnd(cvrMask);
        }

        final ApplicationTransactionCounter atc;
        try {
            final CryptoContext cryptoContext = cred.getCrypto2D().setContext(KeysContext.VALID_CONTEXT,
                    CredentialsScope.CONTACTLESS);
            // A counter that does not parse as an ATC fails the same way as missing session keys.
            atc = new ApplicationTransactionCounter(cryptoContext.getAtc());
        } catch (EngineFailureException | EmvTagParseException e) {
            logger.e(e, "No session keys for this transaction");
            throw new ErrorCodeException(ErrorCode.PROCESSING_ERROR);
        }
        state.setProcessingTags(atc);

        // the cryptogram covers the terminal's CDOL1 values, the ATC and the CVR
        final KeyType keyType = TransactionInfoBase.keyTypeFor(cvmOutcome, profile.getUmdGeneration());
        // The CVR read here is the masked one, and the same bytes go into the IAD of the response.
        final byte[] input = BinaryValue.copyOf(cdolData).append(atc.getRawBytes()).append(cvr.getCvr()).getBytes();
        final byte[] cryptogram = cred.getCrypto2D().computeApplicationCryptogram(input, keyType);
        if (cryptogram == null) {
            throw new ErrorCodeException(ErrorCode.PROCESSING_ERROR);
        }

        final GenerateAcResponseApdu response = new GenerateAcResponseApdu();
        // ProfileConverter builds the returned IAD from the profile's IAD, the final CVR and the
        // cryptogram.
        response.setUnsignedData(state.getCardData(), atc, BinaryValue.of(cryptogram),
                ProfileConverter.convert(iad.getBytes(), cvr.getCvr().getBytes(), cryptogram),
                state.getAdviceState());

        // Unlike the checksum command, the id uses the UnpredictableNumber tag rather than the DS
        // ODS counter. Without a pair handler it is empty.
        final BinaryValue transactionId = cred.getPairHandler() == null ? BinaryValue.ofSize(0)
                : cred.getPairHandler().generateTransactionId(cred.getCrypto2D(),
                        tags.getModelOrDefault(UnpredictableNumber.class).getRawValue(), atc.getRawBytes(),
                        tags.getModelOrDefault(AmountAuthorized.class).getRawValue());
        // The wallet is told the outcome before the response is returned.
        cred.getInterfaceHandler().onTransactionProcessingFinished(new ContactlessLogImpl(outcome,
                info.buildTerminalInformation(), info.buildTransactionInformation(), transactionId));
        return response;
    }

    /** The CVR mask of the application SELECT chose (the alternate AID turns CD-CVM on). */
    private static BinaryValue transactionApplicationCvrMask(ContactlessCredentials cred, CardHandler profile) {
        // CD-CVM picks the alternate profile's mask, otherwise the primary's. The cast requires
        // the context handler to be a ContactlessInfo.
        return ((ContactlessInfo) cred.getContextHandler()).isCdCvm()
                ? profile.getAlternateProfile().getCvrMaskBytes() : profile.getPrimaryProfile().getCvrMaskBytes();
    }
}
