package com.sylatix.mchipengine.apduprocessing.commands;

import com.sylatix.mchipengine.apduprocessing.CommandApdu;
import com.sylatix.mchipengine.errors.GenericEngineException;
import com.sylatix.mchipengine.utils.BinaryValue;

/** COMPUTE CRYPTOGRAPHIC CHECKSUM: the command data is the UDOL values, in UDOL order. */
public final class ComputeCryptographicChecksumCommandApdu extends CommandApdu {

    public ComputeCryptographicChecksumCommandApdu(byte[] command) throws GenericEngineException {
        super(command);
    }

    public BinaryValue getUdolData() {
        return BinaryValue.of(getDataC());
    }

    @Override
    protected void parse() {
    }
}
