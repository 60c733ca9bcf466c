/*
 * Walks the extra-field records packed in a buffer, where each record is a 2-byte little-endian
 * header id, a 2-byte data size and that many data bytes. Records with id 0x5455 come back as
 * ExtendedTimestampField and all others as ExtraField. Iteration stops at the first record whose
 * header or declared data would pass the buffer limit, so a truncated trailing record is dropped
 * without error.
 */
package com.peltara.scan.file.zip;

import app.io.ByteUtils;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.NoSuchElementException;

final class ExtraFieldIterator implements Iterator
{

    private ByteBuffer buffer;
    private int offset;

    ExtraFieldIterator(ByteBuffer buf) {
        offset = 0;
        buffer = buf;
    }

    @Override
    public final boolean hasNext() {
        // has the iterator been invalidated?
        if (buffer == null) {
            return false;
        }

        // is there at least a header id and data size?
        if ((offset + 4) > buffer.limit()) {
            return false;
        }

        // is the dataSize in range?
        int dataSize = ByteUtils.readShortLe(buffer, offset + 2);
        // Example: with limit 20, offset 8 and dataSize 10, the record would end at 22, past the
        // limit, so iteration stops.
        if ((offset + 4 + dataSize) > buffer.limit()) {
            return false;
        }

        return true;
    }

    @Override
    public final Object next() {
        if (!this.hasNext()) {
            // Nulling the buffer keeps hasNext false for good after an over-read.
            buffer = null;
            throw new NoSuchElementException();
        }

        int headerId = ByteUtils.readShortLe(buffer, offset);
        int dataSize = ByteUtils.readShortLe(buffer, offset + 2);
        ByteBuffer buf = ByteUtils.sliceRegion(buffer, offset, 4 + dataSize);
        offset += 4 + dataSize;

        switch (headerId) {
            case 0x5455: // extended timestamp header id
                return new ExtendedTimestampField(buf);

            default:
                return new ExtraField(buf);
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported on ExtraFieldIterator.");
    }
}
