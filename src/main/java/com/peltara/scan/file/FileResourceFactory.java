/*
 * Opens typed resources by identifier, either letting the implementation choose the type or using
 * the given media type.
 */
package com.peltara.scan.file;

import com.peltara.scan.ScanException;

import java.io.IOException;

import org.apache.tika.mime.MediaType;

/**
 * Produces typed scannable resources.
 */
public interface FileResourceFactory {

    public TypedResource open(String id) throws ScanException, IOException;

    public TypedResource open(String id, MediaType type) throws ScanException, IOException;

}
