/*
 * Wraps the track 2 CardTrackConstructionDataJson as TrackConstructionData, hex-decoding each of
 * its four string fields on every call. No getter null-checks its field, unlike the optional
 * fields in ContactlessPaymentDataAdapter. The code is the same as Track1ConstructionDataAdapter,
 * and only the instance it is given differs.
 */
package com.sylatix.mpsdk.card.profile.sdk;

import com.sylatix.mpsdk.componentinterface.TrackConstructionData;
import com.sylatix.mpsdk.utils.Utils;

class Track2ConstructionDataAdapter implements TrackConstructionData {

    private CardTrackConstructionDataJson obj;

    Track2ConstructionDataAdapter(CardTrackConstructionDataJson obj) {
        this.obj = obj;
    }

    @Override
    public byte[] getNAtc() {
        return Utils.fromHexStringToByteArray(obj.nAtc);
    }

    @Override
    public byte[] getPCvc3() {
        return Utils.fromHexStringToByteArray(obj.pCvc3);
    }

    @Override
    public byte[] getPUnAtc() {
        return Utils.fromHexStringToByteArray(obj.pUnAtc);
    }

    @Override
    public byte[] getTrackData() {
        return Utils.fromHexStringToByteArray(obj.trackData);
    }

}
