/*
 * Parses the 10-byte ID3v2 header from a stream and treats the rest of that stream as the tag
 * body. parse checks the ID3 marker, decodes the version, flags and sync-safe size, and builds a
 * tag whose stream continues right after the header; isSupported then decides from the size and
 * flags whether the frame scanner should read it.
 */
package com.peltara.scan.file.id3;

import com.peltara.scan.InputStreamResource;

import app.mime.MimeTypes2;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.compress.utils.Charsets;
import org.apache.tika.mime.MediaType;

public class Id3v2Tag extends InputStreamResource implements Id3Tag {

    private final Version version;
    private final byte flags;
    private final InputStream stream2;

    public Id3v2Tag(String uri, InputStream stream, long size, Version version, byte flags) {
        // The size is narrowed to int for the parent; a size from readSyncSafeInt has at most 28
        // bits, so the cast keeps it unchanged.
        super(uri, stream, (int) (size), MimeTypes2.MPEG_AUDIO);
        this.stream2 = stream;
        this.version = version;
        this.flags = flags;
    }

    private static int readSyncSafeInt(byte[] b) throws IOException {
        int r = 0;
        for(int i = 0; i < 4; ++i) {
            int byt = b[i];
            // A byte with its top bit set is negative as an int, so rejecting it also keeps the OR
            // below from spreading sign bits.
            if ( (byt & 0x80) == 0x80) {
                throw new IOException("Unexpected sync bit.");
            }
            r = r << 7;
            // Each byte adds 7 bits: 00 00 02 01 gives (2 << 7) | 1 = 257.
            r |= byt;
        }
        return r;
    }

    public static Id3v2Tag parse(String uri, InputStream in) throws IOException {
        byte b[] = new byte[3];
        DataInputStream din = new DataInputStream(in);

        din.readFully(b);

        if (!"ID3".equals(new String(b, Charsets.US_ASCII))) {
            throw new IOException("Not ID3 tagged media.");
        }

        // The major version is in the high byte of this short; an unknown major makes fromCode
        // throw an IOException.
        Version version = Version.fromCode(din.readShort());
        byte flags = din.readByte();

        byte sizeBytes[] = new byte[4];
        din.readFully(sizeBytes);

        long size = readSyncSafeInt(sizeBytes);

        return new Id3v2Tag(uri, in, size, version, flags);
    }

    public int getHeaderSize() {
        return 10;
    }

    @Override
    public InputStream getInputStream() {
        return stream2;
    }

    public long getSize() {
        return bufferSize;
    }

    @Override
    public MediaType getType() {
        return MimeTypes2.MPEG_AUDIO;
    }

    @Override
    public Version getVersion() {
        return version;
    }

    public boolean isSupported() {
        // Tags larger than 3 MiB (3145728 bytes) are not scanned.
        if (bufferSize > 3 * 1024 * 1024) {
            return false;
        }

        if ( (flags & 0x40) == 0x40) {
            return false;
        }

        int mask = 0;
        switch (version)
        {
            case V2:
                mask = 0x7F;
                break;
            case V3:
                mask = 0x1F;
                break;
            case V4:
                mask = 0x0F;
                break;
        }
        // For V4, flags 0x80 pass and 0x10 fail; for V3, 0x20 passes; 0x40 fails for every version
        // through the earlier check.
        return (mask & flags) == 0;
    }

    @Override
    public byte[] getHash() {
        throw new UnsupportedOperationException();
    }

    public String toString() {
        return new StringBuffer()
            .append("[")
            .append(getUri())
            .append(", " + bufferSize)
            .append("]")
            .toString();
    }
}
