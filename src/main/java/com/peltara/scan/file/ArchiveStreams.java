/*
 * Returns every archive as a ZIP reader over the given stream, passing the total byte length
 * along.
 */
package com.peltara.scan.file;

import com.peltara.scan.file.zip.ZipFileInputStream;

import java.io.InputStream;

import org.apache.commons.compress.archivers.ArchiveInputStream;

public final class ArchiveStreams {

    public static ArchiveInputStream toArchiveStream(InputStream in, long length) {
        return new ZipFileInputStream(in, length);
    }
}
