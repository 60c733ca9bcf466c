package com.sylatix.mchipengine.apduprocessing.commands;

import com.sylatix.mchipengine.apduprocessing.CommandApdu;
import com.sylatix.mchipengine.errors.GenericEngineException;
import com.sylatix.mchipengine.utils.BinaryValue;

/** GENERATE AC: the command data is the CDOL1 values, in CDOL1 order. */
public final class GenerateAcCommandApdu extends CommandApdu {

    public GenerateAcCommandApdu(byte[] command) throws GenericEngineException {
        super(command);
    }

    public BinaryValue getCdolData() {
        return BinaryValue.of(getDataC());
    }

    @Override
    protected void parse() {
    }
}
