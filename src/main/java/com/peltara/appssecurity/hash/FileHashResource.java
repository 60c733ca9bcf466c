/*
 * Supplies a file's content hash as this resource's byte value and derives keyed hash strings from
 * it. readBytes overrides the parent's byte source: for a readable file it returns
 * HashUtils.computeFileHash, and it returns null when the file cannot be read or hashing throws.
 * hashWithKey combines the inherited getBytes() result with a caller-supplied key through
 * HashUtils.keyedHash.
 */
package com.peltara.appssecurity.hash;

import com.peltara.appssecurity.support.LogRedactor;
import shared.core.log.facade.Logger;
import shared.core.log.facade.LoggerFactory;
import signature.ResourceBytes;
import shared.core.util.hash.HashUtils;

import java.io.FileNotFoundException;

/**
 * A FileResource capable of hashing itself based on a given key.
 */
public class FileHashResource extends ResourceBytes {

    private static final Logger log = LoggerFactory.getLogger(FileHashResource.class);

    public FileHashResource(final String filename) throws FileNotFoundException {
        super(filename);
    }


    @Override
    protected byte[] readBytes() {
        // An unreadable file is not treated as an error: nothing is logged and the method falls
        // through to return null.
        if (file.canRead()) {
            try {
                return HashUtils.computeFileHash(file);
            } catch (SecurityException se) {
                log.warn("Access to file {} denied.", LogRedactor.describeFile(file));
            } catch (Throwable t) {
                // Any Error or Exception (e.g. OutOfMemoryError) is caught here as well.
                log.error("Could not obtain file hash for " +
                        LogRedactor.describeUri(getUri()) + " from " +
                        LogRedactor.describeFile(file), t);
            }
        }
        // Reached when the file is unreadable or hashing threw, so the byte value of this resource
        // can be null.
        return null;
    }

    public final String hashWithKey(final String key) {
        return HashUtils.keyedHash(getBytes(), key);
    }
}
