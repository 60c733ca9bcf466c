package com.peltara.scan.file;

import com.peltara.scan.IScannableResource;

import java.io.Closeable;

import org.apache.tika.mime.MediaType;

/**
 * Closeable scannable resource with a known media type.
 */
public interface TypedResource extends IScannableResource, Closeable {
    /**
     * Redeclared without a checked exception, so callers need not handle IOException.
     */
    @Override
    public void close();
    public MediaType getType();
}
