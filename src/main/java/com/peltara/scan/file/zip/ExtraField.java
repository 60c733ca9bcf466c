package com.peltara.scan.file.zip;

import app.io.ByteUtils;
import java.nio.ByteBuffer;

/**
 * Abstraction of the ExtraField.
 */
public class ExtraField
{

    /**
     * Layout: header id (2 bytes) at 0, data size (2 bytes) at 2, then the data.
     */
    protected ByteBuffer buffer;

    /**
     * Constructor.
     *
     * @param buf
     *   [in] (buffer, position, limit) all data related to this field, (included Id and size.)
     */
    public ExtraField(ByteBuffer buf) {
        super();
        buffer = buf;
    }

    public final int getHeaderId() {
        return ByteUtils.readShortLe(this.buffer, 0);
    }

    public final int getDataSize() {
        return ByteUtils.readShortLe(this.buffer, 2);
    }

    public final ByteBuffer getDataBuffer() {
        return ByteUtils.sliceBody(this.buffer);
    }

    @Override
    public String toString() {
        ByteBuffer buf = ByteUtils.sliceBody(this.buffer);
        return String.format("ExtraField(headerId=0x%04x, datasize=%d data=\n%s)",
            this.getHeaderId(),
            this.getDataSize(),
            ByteUtils.toHexDumpBuffer(buf, buf.limit()));
    }
}
