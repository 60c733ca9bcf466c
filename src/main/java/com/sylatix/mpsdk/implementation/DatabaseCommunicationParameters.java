/*
 * Stores and retrieves remote-management communication parameters through McbpDataBase. These are
 * a mobile key set id, three encrypted mobile keys saved under the labels DEK_KEY, MAC_KEY and
 * TRANSPORT_KEY, and the remote management URL. setCommunicationParameters writes the keys and a
 * scheme-normalised URL. getEncryptedMobileKeys reads the keys back under the same labels, using
 * the key set id the database reports. hasCommunicationParameters uses that read to decide whether
 * a complete set exists.
 */
package com.sylatix.mpsdk.implementation;

import android.text.TextUtils;

import com.sylatix.mpsdk.componentinterface.crypto.CommunicationParametersProvider;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.security.GeneralSecurityException;
import java.util.regex.Pattern;

public class DatabaseCommunicationParameters implements CommunicationParametersProvider
{
    private LogUtils logger = LogUtils.getInstance("SDK | " + DatabaseCommunicationParameters.class.getName());

    private McbpDataBase dataBase;

    public DatabaseCommunicationParameters(McbpDataBase dataBase)
    {
        this.dataBase = dataBase;
    }

    @Override
    public RMKekEncryptedMobileKeys getEncryptedMobileKeys() throws GeneralSecurityException
    {
        RMKekEncryptedMobileKeys encryptedMobileKeys = null;

        // A null or empty key set id means nothing is provisioned, so the method returns null
        // without reading any key entries.
        String keySetId = dataBase.getMobileKeySetId();

        if (!TextUtils.isEmpty(keySetId))
        {
            final RMKekEncryptedData encryptedDek;
            final RMKekEncryptedData encryptedMacKey;
            final RMKekEncryptedData encryptedTransportKey;
            final String mobileKeySetId;

            // These labels must match those used in setCommunicationParameters, or stored keys
            // will not be found.
            encryptedDek = dataBase.getEncryptedMobileKey(keySetId, "DEK_KEY");
            Utils.fromByteArrayToHexString(encryptedDek.getEncryptedData());

            encryptedMacKey = dataBase.getEncryptedMobileKey(keySetId, "MAC_KEY");
            Utils.fromByteArrayToHexString(encryptedMacKey.getEncryptedData());

            encryptedTransportKey = dataBase.getEncryptedMobileKey(keySetId, "TRANSPORT_KEY");
            Utils.fromByteArrayToHexString(encryptedTransportKey.getEncryptedData());

            mobileKeySetId = keySetId;

            // The anonymous holder captures the references fetched above and does not query the
            // database again.
            encryptedMobileKeys = new RMKekEncryptedMobileKeys()
            {

                @Override
                public RMKekEncryptedData getEncryptedDek()
                {
                    return encryptedDek;
                }

                @Override
                public RMKekEncryptedData getEncryptedMacKey()
                {
                    return encryptedMacKey;
                }

                @Override
                public RMKekEncryptedData getEncryptedTransportKey()
                {
                    return encryptedTransportKey;
                }

                @Override
                public String getKeySetId()
                {
                    return mobileKeySetId;
                }
            };
        }

        return encryptedMobileKeys;
    }

    @Override
    public String getRemoteManagementServiceUrl()
    {
        return dataBase.getRemoteManagementUrl();
    }

    @Override
    public boolean hasCommunicationParameters()
    {

        try
        {
            // Any GeneralSecurityException from this read is caught below and reported as false
            // rather than propagated.
            RMKekEncryptedMobileKeys rmKekEncryptedMobileKeys = getEncryptedMobileKeys();

            if (rmKekEncryptedMobileKeys == null)
            {
                return false;
            }

            boolean result = true;
            // A set counts as complete only with a non-empty key set id and all three encrypted
            // keys present.
            if (TextUtils.isEmpty(rmKekEncryptedMobileKeys.getKeySetId())
                    || rmKekEncryptedMobileKeys.getEncryptedMacKey() == null
                    || rmKekEncryptedMobileKeys.getEncryptedTransportKey() == null
                    || rmKekEncryptedMobileKeys.getEncryptedDek() == null)
            {
                result = false;
            }

            return result;
        }
        catch (GeneralSecurityException gse)
        {
            // no problem here, we just return false
            return false;
        }
    }

    @Override
    public void setCommunicationParameters(RMKekEncryptedMobileKeys encryptedMobileKeys, String rmsUrl) throws GeneralSecurityException
    {

        // A null argument or a null encrypted key fails here with a NullPointerException, before
        // any key is saved.
        encryptedMobileKeys.getKeySetId();
        Utils.fromByteArrayToHexString(encryptedMobileKeys.getEncryptedDek().getEncryptedData());
        Utils.fromByteArrayToHexString(encryptedMobileKeys.getEncryptedMacKey().getEncryptedData());
        Utils.fromByteArrayToHexString(encryptedMobileKeys.getEncryptedTransportKey().getEncryptedData());

        // Each key is stored under the key set id carried by the argument, using the same labels
        // getEncryptedMobileKeys reads.
        dataBase.saveEncryptedMobileKey(encryptedMobileKeys.getKeySetId(), "DEK_KEY",
                encryptedMobileKeys.getEncryptedDek());

        dataBase.saveEncryptedMobileKey(encryptedMobileKeys.getKeySetId(), "MAC_KEY",
                encryptedMobileKeys.getEncryptedMacKey());

        dataBase.saveEncryptedMobileKey(encryptedMobileKeys.getKeySetId(), "TRANSPORT_KEY",
                encryptedMobileKeys.getEncryptedTransportKey());

        // Prefix the URL with https:// when it carries no http(s) scheme
        String regEx = "(\\W*((?i)https?(?-i))\\W*:\\/\\/?).*$";

        if (!Pattern.matches(regEx, rmsUrl)){
            rmsUrl = "https://" + rmsUrl;
        }

        // The URL is saved last, after the three keys.
        dataBase.saveRemoteManagementUrl(rmsUrl);
    }
}
