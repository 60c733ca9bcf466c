package com.sylatix.mpsdk.componentinterface;

/**
 * The records of a card profile.
 */
public interface Records {
    byte getRecordNumber();

    byte[] getRecordValue();

    byte[] getSfi();
}
