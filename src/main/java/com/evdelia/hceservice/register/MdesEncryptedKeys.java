/*
 * Adapts the MDES section of the registration response to the Mastercard encrypted-key interface
 * that the management helper reads. Each key getter decodes the matching hex string from the
 * mobile keys into bytes on every call and wraps it in RgkEncryptedData.
 */
package com.evdelia.hceservice.register;

import com.evdelia.hceservice.pojo.registerdevice.Mdes;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedMobileKeys;
import com.sylatix.mpsdk.utils.Utils;

final class MdesEncryptedKeys implements RgkEncryptedMobileKeys {
    private Mdes mdes;

    MdesEncryptedKeys(Mdes mdes) {
        this.mdes = mdes;
    }

    @Override
    public final RgkEncryptedData getEncryptedDek() {
        // Nothing is cached, so the mobile keys are read and decoded each time the helper asks for
        // a key.
        RgkEncryptedData rgkEncryptedData = new RgkEncryptedData(Utils.fromHexStringToByteArray(this.mdes.getMobileKeys().getDek()));
        return rgkEncryptedData;
    }

    @Override
    public final RgkEncryptedData getEncryptedMacKey() {
        RgkEncryptedData rgkEncryptedData = new RgkEncryptedData(Utils.fromHexStringToByteArray(this.mdes.getMobileKeys().getMacKey()));
        return rgkEncryptedData;
    }

    @Override
    public final RgkEncryptedData getEncryptedTransportKey() {
        RgkEncryptedData rgkEncryptedData = new RgkEncryptedData(Utils.fromHexStringToByteArray(this.mdes.getMobileKeys().getTransportKey()));
        return rgkEncryptedData;
    }

    @Override
    public final String getKeySetId() {
        // The key set identifier is passed through as a string, with no hex conversion.
        String keySetId = this.mdes.getKeySetId();
        return keySetId;
    }
}
