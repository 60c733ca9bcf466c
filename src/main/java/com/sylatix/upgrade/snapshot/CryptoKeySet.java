/*
 * Serializable copy of a BytePayload whose five arrays are read once in the constructor. Each
 * getter returns the value from the source getter of the same name, whatever its field is called.
 */
package com.sylatix.upgrade.snapshot;

import com.sylatix.upgrade.api.BytePayload;

import java.io.Serializable;

public class CryptoKeySet implements BytePayload, Serializable
{
    private byte[] cipherBytes;
    private byte[] macBytes;
    private byte[] nonceBytes;
    private byte[] seedBytes;
    private byte[] saltBytes;

    /**
     * Field names do not follow the getters: seedBytes holds getSalt, saltBytes holds getBody,
     * nonceBytes holds getTag, macBytes holds getIv and cipherBytes holds getKey, so change a
     * field and its getter together.
     */
    public CryptoKeySet(final BytePayload bytePayload)
    {
        this.seedBytes = bytePayload.getSalt();
        this.saltBytes = bytePayload.getBody();
        this.nonceBytes = bytePayload.getTag();
        this.macBytes = bytePayload.getIv();
        this.cipherBytes = bytePayload.getKey();
    }

    @Override
    public final byte[] getKey()
    {
        return this.cipherBytes;
    }

    @Override
    public final byte[] getIv()
    {
        return this.macBytes;
    }

    @Override
    public final byte[] getTag()
    {
        return this.nonceBytes;
    }

    @Override
    public final byte[] getSalt()
    {
        return this.seedBytes;
    }

    @Override
    public final byte[] getBody()
    {
        return this.saltBytes;
    }
}
