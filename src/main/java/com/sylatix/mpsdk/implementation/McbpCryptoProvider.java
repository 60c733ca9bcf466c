/*
 * Supplies the payment engine's cryptographic callbacks by combining session credentials from a
 * TransactionCredentialManager with operations in TransactionCrypto. setContext must run first: it
 * clears any cached cryptograms, loads real or dummy credentials and returns a context exposing
 * their ATC and protected IDN. computeApplicationCryptogram and computeCvc3 build the MD and UMD
 * cryptograms together from the two session keys once per context. They cache the pair and hand
 * out the one matching the key type, or 8 random bytes. computeSignedDynamicData hashes the
 * supplied data, assembles a padded block sized from the ICC key length and has TransactionCrypto
 * sign it.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.errors.EngineException;
import com.sylatix.mchipengine.errors.EngineFailureException;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeysContext;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.CryptoContext;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.interfaces.TransactionCredentialManager;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.bytes.ByteArrayUtils;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

public class McbpCryptoProvider implements McbpCrypto2D
{

    private LogUtils logger = LogUtils.getInstance("SDK | " + McbpCryptoProvider.class.getName());

    /**
     * Source of session credentials for setContext: VALID_CONTEXT uses getCredentials, and any
     * other context uses getDummyCredentials.
     */
    private TransactionCredentialManager credentialManager;
    private TransactionCrypto transactionCrypto;
    /**
     * MD and UMD cryptograms for the current context, built lazily by the first
     * computeApplicationCryptogram or computeCvc3 call and cleared by setContext. The two methods
     * share this cache, so the first one called in a context decides which builder filled it.
     */
    private TransactionCrypto.TransactionCryptograms cryptograms;
    /**
     * Encrypted ICC key passed to initIccKey in computeSignedDynamicData to obtain the key length.
     */
    private LocalDekEncryptedData localDekData;

    /**
     * Credentials chosen by the last setContext; the compute methods and the returned
     * CryptoContext read this field, so setContext has to have run before them.
     */
    private SessionCredentials credentials;

    public McbpCryptoProvider(TransactionCrypto transactionCrypto,
                              TransactionCredentialManager credentialManager,
                              LocalDekEncryptedData localDekData)
    {

        this.transactionCrypto = transactionCrypto;
        this.credentialManager = credentialManager;
        this.localDekData = localDekData;
    }

    /**
     * Signs the block assembled by computeSignedDynamicData. The block goes in the applicationPan
     * argument of buildSignedDynamicApplicationData, together with fixed algorithm identifier,
     * certificate format and hash indicator bytes, and iccTpckEnc is wrapped as the signing key.
     */
    private ByteArray buildSignedDynamicData(ByteArray iccDynamicData, ByteArray iccTpckEnc)
    {
        iccDynamicData.toHexString();
        iccTpckEnc.toHexString();

        ByteArray signedDynamicData = null;

        try
        {
            byte[] algorithmIdentifier = new byte[]{(byte) 0x6A};
            byte[] certificateFormat = new byte[]{(byte) 0xBC};
            byte[] hashIndicator;
            byte[] applicationPan;
            LocalDekEncryptedData dymamicSignatureSigningDek;
            byte[] result;

            hashIndicator = new byte[]{0x05, 0x01, 0x26};
            applicationPan = iccDynamicData.getBytes();

            dymamicSignatureSigningDek = new LocalDekEncryptedData(iccTpckEnc.getBytes());

            result = transactionCrypto.buildSignedDynamicApplicationData(algorithmIdentifier,
                    certificateFormat, hashIndicator, applicationPan, dymamicSignatureSigningDek);

            signedDynamicData = ByteArray.of(result);
        }
        catch (GeneralSecurityException gse)
        {
            // signing failed, null is returned
        }

        // Null means signing failed with a GeneralSecurityException; computeSignedDynamicData then
        // returns null as well.
        return signedDynamicData;
    }

    @Override
    public byte[] computeApplicationCryptogram(byte[] transactionData, KeyType keyType)
    {

        // Only the first call in a context derives cryptograms; later calls, for any key type,
        // reuse the cached pair until setContext clears it.
        if (cryptograms == null)
        {
            byte[] ac10LocalDerivKeyBytes = credentials.getMdSessionKey();
            byte[] ac11LocalDerivKeyBytes = credentials.getUmdSessionKey();

            try
            {
                ByteArray.of(ac10LocalDerivKeyBytes);
                ByteArray.of(ac11LocalDerivKeyBytes);
                ByteArray.of(transactionData);

                // Both cryptograms come from one call, with the MD session key and the UMD session
                // key each wrapped as locally DEK-encrypted data.
                cryptograms = transactionCrypto.buildGenerateAcCryptograms(
                        transactionData,
                        new LocalDekEncryptedData(ac10LocalDerivKeyBytes),
                        new LocalDekEncryptedData(ac11LocalDerivKeyBytes));
            }
            catch (GeneralSecurityException gse)
            {
                // On failure the cache stays empty, so the next call retries the derivation; this
                // null return applies even when the requested key type is random.
                cryptograms = null;
                return null;
            }
        }

        byte[] cryptogramToReturn;

        // Any key type other than MD or UMD yields 8 fresh random bytes instead of a cryptogram,
        // but only after the derivation above has succeeded.
        if (keyType == KeyType.MD)
        {
            cryptogramToReturn = cryptograms.getMdCryptogram();

            Utils.fromByteArrayToHexString(cryptogramToReturn);
        }
        else if (keyType == KeyType.UMD)
        {
            cryptogramToReturn = cryptograms.getUmdCryptogram();

            Utils.fromByteArrayToHexString(cryptogramToReturn);
        }
        else
        {
            // random
            cryptogramToReturn = ByteArrayUtils.getRandomByteArray(8);

            Utils.fromByteArrayToHexString(cryptogramToReturn);
        }

        return cryptogramToReturn;
    }

    @Override
    public byte[] computeCvc3(byte[] transactionData, KeyType keyType)
    {

        Utils.fromByteArrayToHexString(transactionData);

        if (cryptograms == null)
        {
            byte[] ac10LocalDerivKeyBytes = credentials.getMdSessionKey();
            byte[] ac11LocalDerivKeyBytes = credentials.getUmdSessionKey();

            try
            {
                Utils.fromByteArrayToHexString(ac10LocalDerivKeyBytes);
                Utils.fromByteArrayToHexString(ac11LocalDerivKeyBytes);
                Utils.fromByteArrayToHexString(transactionData);

                // Filled by buildComputeCcCryptograms when the cache is empty; otherwise the
                // cached pair is used as it is.
                cryptograms = transactionCrypto.buildComputeCcCryptograms(
                        transactionData,
                        new LocalDekEncryptedData(ac10LocalDerivKeyBytes),
                        new LocalDekEncryptedData(ac11LocalDerivKeyBytes));
            }
            catch (GeneralSecurityException gse)
            {
                cryptograms = null;
                return null;
            }
        }

        byte[] cryptogramToReturn = null;

        // Only MD, UMD and RANDOM are handled; any other key type leaves the result null.
        switch (keyType)
        {
            case MD:
                cryptogramToReturn = cryptograms.getMdCryptogram();
                Utils.fromByteArrayToHexString(cryptogramToReturn);
                break;

            case UMD:
                cryptogramToReturn = cryptograms.getUmdCryptogram();
                Utils.fromByteArrayToHexString(cryptogramToReturn);
                break;

            case RANDOM:
                // random
                cryptogramToReturn = ByteArrayUtils.getRandomByteArray(8);
                Utils.fromByteArrayToHexString(cryptogramToReturn);
                break;
        }

        return cryptogramToReturn;
    }

    @Override
    public byte[] computeSignedDynamicData(byte[] iccTpckEnc,
                                           byte algorithmIndicator,
                                           byte[] certificateFormat,
                                           byte[] hashIndicator,
                                           byte[] hashResult,
                                           byte[] applicationPan,
                                           byte[] applicationTransactionCounter) throws EngineException
    {
        Utils.fromByteArrayToHexString(new byte[]{algorithmIndicator});
        Utils.fromByteArrayToHexString(certificateFormat);
        Utils.fromByteArrayToHexString(hashIndicator);
        Utils.fromByteArrayToHexString(hashResult);
        Utils.fromByteArrayToHexString(applicationPan);
        Utils.fromByteArrayToHexString(applicationTransactionCounter);

        byte[] dynamicData = null;

        int keyLength;
        try
        {
            // The returned ICC key length sizes the padding below. A GeneralSecurityException
            // returns null, while a RuntimeException is turned into an EngineException.
            keyLength = transactionCrypto.initIccKey(localDekData);
        }
        catch (GeneralSecurityException e)
        {
            return dynamicData;
        }
        catch (RuntimeException e)
        {
            throw new EngineException();
        }

        Utils.fromByteArrayToHexString(hashIndicator);
        Utils.fromByteArrayToHexString(hashResult);

        byte[] bytes;

        byte[] applicationPanToSituteByte = hashIndicator;

        int bytesAppended = 0;
        // The hash input is hashIndicator followed by hashResult, and a null or empty
        // hashIndicator hashes hashResult alone. For example, 3 indicator bytes and 20 result
        // bytes give a 23-byte input.
        if(applicationPanToSituteByte != null && applicationPanToSituteByte.length > 0) {
            bytes = new byte[applicationPanToSituteByte.length + hashResult.length];
            System.arraycopy(applicationPanToSituteByte, 0, bytes, 0, applicationPanToSituteByte.length);
            bytesAppended = applicationPanToSituteByte.length;
        }else{
            bytes = new byte[hashResult.length];
        }
        System.arraycopy(hashResult, 0, bytes, bytesAppended, hashResult.length);

        byte[] hash = sha1(bytes);

        ByteArray hashResultWithAtc = ByteArray.of(hash);

        // The temporary input and digest buffers are zeroed once the digest has been wrapped.
        ByteArrayUtils.clearByteArray(bytes);
        ByteArrayUtils.clearByteArray(hash);

        hashResultWithAtc.toHexString();
        hashResultWithAtc.toHexString();

        ByteArray myAlgorithmIndicator = ByteArray.of(algorithmIndicator);
        ByteArray myCertificateFormat = ByteArray.of(certificateFormat);

        ByteArray myApplicationTransactionCounter = ByteArray.of(applicationTransactionCounter);

        myAlgorithmIndicator.toHexString();
        myCertificateFormat.toHexString();
        hashResultWithAtc.toHexString();
        myApplicationTransactionCounter.toHexString();

        // The padding length is the ICC key length minus 63, e.g. a length of 128 gives 65 bytes
        // of 0xBB.
        keyLength = keyLength - 63;

        ByteArray EV = ByteArray.get(keyLength);

        EV.fill((byte) 0xBB);

        // The block order is algorithm indicator, certificate format, digest, padding, then ATC.
        // With a 1-byte certificate format, a 20-byte digest and a 2-byte ATC, the block is the
        // key length minus 39 bytes, e.g. 89 bytes for 128.
        List<ByteArray> list = new ArrayList<>();
        list.add(myAlgorithmIndicator);  //1 bytes
        list.add(myCertificateFormat);
        list.add(hashResultWithAtc);  //20 bytes
        list.add(EV);
        list.add(myApplicationTransactionCounter);

        ByteArray cipheredData = concatenate(list);

        cipheredData.toHexString();
        cipheredData.toHexString();

        // The caller's iccTpckEnc is the signing key here, while localDekData only supplied the
        // key length.
        ByteArray res = buildSignedDynamicData(cipheredData, ByteArray.of(iccTpckEnc));
        if (res != null)
        {
            res.toHexString();
            dynamicData = res.getBytes();
        }

        return dynamicData;
    }

    @Override
    public CryptoContext setContext(KeysContext keysContext, CredentialsScope tokenPayloadLevel) throws EngineFailureException
    {

        // Cached cryptograms and credentials are dropped before the lookup, so a failed lookup
        // cannot leave the previous context's values in use.
        cryptograms = null;
        credentials = null;

        if (keysContext == KeysContext.VALID_CONTEXT)
        {
            credentials = credentialManager.getCredentials(tokenPayloadLevel);
        }
        else
        {
            credentials = credentialManager.getDummyCredentials();
        }

        // Missing credentials abort with EngineFailureException, and the state cleared above stays
        // cleared.
        if (credentials == null)
        {
            throw new EngineFailureException();
        }

        final McbpCryptoProvider provider = this;

        // The context reads provider.credentials on every call, so a later setContext changes what
        // an earlier returned context reports.
        CryptoContext cryptoContext = new CryptoContext()
        {

            @Override
            public byte[] getAtc()
            {
                return provider.credentials.getAtc();
            }

            @Override
            public byte[] getProtectedIdn()
            {
                return provider.credentials.getProtectedIdn();
            }
        };

        Utils.fromByteArrayToHexString(cryptoContext.getAtc());
        Utils.fromByteArrayToHexString(cryptoContext.getProtectedIdn());

        return cryptoContext;
    }

    @Override
    public byte[] sha1(byte[] plain)
    {
        // Both hash methods delegate directly to TransactionCrypto.
        return transactionCrypto.sha1(plain);
    }

    @Override
    public byte[] sha256(byte[] plain)
    {
        return transactionCrypto.sha256(plain);
    }

    /**
     * Works in two passes: it sums the lengths, then copies each array at a running offset in
     * iteration order. An empty input gives a zero-length result.
     */
    private static ByteArray concatenate(Iterable<ByteArray> byteArrays)
    {
        int dataLength = 0;

        for (ByteArray byteArray : byteArrays)
        {
            dataLength += byteArray.getLength();
        }

        ByteArray cdol1RelatedData = ByteArray.get(dataLength);

        int offset = 0;

        for (ByteArray byteArray : byteArrays)
        {
            cdol1RelatedData.setBytes(offset, byteArray.getBytes());
            offset += byteArray.getLength();
        }

        return cdol1RelatedData;
    }
}
