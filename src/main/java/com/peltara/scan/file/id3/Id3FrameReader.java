/*
 * Walks the frames of an ID3v2 tag one header at a time and runs each FrameChecker on a frame
 * before skipping its data. The tag's stream is read through a BufferedInputStream borrowed from
 * BufferPool, which close gives back. position is the byte offset within the tag and starts after
 * the header that parsing already consumed; callers loop on readFrame until it returns null.
 */
package com.peltara.scan.file.id3;

import com.google.common.base.Charsets;
import com.google.common.primitives.UnsignedInts;

import app.io.BufferPool;
import app.io.StreamUtils;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class Id3FrameReader implements Closeable {
   
    private int position = 0;
    private Id3Tag tag;
    private InputStream stream;
    private BufferedInputStream bufferedStream;
    private List<FrameChecker> checkers;

    public interface FrameChecker {
        void check(Id3Frame heap) throws Id3FrameException;
    }

    public Id3FrameReader(Id3Tag tag, List<FrameChecker> frameCheckers) throws IOException {
        this.checkers = frameCheckers;
        this.tag = tag;
        this.stream = tag.getInputStream();
        try {
            bufferedStream = BufferPool.getInstance().borrow(stream);
        } catch (Exception e) {
            throw new IOException(e);
        }
        position += tag.getHeaderSize();
    }

    final public Id3Frame readFrame() throws IOException {
        if (position >= tag.getSize()) {
            return null;
        }
        Id3Tag.Version version = tag.getVersion();
        // DataInputStream adds no buffering, so a fresh one on each call reads straight from
        // bufferedStream without losing bytes.
        DataInputStream din = new DataInputStream(bufferedStream);
        int idLength = version == Id3Tag.Version.V2 ? 3 : 4;
        byte[] idBytes = new byte[idLength];
        din.readFully(idBytes);

        // An all-zero frame id ends the frame list.
        boolean allZero = true;
        for (int i = 0; i < idLength; ++i) {
            if (idBytes[i] != 0) {
                allZero = false;
                break;
            }
        }
        if (allZero) {
            return null;
        }

        FrameId id = FrameId.fromCode(new String(idBytes, Charsets.US_ASCII));
        // The size is read as unsigned, so the bytes FF FF FF FF give 4294967295 rather than -1.
        long dataSize = UnsignedInts.toLong(din.readInt());
        short flags = din.readShort();
        Id3Frame ret = new Id3Frame(bufferedStream, version, id, dataSize, flags, position);

        // Checkers run before the skip, so the stream still sits at the frame's first data byte
        // and can be peeked.
        for (FrameChecker c : checkers) {
            c.check(ret);
        }

        long bytesSkipped = bufferedStream.skip(ret.dataSize);

        if (bytesSkipped != ret.dataSize) {
            throw new IOException();
        }
        // For a V3 frame at position 10 with dataSize 100, the next frame starts at 120.
        position += (ret.version == Id3Tag.Version.V2 ? 6 : 10) + ret.dataSize;
        return ret;
    }

    public final void close() {
        StreamUtils.closeQuietly(stream);
        BufferPool.getInstance().release(bufferedStream);
    }
}
