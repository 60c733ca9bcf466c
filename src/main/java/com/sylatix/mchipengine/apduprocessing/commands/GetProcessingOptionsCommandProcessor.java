package com.sylatix.mchipengine.apduprocessing.commands;

import com.sylatix.mchipengine.apduprocessing.ApduResponse;
import com.sylatix.mchipengine.apduprocessing.CommandApdu;
import com.sylatix.mchipengine.apduprocessing.CommandRegistry;
import com.sylatix.mchipengine.apduprocessing.responses.GetProcessingOptionsResponseApdu;
import com.sylatix.mchipengine.credentials.ContactlessCredentials;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.ErrorCodeException;
import com.sylatix.mchipengine.errors.GenericEngineException;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.profile.CardHandler;
import com.sylatix.mchipengine.profile.CardProfile;
import com.sylatix.mchipengine.qrc.TransactionEngine.EngineState;
import com.sylatix.mchipengine.transaction.ContactlessInfo;
import com.sylatix.mchipengine.utils.BinaryValue;

import java.util.Collections;
import java.util.LinkedHashMap;

/**
 * Handles GET PROCESSING OPTIONS (INS A8) after an application was selected: the terminal's PDOL
 * values go into the transaction's tag data, and the selected application's AIP and AFL come
 * back.
 */
public class GetProcessingOptionsCommandProcessor extends CommandProcessor {
    private static final BinaryValue AIP_TAG = BinaryValue.of((byte) 0x82);
    private static final BinaryValue AFL_TAG = BinaryValue.of((byte) 0x94);

    static {
        CommandRegistry.register((byte) 0xA8, GetProcessingOptionsCommandProcessor.class);
    }

    public GetProcessingOptionsCommandProcessor() {
        setCla((byte) 0x80);
        setP1((byte) 0);
        setP2((byte) 0);
        setDataLength((byte) 2, (byte) 0xFF);
        setIns();
        setAllowedStates(Collections.singletonList(EngineState.SELECTED));
    }

    @Override
    protected final CommandApdu createApdu(byte[] commandBuffer) throws GenericEngineException {
        return new GetProcessingOptionsCommandApdu(commandBuffer);
    }

    @Override
    protected final ApduResponse processCommand() throws TransactionException {
        final ContactlessCredentials cred = (ContactlessCredentials) transaction.getCredentials();
        final CardHandler cardHandler = cred.getTransactionRecord().getContactlessProfile();
        // SELECT turned CD-CVM on only for the alternate AID
        final CardProfile application = ((ContactlessInfo) cred.getContextHandler()).isCdCvm()
                ? cardHandler.getAlternateProfile() : cardHandler.getPrimaryProfile();

        final BinaryValue pdolData = ((GetProcessingOptionsCommandApdu) commandApdu).getPdolData();
        if (pdolData == null) {
            throw new GenericEngineException(ErrorCode.WRONG_COMMAND_LENGTH);
        }
        storeDolValues(cred, application.getDataObjectList().getPdolEntries(), pdolData);
        cred.setTapData(pdolData);

        final BinaryValue gpo = application.getOptionalDataOne();
        final BinaryValue aip;
        final BinaryValue afl;
        try {
            if (gpo.getByte(0) == (byte) 0x77) {
                // format 2: template 77 holding AIP (82) and AFL (94)
                final LinkedHashMap<BinaryValue, TlvObject> items =
                        TlvObject.parseMultipleTlvsFromBytes(TlvObject.parseBytes(gpo).getValue(), 0);
                aip = items.get(AIP_TAG).getValue();
                afl = items.get(AFL_TAG).getValue();
            } else if (gpo.getByte(0) == (byte) 0x80) {
                // format 1: template 80 holding AIP then AFL
                final BinaryValue value = TlvObject.parseBytes(gpo).getValue();
                aip = value.copyOfRange(0, 2);
                afl = value.copyOfRange(2, value.length());
            } else {
                aip = gpo.copyOfRange(0, 2);
                afl = gpo.copyOfRange(2, gpo.length());
            }
        } catch (RuntimeException | com.sylatix.mchipengine.emvtags.exceptions.EmvException e) {
            throw new ErrorCodeException(ErrorCode.ERROR_PROFILE_HAS_INVALID_GPO_DATA);
        }

        final GetProcessingOptionsResponseApdu response = new GetProcessingOptionsResponseApdu();
        response.setAipAndAfl(aip, afl);
        transaction.getEngine().setState(EngineState.INITIATED);
        return response;
    }
}
