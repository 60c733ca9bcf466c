package com.velviria.icici.bank.imobile;

import android.os.Bundle;
import android.util.Log;

import com.evdelia.hceservice.common.EvdeliaHceService;
import com.velviria.icici.bank.imobile.utils.LogUtils2;

public class HostApduService extends android.nfc.cardemulation.HostApduService {

    @Override
    public void onDeactivated(int arg0) {
        String reason;
        reason = String.valueOf(arg0);
        // The reason code is passed unchanged to the shared HCE service instance.
        EvdeliaHceService.getInstance(getApplication()).onDeactivated(arg0);
    }

    /**
     * Performs the processCommandApdu operation to proceed with the given NFC request
     * @param commandApdu apdu array to perform with the request.
     * @param extras extra data passed with the command.
     * @return A byte array
     */
    @Override
    public byte[] processCommandApdu(byte[] commandApdu, Bundle extras) {
        EvdeliaHceService hceService = EvdeliaHceService.getInstance(getApplication());
        // If the HCE service throws, the error is logged and this empty response is returned.
        byte[] response = new byte[0];

        try {
            response = hceService.processCommandApdu(commandApdu, extras);
        } catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        return response;
    }
}
