/*
 * Holds one frame header as read by Id3FrameReader, plus the shared stream, which sits at the
 * frame's first data byte while checkers run; offset is the reader's position at the frame header.
 */
package com.peltara.scan.file.id3;

import java.io.InputStream;

public final class Id3Frame {

    final Id3Tag.Version version;
    final FrameId id;
    final long dataSize;
    final short flags;
    final int offset;
    final InputStream stream;

    Id3Frame(InputStream stream, Id3Tag.Version version, FrameId id, long dataSize, short flags, int offset) {
        this.stream = stream;
        this.id = id;
        this.version = version;
        this.dataSize = dataSize;
        this.flags = flags;
        this.offset = offset;
    }

    public String toString() {
        return new StringBuffer()
        .append("[")
        .append(id.name())
        .append(", " + dataSize)
        .append(", offset = " + offset)
        .append("]")
        .toString();
    }
}
