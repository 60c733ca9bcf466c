/*
 * Serializable copy of a Bundle2 that replaces each part with its snapshot class: the checksum
 * becomes a ByteValuePair, the container a TamperDetectionData and the blob set a SecretBlobs.
 */
package com.sylatix.upgrade.snapshot;

import com.sylatix.upgrade.api.BlobSet;
import com.sylatix.upgrade.api.Bundle2;
import com.sylatix.upgrade.api.Checksum;
import com.sylatix.upgrade.api.Container;

import java.io.Serializable;

public class ModuleSnapshotCopy implements Bundle2, Serializable
{
    private Container blobGroup;
    private Checksum tableDescriptor;
    private BlobSet nestedSnapshot;

    public ModuleSnapshotCopy(final Bundle2 structure)
    {
        this.tableDescriptor = new ByteValuePair(structure.getChecksum());
        this.blobGroup = new TamperDetectionData(structure.getContainer());

        // The blob set is optional. When the source has none, nestedSnapshot stays null and
        // getBlobs returns null, whereas a null checksum or container throws NullPointerException
        // inside its wrapper.
        if (structure.getBlobs() != null)
        {
            this.nestedSnapshot = new SecretBlobs(structure.getBlobs());
        }
    }

    @Override
    public final Container getContainer()
    {
        return this.blobGroup;
    }

    @Override
    public final BlobSet getBlobs()
    {
        return this.nestedSnapshot;
    }

    @Override
    public final Checksum getChecksum()
    {
        return this.tableDescriptor;
    }
}
