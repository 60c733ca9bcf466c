/*
 * Serializable snapshot of a CardData. The constructor reads each of the five byte arrays once,
 * and each getter returns the array read from the source getter of the same name, so getCvv
 * returns what the source's getCvv gave.
 */
package com.sylatix.upgrade.snapshot;

import com.sylatix.upgrade.api.CardData;

import java.io.Serializable;

public class BlobGroup implements CardData, Serializable
{
    private byte[] blobA;
    private byte[] blobB;
    private byte[] blobC;
    private byte[] blobD;
    private byte[] blobE;

    /**
     * Keeps the array references as the source returned them, with no copy made here; a null data
     * argument throws NullPointerException.
     */
    public BlobGroup(final CardData data)
    {
        this.blobA = data.getCvv();
        this.blobB = data.getHolder();
        this.blobC = data.getExpiry();
        this.blobD = data.getToken();
        this.blobE = data.getPan();
    }

    @Override
    public final byte[] getPan()
    {

        return this.blobE;
    }

    @Override
    public final byte[] getExpiry()
    {

        return this.blobC;
    }

    @Override
    public final byte[] getCvv()
    {

        return this.blobA;
    }

    @Override
    public final byte[] getToken()
    {

        return this.blobD;
    }

    @Override
    public final byte[] getHolder()
    {

        return this.blobB;
    }
}
