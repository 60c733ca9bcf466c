/*
 * Registers itself for INS 0x2A when the class initializes, and accepts the command only as CLA
 * 80, P1 8E, P2 80 with 1 to 255 data bytes and an optional Le, in the INITIATED state.
 * processCommand stores the UDOL values from the terminal, runs the shared assessment, lets the
 * wallet's advice manager give the final advice, and derives the CVM outcome that later picks the
 * key type. It builds the response and notifies the wallet's interface handler before returning
 * it.
 */
package com.sylatix.mchipengine.apduprocessing.commands;

import com.sylatix.mchipengine.apduprocessing.ApduResponse;
import com.sylatix.mchipengine.apduprocessing.CommandApdu;
import com.sylatix.mchipengine.apduprocessing.CommandRegistry;
import com.sylatix.mchipengine.apduprocessing.responses.ComputeCryptographicChecksumResponseApdu;
import com.sylatix.mchipengine.assessment.MchipAdviceAndReasons;
import com.sylatix.mchipengine.credentials.ContactlessCredentials;
import com.sylatix.mchipengine.dsrp.ContactlessLogImpl;
import com.sylatix.mchipengine.emvtags.TransactionState;
import com.sylatix.mchipengine.emvtags.tags.AmountAuthorized;
import com.sylatix.mchipengine.emvtags.tags.DsOdsCounter;
import com.sylatix.mchipengine.errors.EngineFailureException;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.ErrorCodeException;
import com.sylatix.mchipengine.errors.GenericEngineException;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.profile.CardHandler;
import com.sylatix.mchipengine.qrc.TransactionEngine.EngineState;
import com.sylatix.mchipengine.transaction.TransactionInfoBase;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeysContext;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;

import java.util.Collections;

/**
 * Handles COMPUTE CRYPTOGRAPHIC CHECKSUM (INS 2A), the mag-stripe answer after GET PROCESSING
 * OPTIONS: the terminal's UDOL values go into the tag data, the checks and the wallet decide, and
 * on proceed the card returns the track-2 CVC3 over IVCVC3, unpredictable number and ATC; otherwise
 * only the ATC and POS CII. The wallet is told the outcome, which ends the transaction.
 */
public class ComputeCryptographicChecksumCommandProcessor extends CommandProcessor {
    /**
     * Only the first two bytes of the computed CVC3 go into the response.
     */
    private static final int CVC3_LENGTH = 2;

    static {
        // Registration happens when the class is initialized, not when an instance is made.
        CommandRegistry.register((byte) 0x2A, ComputeCryptographicChecksumCommandProcessor.class);
    }

    public ComputeCryptographicChecksumCommandProcessor() {
        setCla((byte) 0x80);
        setP1((byte) 0x8E);
        setP2((byte) 0x80);
        setDataLength((byte) 1, (byte) 0xFF);
        setIns();
        setAllowedStates(Collections.singletonList(EngineState.INITIATED));
    }

    @Override
    protected final CommandApdu createApdu(byte[] commandBuffer) throws GenericEngineException {
        return new ComputeCryptographicChecksumCommandApdu(commandBuffer);
    }

    @Override
    protected final ApduResponse processCommand() throws TransactionException {
        final ContactlessCredentials cred = (ContactlessCredentials) transaction.getCredentials();
        final CardHandler profile = cred.getTransactionRecord().getContactlessProfile();
        final TransactionState state = cred.getEmvTagSet();
        final TransactionInfoBase info = cred.getContextHandler();
        // Both profile values are checked before any terminal data is stored, so a missing one
        // leaves the tag data untouched.
        if (profile.getUdolEntries() == null) {
            throw new ErrorCodeException(ErrorCode.ERROR_MISSING_UDOL_DATA);
        }
        if (profile.getPinIvCvc3Track2() == null) {
            throw new ErrorCodeException(ErrorCode.ERROR_MISSING_PIN_IV_CVC3_TRACK2);
        }
        final BinaryValue udolData = ((ComputeCryptographicChecksumCommandApdu) commandApdu).getUdolData();
        storeDolValues(cred, profile.getUdolEntries(), udolData);
        // The raw UDOL bytes are kept on the credentials as well as split into tags.
        cred.setResponseData(udolData.getBytes());
        // from here on the transaction is judged by mag-stripe rules
        cred.markFinished();

        final MchipAdviceAndReasons assessment = assess(cred);
        final Advice finalAdvice = cred.getAdviceManager().getFinalAssessment(assessment,
                info.buildTransactionInformation(), info.buildTerminalInformation());
        final int cvmOutcome = info.resolveCvmOutcome(finalAdvice, assessment, profile.getCvmModel(),
                profile.getUmdGeneration(), CredentialsScope.CONTACTLESS);
        // applyAdvice runs before the response is built, and the response later reads
        // state.getAdviceState().
        state.applyAdvice(cvmOutcome, finalAdvice, assessment);

        final byte[] atc;
        try {
            // The ATC comes from the contactless session keys. Without them the command fails with
            // PROCESSING_ERROR instead of answering.
            atc = cred.getCrypto2D().setContext(KeysContext.VALID_CONTEXT, CredentialsScope.CONTACTLESS).getAtc();
        } catch (EngineFailureException e) {
            logger.e(e, "No session keys for this transaction");
            throw new ErrorCodeException(ErrorCode.PROCESSING_ERROR);
        }
        final BinaryValue unpredictableNumber = cred.getEmvTagData().getModelOrDefault(DsOdsCounter.class).getRawValue(); // 9F6A, the mag-stripe UN

        final ComputeCryptographicChecksumResponseApdu response = new ComputeCryptographicChecksumResponseApdu();
        final TransactionOutcome outcome;
        if (finalAdvice == Advice.PROCEED) {
            // The CVC3 input concatenates the IV, the unpredictable number and the ATC in that
            // order. The key type follows the CVM outcome and the profile's UMD generation.
            final byte[] input = BinaryValue.copyOf(profile.getPinIvCvc3Track2()).append(unpredictableNumber)
                    .append(atc).getBytes();
            final byte[] cvc3 = cred.getCrypto2D().computeCvc3(input,
                    TransactionInfoBase.keyTypeFor(cvmOutcome, profile.getUmdGeneration()));
            // A missing or one-byte result cannot fill the two CVC3 bytes, so the command fails
            // rather than sending a short value.
            if (cvc3 == null || cvc3.length < CVC3_LENGTH) {
                throw new ErrorCodeException(ErrorCode.PROCESSING_ERROR);
            }
            response.setCvc3Data(BinaryValue.of(cvc3).copyOfRange(0, CVC3_LENGTH), null, BinaryValue.of(atc),
                    state.getAdviceState());
            outcome = TransactionOutcome.AUTHORIZE_ONLINE;
        } else {
            response.setAtcAndPoscii(BinaryValue.of(atc), state.getAdviceState());
            // TRY_AGAIN asks the wallet to act; any other advice that is not proceed is a card
            // decline.
            outcome = finalAdvice == Advice.TRY_AGAIN ? TransactionOutcome.WALLET_ACTION_REQUIRED
                    : TransactionOutcome.DECLINE_BY_CARD;
        }

        // Without a pair handler the transaction id is empty. Otherwise it is built from the
        // crypto, the unpredictable number, the ATC and the authorized amount.
        final BinaryValue transactionId = cred.getPairHandler() == null ? BinaryValue.ofSize(0)
                : cred.getPairHandler().generateTransactionId(cred.getCrypto2D(), unpredictableNumber,
                        BinaryValue.of(atc), cred.getEmvTagData().getModelOrDefault(AmountAuthorized.class).getRawValue());
        // The wallet hears the outcome before the response is returned, so a decline is reported
        // even though the terminal still gets the ATC answer.
        cred.getInterfaceHandler().onTransactionProcessingFinished(new ContactlessLogImpl(outcome,
                info.buildTerminalInformation(), info.buildTransactionInformation(), transactionId));
        return response;
    }
}
