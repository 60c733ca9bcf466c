/*
 * Opens a file, parses its ID3v2 header during construction and then passes every tag query on to
 * the parsed Id3v2Tag. The tag reads from the same FileInputStream, which this class opens and
 * closes; after close, getInputStream refuses to hand out the stream.
 */
package com.peltara.scan.file.id3;

import com.peltara.scan.file.FileResource;

import app.io.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.tika.mime.MediaType;

public class Id3File extends FileResource implements Id3Tag {

    private final Id3v2Tag tag;

    private FileInputStream fileStream;

    public Id3File(File file, MediaType type) throws IOException {
        super(file, type);
        fileStream = new FileInputStream(file);

        // Parsing consumes the 10 header bytes, so the tag's stream begins at the first frame.
        tag = Id3v2Tag.parse(getUri(), fileStream);
    }

    @Override
    public int getHeaderSize() {
        return tag.getHeaderSize();
    }

    @Override
    public void close() {
        try {
            StreamUtils.closeQuietly(fileStream, tag);
        } finally {
            this.fileStream = null;
            super.close();
        }
    }

    @Override
    public InputStream getInputStream() {
        if (isClosed()) {
            throw new IllegalStateException("getInputStream called after close");
        }
        return tag.getInputStream();
    }

    @Override
    public long getSize() {
        return tag.getSize();
    }

    @Override
    public Version getVersion() {
        return tag.getVersion();
    }

    @Override
    public boolean isSupported() {
        return tag.isSupported();
    }

    public String toString() {
        return tag.toString();
    }
}
