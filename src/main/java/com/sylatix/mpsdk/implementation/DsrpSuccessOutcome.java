/*
 * Reports a successful DSRP transaction and adapts the engine's DsrpOutputData to the SDK's
 * DsrpOutputData interface. Each getDsrpOutputData call returns a new view that reads the stored
 * engine data when its getters run. The view converts as it goes: the expiration date to hex, the
 * PAN and track 2 bytes to strings in the platform default charset, and the PAN sequence number to
 * an int.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpOutputData;
import com.sylatix.mpsdk.componentinterface.DsrpTransactionOutcome;
import com.sylatix.mpsdk.componentinterface.RemoteCryptogramType;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.bytes.ByteArrayUtils;

final class DsrpSuccessOutcome implements DsrpTransactionOutcome {

    final private DsrpOutputData data;
    private CardSessionImpl owner;
    private Result result;

    DsrpSuccessOutcome(final CardSessionImpl owner, Result result, final DsrpOutputData data) {
        this.owner = owner;
        this.result = result;
        this.data = data;
    }

    @Override
    public final com.sylatix.mpsdk.componentinterface.DsrpOutputData getDsrpOutputData() {
        final DsrpSuccessOutcome self = this;
        return new com.sylatix.mpsdk.componentinterface.DsrpOutputData() {
            @Override
            public final RemoteCryptogramType getCryptogramType() {
                // Only DE55 maps to DE55; every other engine cryptogram type is reported as UCAF.
                switch (self.data.getCryptogramDataType()) {
                    case DE55:
                        return RemoteCryptogramType.DE55;
                    default:
                        return RemoteCryptogramType.UCAF;
                }
            }

            @Override
            public final String getExpirationDate() {
                // Example: bytes 0x12 0x34 become "1234".
                return ByteArray.of(data.getExpirationDate()).toHexString();
            }

            @Override
            public final String getPan() {
                // new String uses the platform default charset to turn the PAN bytes into
                // characters.
                return new String(data.getPan());
            }

            @Override
            public final int getPanSequenceNumber() {
                // The byte array is read as a long and narrowed to int; a single byte 0x01 gives
                // 1.
                return (int) ByteArrayUtils.longFromByteArray(data.getPanSequenceNumber());
            }

            @Override
            public final byte[] getPar() {
                // The PAR, cryptogram and transaction ID arrays are returned as the engine output
                // supplies them, with no conversion.
                return data.getPar();
            }

            @Override
            public final String getTrack2Data() {
                return new String(data.getTrack2EquivalentData());
            }

            @Override
            public final byte[] getTransactionCryptogramData() {
                return data.getTransactionCryptogramData();
            }

            @Override
            public final byte[] getTransactionId() {
                return data.getTransactionId();
            }
        };
    }


    @Override
    public final Result getResult() {
        return this.result;
    }
}
