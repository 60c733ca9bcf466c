/*
 * Serializable copy of a Record2. Scalars and arrays are stored as read, and both Flags values are
 * wrapped, getExtraFlags in FlagSet and getFlags in FeatureFlags, so they serialize too.
 */
package com.sylatix.upgrade.snapshot;

import com.sylatix.upgrade.api.Flags;
import com.sylatix.upgrade.api.Record2;

import java.io.Serializable;

public class TableDescriptor implements Record2, Serializable
{
    private Flags primaryFlags;
    private Flags featureFlags;
    private int rowCount;
    private int schemaVersion;
    private byte[] indexData;
    private String[] columnNames;
    private byte[] rowData;
    private byte[] headerData;

    public TableDescriptor(final Record2 record)
    {
        // rowCount holds getLength and schemaVersion holds getCount, and the getters return them
        // in the same pairing.
        this.rowCount = record.getLength();
        this.schemaVersion = record.getCount();

        final byte[] raw = record.getHash();

        // A null hash leaves rowData at its default null, so getHash returns null either way. A
        // null flags value, by contrast, throws NullPointerException in its wrapper.
        if (raw != null)
        {
            this.rowData = raw;
        }

        this.headerData = record.getSignature();
        this.indexData = record.getPayload();
        this.columnNames = record.getTags();
        this.primaryFlags = new FlagSet(record.getExtraFlags());
        this.featureFlags = new FeatureFlags(record.getFlags());
    }

    @Override
    public final String[] getTags()
    {
        return this.columnNames;
    }

    @Override
    public final Flags getFlags()
    {
        return this.featureFlags;
    }

    @Override
    public final Flags getExtraFlags()
    {
        return this.primaryFlags;
    }

    @Override
    public final byte[] getPayload()
    {
        return this.indexData;
    }

    @Override
    public final int getCount()
    {
        return this.schemaVersion;
    }

    @Override
    public final int getLength()
    {
        return this.rowCount;
    }

    @Override
    public final byte[] getHash()
    {
        return this.rowData;
    }

    @Override
    public final byte[] getSignature()
    {
        return this.headerData;
    }
}
