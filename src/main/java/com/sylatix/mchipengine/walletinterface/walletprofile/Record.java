package com.sylatix.mchipengine.walletinterface.walletprofile;

/** One record of the contactless profile, read by READ RECORD. */
public interface Record {
    byte getRecordNumber();

    byte getSfi();

    byte[] getRecordValue();
}
