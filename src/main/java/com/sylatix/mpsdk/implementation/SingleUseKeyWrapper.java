/*
 * Presents a replenished single-use key under a credential id and timestamp supplied by
 * CardManagerImpl.onReplenishSucceeded. The ATC, IDN and session-key reads and setStatus are
 * passed straight to the wrapped key. getHash and getInfo never consult the wrapped key; each
 * builds its bytes from a fixed value on every call.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.utils.bytes.ByteArray;

/**
 * Wrapper class for a SingleUseKey.
 */
final class SingleUseKeyWrapper implements SingleUseKey
{
    private CardManagerImpl owner;

    /**
     * id is the padded credential id built from the card id and the ATC, and timestamp is the
     * formatted date of the replenishment.
     */
    private String id;
    private SingleUseKey key;
    private String timestamp;

    SingleUseKeyWrapper(CardManagerImpl owner, String id, SingleUseKey key, String timestamp)
    {
        this.owner = owner;
        this.id = id;
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public int getAtc()
    {
        return key.getAtc();
    }

    @Override
    public byte[] getHash()
    {
        return ByteArray.of("0000").getBytes();
    }

    @Override
    public String getId()
    {
        return id;
    }

    @Override
    public byte[] getIdn()
    {
        return key.getIdn();
    }

    @Override
    public byte[] getInfo()
    {
        return ByteArray.of("56").getBytes();
    }

    @Override
    public byte[] getSessionKeyContactlessMd()
    {
        return key.getSessionKeyContactlessMd();
    }

    @Override
    public byte[] getSessionKeyContactlessUmd()
    {
        return key.getSessionKeyContactlessUmd();
    }

    @Override
    public byte[] getSessionKeyRemotePaymentMd()
    {
        return key.getSessionKeyRemotePaymentMd();
    }

    @Override
    public byte[] getSessionKeyRemotePaymentUmd()
    {
        return key.getSessionKeyRemotePaymentUmd();
    }

    @Override
    public byte[] getSukContactlessUmd()
    {
        return key.getSukContactlessUmd();
    }

    @Override
    public byte[] getSukRemotePaymentUmd()
    {
        return key.getSukRemotePaymentUmd();
    }

    @Override
    public String getTimestamp()
    {
        return timestamp;
    }

    @Override
    public void setStatus(int status)
    {
        key.setStatus(status);
    }

    @Override
    public void wipe()
    {
    }
}
