package com.sylatix.mchipengine.apduprocessing;

import com.sylatix.mchipengine.errors.GenericEngineException;
import com.sylatix.mchipengine.errors.TransactionException;

/**
 * Command handler specific to the instruction it handles. Command handler is
 * responsible for processing the request and generating a response.
 */
public interface CommandHandler {

    /**
     * Construct the response to the command.
     * @return {@code ApduResponse}
     * @throws TransactionException if a failure occurred
     */
    ApduResponse getResponse() throws TransactionException;

    /**
     * Initialization method of the command handler, which unpacks the C-APDU.
     *
     * @param cApduBytes C-APDU
     * @param context reference to ApduContext
     * @throws GenericEngineException C-APDU parsing exception
     */
    void initialize(byte[] cApduBytes, ApduContext context) throws GenericEngineException;
}
