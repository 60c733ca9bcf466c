/*
 * Holds the checks every command handler shares. A subclass constructor sets the expected CLA, P1,
 * P2, data length and engine states, initialize keeps the context and parses the bytes, and
 * getResponse rejects any mismatch with an error code before calling processCommand. initialize
 * must run before getResponse. The checks run CLA, then P1/P2, then length, then state, so the
 * first failing one names the error. storeDolValues and assess are shared steps that processors
 * use while building an answer.
 */
package com.sylatix.mchipengine.apduprocessing.commands;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.apduprocessing.ApduResponse;
import com.sylatix.mchipengine.apduprocessing.CommandApdu;
import com.sylatix.mchipengine.apduprocessing.CommandHandler;
import com.sylatix.mchipengine.assessment.MchipAdviceAndReasons;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.GenericEngineException;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.qrc.TransactionEngine.EngineState;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the C-APDU processors: each subclass states in its constructor which CLA, P1, P2, data
 * length and engine states it accepts; getResponse checks the command against them before
 * processCommand builds the answer.
 */
public abstract class CommandProcessor implements CommandHandler {
    /**
     * Fetched once when the processor is created, not per command.
     */
    protected final MChipLogger logger = ApduContext.getLogger();
    protected CommandApdu commandApdu;
    protected ApduContext transaction;

    /**
     * An unset constraint means no check: a null cla or p2Values accepts any value, and minLc -1
     * skips the Lc check.
     */
    private Byte cla;
    private Byte p1;
    private boolean anyP1;
    private List<Byte> p2Values;
    private boolean noCommandData;
    private int minLc = -1;
    private int maxLc = -1;
    private boolean leAllowed;
    private List<EngineState> allowedStates;

    protected abstract CommandApdu createApdu(byte[] commandBuffer) throws GenericEngineException;

    protected abstract ApduResponse processCommand() throws TransactionException;

    protected final void setCla(byte value) {
        cla = value;
    }

    /**
     * Setting a P1 undoes an earlier setP1Any.
     */
    protected final void setP1(byte value) {
        p1 = value;
        anyP1 = false;
    }

    protected final void setP1Any() {
        anyP1 = true;
    }

    protected final void setP2(byte value) {
        p2Values = Collections.singletonList(value);
    }

    protected final void setP2Values(List<Byte> values) {
        p2Values = values;
    }

    protected final void setNoCommandData() {
        noCommandData = true;
    }

    protected final void setDataLength(byte min, byte max) {
        // Masking reads the bytes as unsigned, so (byte) 0xFF gives 255 instead of -1.
        minLc = min & 0xFF;
        maxLc = max & 0xFF;
    }

    /** The command may end with an Le byte after its data. */
    protected final void setIns() {
        leAllowed = true;
    }

    /** null accepts the command in any engine state. */
    protected final void setAllowedStates(List<EngineState> states) {
        allowedStates = states;
    }

    @Override
    public final void initialize(byte[] cApduBytes, ApduContext context) throws GenericEngineException {
        transaction = context;
        commandApdu = createApdu(cApduBytes);
    }

    @Override
    public final ApduResponse getResponse() throws TransactionException {
        if (cla != null && commandApdu.getCla() != cla) {
            throw new GenericEngineException(ErrorCode.CLASS_NOT_SUPPORTED);
        }
        if ((!anyP1 && p1 != null && commandApdu.getP1() != p1)
                || (p2Values != null && !p2Values.contains(commandApdu.getP2()))) {
            throw new GenericEngineException(ErrorCode.WRONG_P1P2_PARAMETERS);
        }
        int length = commandApdu.getLength();
        if (noCommandData) {
            // case 1 or case 2: the header, then at most an Le byte
            if (length > 5) {
                throw new GenericEngineException(ErrorCode.WRONG_COMMAND_LENGTH);
            }
        } else if (minLc >= 0) {
            // With fewer than 5 bytes there is no Lc byte to read, so this is checked before
            // getLc.
            if (length < 5) {
                throw new GenericEngineException(ErrorCode.WRONG_COMMAND_LENGTH);
            }
            int lc = commandApdu.getLc() & 0xFF;
            if (lc < minLc || lc > maxLc) {
                throw new GenericEngineException(ErrorCode.INVALID_LC_BYTE);
            }
            // Example: Lc 0x21 (33) needs exactly 38 bytes, or 39 when an Le byte is allowed.
            if (length != 5 + lc && !(leAllowed && length == 6 + lc)) {
                throw new GenericEngineException(ErrorCode.WRONG_COMMAND_LENGTH);
            }
        }
        // The state is checked only after the format, so a malformed command reports its format
        // error even in the wrong state.
        if (allowedStates != null && !allowedStates.contains(transaction.getEngine().getState())) {
            throw new GenericEngineException(ErrorCode.CONDITIONS_OF_USE_NOT_SATISFIED);
        }
        ApduResponse response = processCommand();
        // Every response is given the transaction's tag set before it is returned.
        response.process(transaction.getCredentials().getEmvTagSet());
        return response;
    }

    /** Puts the terminal's values for a DOL (PDOL, CDOL1, UDOL) into the transaction's tag data. */
    protected final void storeDolValues(CredentialsBase credentials, List<DolEntry> dol, BinaryValue values)
            throws GenericEngineException {
        int offset = 0;
        for (final DolEntry entry : dol) {
            final int length = entry.getLength() & 0xFF;
            // Values are sliced in DOL order: entries of 6 and 2 bytes take bytes 0-5 and 6-7.
            // Bytes beyond the DOL are ignored, and a short buffer fails after the earlier entries
            // are already stored.
            if (offset + length > values.length()) {
                throw new GenericEngineException(ErrorCode.MISSING_TERMINAL_DATA_ELEMENT);
            }
            try {
                credentials.getEmvTagData().setValue(new TlvObject(BinaryValue.of(entry.getTag()),
                        values.copyOfRange(offset, offset + length)));
            } catch (EmvTagParseException e) {
                logger.e(e, "Bad DOL value");
                throw new GenericEngineException(ErrorCode.MISSING_TERMINAL_DATA_ELEMENT);
            }
            offset += length;
        }
    }

    /** The checks' advice: proceed without reasons, try again when only consent is missing, else decline. */
    protected final MchipAdviceAndReasons assess(CredentialsBase credentials) throws TransactionException {
        final List<Reason> reasons = new ArrayList<>(credentials.getAssessment().reasonsForCardType(credentials));
        reasons.addAll(credentials.getAssessment().reasonsForGeneral(credentials));
        final Advice advice;
        if (reasons.isEmpty()) {
            advice = Advice.PROCEED;
        } else if (reasons.size() == 1 && reasons.contains(Reason.MISSING_CONSENT)) {
            advice = Advice.TRY_AGAIN;
        } else {
            advice = Advice.DECLINE;
        }
        final MchipAdviceAndReasons assessment = new MchipAdviceAndReasons(advice, reasons);
        logger.d("Assessment result: %s", assessment);
        return assessment;
    }
}
