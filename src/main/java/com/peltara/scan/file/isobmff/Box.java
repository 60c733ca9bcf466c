package com.peltara.scan.file.isobmff;

import java.io.IOException;
import java.io.InputStream;

/**
 * One box header read from the stream. size stays mutable because BoxReader clamps a box that runs
 * past its parent.
 */
public final class Box {

    private final IsoMediaResource source;
    final InputStream stream;

    /**
     * String form of the FourCC as it appears in the underlying stream (which may be invalid)
     */
    private final String name;

    final FourCc type;
    final Box parent;

    long size;

    /**
     * The size, in bytes, of the box header.
     */
    final int headerSize;

    final long offset;

    private final int depth;

    public Box(final IsoMediaResource resource) throws IOException {
        // Root pseudo-box spanning the whole resource: offset 0 and header size 0, so its payload
        // is the full length.
        this(resource, resource.getInputStream(), FourCc.file.name(), FourCc.file, null, resource.getLength(), 0, 0L);
    }

    Box(IsoMediaResource source, InputStream stream, String name, FourCc type, Box parent, long size,
            int headerSize, long offset) {
        this.source = source;
        this.stream = stream;
        this.name = name;
        this.type = type;
        this.parent = parent;
        this.size = size;
        this.headerSize = headerSize;
        this.offset = offset;
        this.depth = (parent == null) ? 0 : parent.depth + 1;
    }

    /**
     * Computes the size of this box's payload (the data section of the box).
     *
     * @return The size, in bytes, of this box's payload, per box <code>size</code> of this {@link Box} object
     *         and the box header size of this box.
     */
    public final long payloadSize() {
        // headerSize is 8, or 16 with a 64-bit size, plus 28 for sample entries.
        return size - headerSize;
    }

    @Override
    public final String toString() {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < depth; i++) {
            buf.append("  ");
        }

        return buf.append("[").append(name + ", " + type.name())
                .append(", " + size)
                .append(", offset = " + offset)
                .append(", parent = " + parent.type.name())
                .append("]")
                .toString();
    }

    public static final class BoxParseException extends IOException {

        public BoxParseException(String msg, long offset) {
            super(msg);
        }

    }

}
