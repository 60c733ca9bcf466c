/*
 * Reads and checks the fixed header of a chunk: a 16-bit type, a 16-bit header size and a 32-bit
 * size, each byte-swapped after reading. readHeader takes the next header and steps over a leading
 * pair whose type is 0. readPackageHeader scans forward through type and header-size pairs until
 * it meets type 1 with header size 28. Both methods reject a size above Integer.MAX_VALUE, or a
 * header larger than its chunk, with ParseException2, and they rethrow I/O failures unchecked.
 */
package app.resource.table;

import java.io.DataInput;

import app.io.ByteUtils;

public final class ChunkHeader {
    int headerSize;
    int size;
    int type;

    public ChunkHeader() {
        headerSize = 0;
        size = 0;
        type = 0;
    }

    private void validateHeader() {
        if (headerSize > size) {
            throw new ParseException2(String.format("Chunk header size %d exceeds chunk size %d", headerSize, size));
        }
    }

    private static void checkChunkSize(long size) {
        if (size > 2147483647L) {
            throw new ParseException2(String.format("Excessive chunk size %d", size));
        }
    }

    public final void readHeader(DataInput input) {
        try {
            // The 0xFFFF mask turns the signed short into 0..65535, so a stored 0xFFFF reads as
            // 65535, not -1.
            type = ByteUtils.swapShortBytes(input.readShort()) & 0xFFFF;
            headerSize = ByteUtils.swapShortBytes(input.readShort()) & 0xFFFF;
            if (type == 0) {
                type = ByteUtils.swapShortBytes(input.readShort()) & 0xFFFF;
                headerSize = ByteUtils.swapShortBytes(input.readShort()) & 0xFFFF;
            }
            // The size is widened as unsigned first, so a stored 0x80000000 becomes 2147483648
            // rather than a negative int, and checkChunkSize then rejects it.
            long longSize = 0xFFFFFFFFL & ByteUtils.swapIntBytes(input.readInt());
            checkChunkSize(longSize);
            size = (int) longSize;
            validateHeader();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Skips ahead to the first chunk of type 1 with a 28-byte header.
    public final void readPackageHeader(DataInput input) {
        while (true) {
            try {
                type = ByteUtils.swapShortBytes(input.readShort()) & 0xFFFF;
                headerSize = ByteUtils.swapShortBytes(input.readShort()) & 0xFFFF;
                if (type == 1 && headerSize == 28) {
                    long longSize = 0xFFFFFFFFL & ByteUtils.swapIntBytes(input.readInt());
                    checkChunkSize(longSize);
                    size = (int) longSize;
                    validateHeader();
                    return;
                }
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }
    }

    @Override
    public final String toString() {
        return String.format("ResourceChunk(type=0x%08x, headerSize=%d, size=%d)", Integer.valueOf(type),
                Integer.valueOf(headerSize), Integer.valueOf(size));
    }

    /**
     * Throws any Throwable, checked or not, without declaring it; the RuntimeException return type
     * only lets callers write "throw sneakyThrow(th)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
