package com.sylatix.mchipengine.apduprocessing.commands;

import com.sylatix.mchipengine.apduprocessing.CommandApdu;
import com.sylatix.mchipengine.errors.GenericEngineException;
import com.sylatix.mchipengine.utils.BinaryValue;

/** SELECT by name: the command data is the file name (AID or PPSE name). */
public final class SelectCommandApdu extends CommandApdu {

    public SelectCommandApdu(byte[] command) throws GenericEngineException {
        super(command);
    }

    public BinaryValue getFileName() {
        if (getLength() <= 5) {
            return BinaryValue.ofSize(0);
        }
        return BinaryValue.of(getDataC());
    }

    @Override
    protected void parse() {
    }
}
