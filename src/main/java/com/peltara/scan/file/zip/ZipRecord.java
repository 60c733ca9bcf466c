/*
 * Base for zip record types: a subclass reads a fixed-length header and then its variable extra
 * bytes, from either a stream or a RandomAccessFile, each into a little-endian ByteBuffer. The
 * accessors read fields from those buffers. Only the file-based header read records the start
 * offset; for stream reads, fileOffset stays -1 unless a subclass sets it.
 */
package com.peltara.scan.file.zip;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Calendar;
import java.util.Date;

/**
 * Base class for zip records. The fixed header and the extra bytes of a
 * record are read into little-endian byte buffers.
 */
public abstract class ZipRecord {

    protected ByteBuffer headerBuffer;
    protected ByteBuffer extraBuffer;

    protected long fileOffset = -1;

    protected ZipRecord() {
    }

    public static Date dosTimeToDate(long dosTime) {
        Calendar calendar = Calendar.getInstance();
        // Fields decoded from the packed value: year in 7 bits from bit 25 plus 1980, month in 4
        // bits from bit 21, day in 5 bits from bit 16, hour from bit 11, minute from bit 5, in the
        // default time zone.
        calendar.set(Calendar.YEAR, ((int)(dosTime >> 25) & 0x7f) + 1980);
        // Calendar months start at 0, so one is subtracted from the stored month.
        calendar.set(Calendar.MONTH, ((int)(dosTime >> 21) & 0x0F) - 1);
        calendar.set(Calendar.DATE, ((int)(dosTime >> 16) & 0x1F));
        calendar.set(Calendar.HOUR_OF_DAY, ((int)(dosTime >> 11) & 0x1F));
        calendar.set(Calendar.MINUTE, ((int)(dosTime >> 5) & 0x3F));
        // Shifting left and masking doubles the low five bits, so a stored 7 becomes 14 seconds.
        calendar.set(Calendar.SECOND, ((int)(dosTime << 1) & 0x3E));
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static final Date unixTimeToDate(long unixTime) {
        // Converts seconds to the milliseconds that Date expects.
        return new Date(1000L * unixTime);
    }

    private static ByteBuffer readStreamBuffer(InputStream stream, int length) throws IOException {

        byte[] redbuf = new byte[length];
        int toread = length;

        // The loop reads until length bytes are filled or the input ends. Short input leaves the
        // remaining bytes as zero rather than failing.
        while (toread > 0) {

            int red = stream.read(redbuf, length - toread, toread);

            if (red < 0) {
                break;
            } else {
                toread -= red;
            }
        }
        ByteBuffer buffer = ByteBuffer.wrap(redbuf);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return buffer;
    }

    private static ByteBuffer readFileBuffer(RandomAccessFile raf, int length) throws IOException {

        byte[] redbuf = new byte[length];
        int toread = length;

        while (toread > 0) {

            int red = raf.read(redbuf, length - toread, toread);

            if (red < 0) {
                break;
            } else {
                toread -= red;
            }
        }
        ByteBuffer buffer = ByteBuffer.wrap(redbuf);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        return buffer;
    }

    protected final void readHeader(InputStream stream, int length) throws IOException {
        headerBuffer = readStreamBuffer(stream, length);
    }

    protected final void readHeaderAt(RandomAccessFile raf, int length) throws IOException {
        // The position is captured before reading, so it is where the record starts.
        fileOffset = raf.getFilePointer();
        headerBuffer = readFileBuffer(raf, length);
    }

    protected final void readExtra(InputStream stream, int length) throws IOException {
        extraBuffer = readStreamBuffer(stream, length);
    }

    protected final void readExtraAt(RandomAccessFile raf, int length) throws IOException {
        extraBuffer = readFileBuffer(raf, length);
    }

    public int size() {
        // Counts the header bytes plus the extra bytes; both buffers must have been read first.
        return headerBuffer.array().length + extraBuffer.array().length;
    }

    public final int getSignature() {
        // The first four header bytes, read as a little-endian int.
        return headerBuffer.getInt(0);
    }

    public final long getOffset() {
        return fileOffset;
    }

    public final byte[] getHeaderBytes() {
        return headerBuffer.array();
    }

    public final byte[] getExtraBytes() {
        return extraBuffer.array();
    }
}
