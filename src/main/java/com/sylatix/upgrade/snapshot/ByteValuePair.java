/*
 * Serializable copy of a Checksum. keyBytes holds the source's digest and ivBytes holds its CRC,
 * so getDigest and getCrc return the arrays the source gave at construction.
 */
package com.sylatix.upgrade.snapshot;

import com.sylatix.upgrade.api.Checksum;

import java.io.Serializable;

public class ByteValuePair implements Checksum, Serializable
{
    private byte[] keyBytes;
    private byte[] ivBytes;

    public ByteValuePair(final Checksum checksum)
    {
        this.keyBytes = checksum.getDigest();
        this.ivBytes = checksum.getCrc();
    }

    @Override
    public final byte[] getCrc()
    {
        return this.ivBytes;
    }

    @Override
    public final byte[] getDigest()
    {
        return this.keyBytes;
    }
}
