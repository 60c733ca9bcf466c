package com.peltara.scan;

import java.io.InputStream;

import org.apache.tika.mime.MediaType;

/**
 * Builds the metadata of a resource met during a scan (a file, or an entry of a container) from
 * its stream, name, size and the media type known so far (null when none is).
 */
public interface IResourceMetadataFactory {
    ResourceMetadata createMetadata(InputStream in, String fileName, int fileSize, MediaType mediaType);
}
