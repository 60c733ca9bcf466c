/*
 * Wraps a CardRecordsJson as Records, hex-decoding sfi and recordValue on each call.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.sylatix.mpsdk.componentinterface.Records;
import com.sylatix.mpsdk.utils.Utils;

class RecordsAdapter implements Records {

    private CardRecordsJson obj;

    RecordsAdapter(CardRecordsJson obj) {
        this.obj = obj;
    }

    @Override
    public byte getRecordNumber() {
        // The stored number is cast to a byte; numbers written by DigitizedCardJson come from the
        // byte that getRecordNumber returns, so they come back unchanged.
        return (byte) obj.recordNumber;
    }

    @Override
    public byte[] getRecordValue() {
        return Utils.fromHexStringToByteArray(obj.recordValue);
    }

    @Override
    public byte[] getSfi() {
        return Utils.fromHexStringToByteArray(obj.sfi);
    }

}
