/*
 * Serializable copy of a BlobSet holding eight byte arrays. The constructor reads each source
 * getter once, and each getter here returns the array from the source getter of the same name.
 */
package com.sylatix.upgrade.snapshot;

import com.sylatix.upgrade.api.BlobSet;

import java.io.Serializable;

public class SecretBlobs implements BlobSet, Serializable
{
    private byte[] primaryBlob;
    private byte[] secondaryBlob;
    private byte[] tertiaryBlob;
    private byte[] quaternaryBlob;
    private byte[] quinaryBlob;
    private byte[] senaryBlob;
    private byte[] septenaryBlob;
    private byte[] octonaryBlob;

    /**
     * The ordinal field names follow the order of reading, not the getters: primaryBlob is the
     * footer, secondaryBlob the meta blob, tertiaryBlob the MAC blob, quaternaryBlob the key blob,
     * quinaryBlob the cipher blob, senaryBlob the IV blob, septenaryBlob the header and
     * octonaryBlob the padding.
     */
    public SecretBlobs(final BlobSet blobSet)
    {
        this.primaryBlob = blobSet.getFooter();
        this.secondaryBlob = blobSet.getMetaBlob();
        this.tertiaryBlob = blobSet.getMacBlob();
        this.quaternaryBlob = blobSet.getKeyBlob();
        this.quinaryBlob = blobSet.getCipherBlob();
        this.senaryBlob = blobSet.getIvBlob();
        this.septenaryBlob = blobSet.getHeader();
        this.octonaryBlob = blobSet.getPadding();
    }

    @Override
    public final byte[] getHeader()
    {
        return this.septenaryBlob;
    }

    @Override
    public final byte[] getFooter()
    {
        return this.primaryBlob;
    }

    @Override
    public final byte[] getPadding()
    {
        return this.octonaryBlob;
    }

    @Override
    public final byte[] getKeyBlob()
    {
        return this.quaternaryBlob;
    }

    @Override
    public final byte[] getIvBlob()
    {
        return this.senaryBlob;
    }

    @Override
    public final byte[] getCipherBlob()
    {
        return this.quinaryBlob;
    }

    @Override
    public final byte[] getMacBlob()
    {
        return this.tertiaryBlob;
    }

    @Override
    public final byte[] getMetaBlob()
    {
        return this.secondaryBlob;
    }
}
