package com.sylatix.mchipengine.apduprocessing.commands;

import com.sylatix.mchipengine.apduprocessing.CommandApdu;
import com.sylatix.mchipengine.errors.GenericEngineException;
import com.sylatix.mchipengine.utils.BinaryValue;

/** GET PROCESSING OPTIONS: the command data is template 83 holding the PDOL values. */
public final class GetProcessingOptionsCommandApdu extends CommandApdu {
    private static final byte PDOL_DATA_TAG = (byte) 0x83;

    public GetProcessingOptionsCommandApdu(byte[] command) throws GenericEngineException {
        super(command);
    }

    /** The PDOL values, or null when the data is not a well-formed template 83. */
    public BinaryValue getPdolData() {
        final byte[] data = getDataC();
        if (data.length < 2 || data[0] != PDOL_DATA_TAG || (data[1] & 0xFF) != data.length - 2) {
            return null;
        }
        return BinaryValue.of(data).copyOfRange(2, data.length);
    }

    @Override
    protected void parse() {
    }
}
