package com.sylatix.mchipengine.apduprocessing.commands;

import com.sylatix.mchipengine.apduprocessing.CommandApdu;
import com.sylatix.mchipengine.errors.GenericEngineException;

/** READ RECORD: P1 is the record number, P2 the SFI and reference control. */
public final class ReadRecordCommandApdu extends CommandApdu {

    public ReadRecordCommandApdu(byte[] command) throws GenericEngineException {
        super(command);
    }

    public byte getRecordNumber() {
        return getP1();
    }

    public byte getSfiNumber() {
        return (byte) (getP2() >>> 3);
    }

    @Override
    protected void parse() {
    }
}
