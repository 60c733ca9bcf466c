/*
 * Pass-through APDU listener: each callback hands back bytes it was given without alteration, and
 * the transaction-start callback does nothing.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.interfaces.ApduListener;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.log.LogUtils;

public class MPSdkApduListener implements ApduListener {

    private LogUtils mLogUtils;

    public MPSdkApduListener() {

        mLogUtils = LogUtils.getInstance("SDK | " + MPSdkApduListener.class.getName());
    }

    @Override
    public byte[] onSelectApdu(final byte[] commandApduBytes, final byte[] responseApduBytes) {

        String commandApdu = Utils.fromByteArrayToHexString(commandApduBytes);
        String responseApdu = Utils.fromByteArrayToHexString(responseApduBytes);

        // Returns the command bytes, not the response bytes, so the caller receives its own
        // command back.
        return commandApduBytes;
    }

    @Override
    public void onTransactionStarted() {

    }

    @Override
    public byte[] onReadRecord(final byte sfi, final byte recordNumber, final byte[] responseApduBytes) {

        String sfiApdu = Utils.fromByteArrayToHexString(new byte[]{sfi});
        String recNumberApdu = Utils.fromByteArrayToHexString(new byte[]{recordNumber});
        String responseApdu = Utils.fromByteArrayToHexString(responseApduBytes);

        // The response is returned unchanged; sfi and recordNumber do not affect the result.
        return responseApduBytes;
    }
}
