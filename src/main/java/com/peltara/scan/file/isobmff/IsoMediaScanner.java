package com.peltara.scan.file.isobmff;

import com.google.common.primitives.UnsignedBytes;
import com.google.common.primitives.UnsignedInts;
import com.peltara.scan.AbstractPrioritized;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ResourceScanner2;
import com.peltara.scan.ScanContext;
import com.peltara.scan.file.id3.Id3FrameException;
import com.peltara.scan.file.id3.Id3FrameReader;
import com.peltara.scan.file.id3.Id3FrameScanner;
import com.peltara.scan.file.id3.Id3v2Tag;
import com.peltara.scan.file.isobmff.BoxReader.BoxVisitor;
import com.peltara.scan.file.isobmff.IsoMediaException.ErrorCode2;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.IOUtils;

/**
 * Reports ISO base media assets whose box structure looks crafted to crash the
 * media parsers on a device.
 */
public class IsoMediaScanner extends AbstractPrioritized implements ResourceScanner2 {

    private static final p.d.b log = p.d.c.f(IsoMediaScanner.class);

    public IsoMediaScanner() {
        super(1);
    }

    @Override
    public void scan(IScannableResource resource, ScanContext context) {
        IsoMediaResource mediaResource = (IsoMediaResource) resource;
        // A new visitor list is built per scan because Tx3gSizeCheck keeps a running total across
        // boxes. Order matters: the first visitor that throws stops the rest for that box.
        List<BoxVisitor> visitors = Arrays.asList(new Tx3gSizeCheck(), new OverflowCheck(), new MinimumSizeCheck(),
                new SampleTableCheck(), new EsdsCheck(), new Id32Check());

        BoxReader reader = null;
        try {
            reader = new BoxReader(mediaResource, visitors);

            // Ends when the frame stack empties or no further header can be read.
            while (!reader.frames.isEmpty()) {
                Box nextHeader = reader.readHeader();

                if (nextHeader != null) {
                    try {
                        // Visitor findings are collected into the resource's error set inside
                        // next(); other IOExceptions reach the outer catch and end the walk.
                        nextHeader = reader.next();
                    } catch (final IsoMediaException e) {
                        e.report(resource, context, this);
                    }
                } else {
                    break;
                }
            }
        } catch (IOException ignored) {
        } finally {
            // Closing the reader releases its buffer and closes the resource's input stream.
            IOUtils.closeQuietly(reader);
        }

        // Findings are reported only after the reader is closed.
        for (IsoMediaException error : mediaResource.getErrors()) {
            error.report(resource, context, this);
        }
    }

    final static class Id32Check implements BoxVisitor {

        @Override
        public final void visit(Box box) throws IsoMediaException {
            // Parses the ID3v2 tag carried in an ID32 box and flags a frame whose size overflows.
            if (box.type != FourCc.ID32) {
                return;
            }
            // The first 6 payload bytes are skipped before the tag, so a shorter payload holds no
            // tag.
            if (box.payloadSize() < 6) {
                return;
            }
            try {

                InputStream shared = box.stream;
                // Read limit is 3 << 20 = 3,145,728 bytes. The reset below rewinds to the payload
                // start so BoxReader can skip the whole payload afterwards.
                shared.mark(3 << 20);
                try {

                    shared.skip(6);

                    Id3v2Tag tag = Id3v2Tag.parse(box.type.name(), shared);

                    if (!tag.isSupported()) {
                        return;
                    }

                    Id3FrameReader reader = new Id3FrameReader(tag, Id3FrameScanner.frameCheckers);

                    // Reading every frame lets the frame reader raise an overflow in any of them.
                    while (reader.readFrame() != null) {
                        // read every frame of the tag
                    }

                } finally {
                    shared.reset();
                }
            } catch (Id3FrameException e) {
                // Only frame size overflow is reported; other frame errors are dropped.
                if (e.reason == Id3FrameException.Reason.FRAME_SIZE_OVERFLOW) {
                    throw new IsoMediaException(ErrorCode2.ID32_BOX_FRAME_SIZE_OVERFLOW, box);
                }
            } catch (IOException ignored) {
            }

        }

    }

    /**
     * Checks the Elementary Streams Descriptor (ESDS) box for a malformed ES descriptor. After
     * the version and flags, the descriptor starts with the tag <code>0x03</code> and a variable
     * length field (7 bits per byte, the high bit marking continuation), followed by:
     *
     * <pre>
     * short ES_ID
     * byte  flags
     *       bit 7 ( 0x80 ) -- streamDependenceFlag
     *       bit 6 ( 0x40 ) -- URL_Flag (if on, next byte has the URL length)
     * [ short    dependsOn_ES_ID ] -- if streamDependenceFlag is set (0x80)
     * [ byte     urlLength ] -- if URL_Flag is set (0x40)
     * </pre>
     *
     * This code flags descriptors whose lengths exceed what is available in the box. The minimum
     * descriptor length is 3 bytes, consisting of 2 ES_ID bytes and a flags byte.
     */
    final static class EsdsCheck implements BoxVisitor {

        @Override
        public final void visit(Box box) throws IsoMediaException {
            if (box.type != FourCc.esds) {
                return;
            }

            try {
                InputStream shared = box.stream;
                // Read limit of 1 KiB covers the header fields read below.
                shared.mark(1 << 10);
                try {
                    long remaining = box.payloadSize();
                    DataInputStream dis = new DataInputStream(shared);
                    dis.readInt(); // version and flags
                    byte tag = dis.readByte();

                    // 5 bytes: the 4-byte version/flags word and the tag byte.
                    remaining -= 5;

                    if (tag != 0x03) {
                        return;
                    }

                    // read the variable length field
                    // (only the 7 bits of each byte contribute)
                    byte read;
                    long len = 0;
                    do {
                        read = dis.readByte();
                        --remaining;
                        // E.g. bytes 0x81 0x05 give len = (1 << 7) | 5 = 133; a byte without the
                        // high bit ends the field.
                        len = (len << 7) | (read & 0x7f);
                    } while ((read & 0x80) != 0);

                    // Fewer than 3 bytes cannot hold ES_ID and the flags byte.
                    if (len > remaining || len < 3) {
                        throw new IsoMediaException(ErrorCode2.ESDS_BOX_MALFORMED, box);
                    }

                    dis.readShort(); // ES_ID

                    // read the flags
                    byte flags = dis.readByte();
                    // From here remaining counts bytes left in the descriptor, not in the box.
                    remaining = len - 3;

                    // optional 2-byte dependsOn_ES_ID for streamDependenceFlag
                    if ((flags & (byte) 0x80) == (byte) 0x80) {
                        if (remaining < 2) {
                            throw new IsoMediaException(ErrorCode2.ESDS_BOX_MALFORMED, box);
                        }
                        dis.readShort(); // dependsOn_ES_ID
                        remaining -= 2;
                    }

                    // optional length field for URL_Flag
                    if ((flags & 0x40) == 0x40) {
                        // check that we have enough payload in the box to hold
                        // a URL of the given length
                        if (remaining < 1) {
                            throw new IsoMediaException(ErrorCode2.ESDS_BOX_MALFORMED, box);
                        }

                        int urlLen = UnsignedBytes.toInt(dis.readByte());
                        if (urlLen > remaining) {
                            throw new IsoMediaException(ErrorCode2.ESDS_BOX_MALFORMED, box);
                        }
                    }

                } finally {
                    shared.reset();
                }
            } catch (IsoMediaException e) {
                // Rethrown explicitly because IsoMediaException is an IOException and would
                // otherwise be swallowed below.
                throw e;
            } catch (IOException ignored) {
            }

        }

    }

    /**
     * Detects a sample table box (<code>stts</code>, <code>ctts</code>, <code>stsc</code> or
     * <code>stss</code>) whose entry count does not fit into its payload. Only version 0 boxes
     * are checked; the payload must hold the version/flags word, the entry count and
     * <code>entry_count</code> entries of the box's entry size.
     */
    final static class SampleTableCheck implements BoxVisitor {

        @Override
        public final void visit(Box box) throws IsoMediaException {
            long entrySize;
            switch (box.type) {
                case stts:
                case ctts:
                    // entries 2 4-byte words each
                    entrySize = 8;
                    break;
                case stsc:
                    // entries are 3 4-byte words each
                    entrySize = 12;
                    break;
                case stss:
                    // entries are 1 4-byte word each
                    entrySize = 4;
                    break;
                default:
                    return;
            }

            // At least 8 bytes are needed for the version/flags word and the entry count.
            if (box.payloadSize() < 8) {
                return;
            }

            int version;
            long entryCount;
            try {
                InputStream shared = box.stream;
                shared.mark(8);
                try {
                    DataInputStream dis = new DataInputStream(shared);
                    // The whole 32-bit word is read, so a box with any flag bit set is not version
                    // 0 either.
                    version = dis.readInt();
                    // Read as unsigned so counts above 2^31 stay positive.
                    entryCount = UnsignedInts.toLong(dis.readInt());
                } finally {
                    shared.reset();
                }
            } catch (IOException e) {
                return;
            }
            // only version 0 boxes are checked
            if (version != 0) {
                return;
            }

            // at least 64-bit to catch overflows
            final long contentSize = entrySize * entryCount + 8; // plus the version/flags and entry count, 8 bytes

            if (box.payloadSize() < contentSize) {
                throw new IsoMediaException(ErrorCode2.BOX_DATA_SIZE_ENTRY_COUNT_OVERFLOW, box);
            }
        }

    }

    /**
     * Detects a box whose payload is smaller than the minimum size defined for its type.
     */
    final static class MinimumSizeCheck implements BoxVisitor {

        @Override
        public final void visit(Box box) throws IsoMediaException {
            // minSize is 0 unless the type declares one, e.g. covr requires 17 payload bytes.
            if (box.payloadSize() < box.type.minSize) {
                throw new IsoMediaException(ErrorCode2.BOX_DATA_SIZE_INSUFFICIENT, box);
            }
        }

    }

    /**
     * For the metadata boxes <code>covr</code>, <code>titl</code>, <code>perf</code>,
     * <code>auth</code>, <code>gnre</code>, <code>albm</code> and <code>yrrc</code>, detects a
     * payload size at or near the maximum unsigned 32-bit value.
     */
    final static class OverflowCheck implements BoxVisitor {

        @Override
        public final void visit(Box box) throws IsoMediaException {
            switch (box.type) {
                case covr:
                    // 0xfffffffe
                    if (4294967294L <= box.payloadSize()) {
                        throw new IsoMediaException(ErrorCode2.BOX_DATA_SIZE_OVERFLOW, box);
                    }
                    break;
                case perf:
                case albm:
                case titl:
                case auth:
                case gnre:
                case yrrc:
                    //0xffffffff
                    if (4294967295L == box.payloadSize()) {
                        throw new IsoMediaException(ErrorCode2.BOX_DATA_SIZE_OVERFLOW, box);
                    }
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * For <code>tx3g</code> boxes, detects if the accumulated box size of all instances of
     * <code>tx3g</code> boxes would overflow the maximum value of an unsigned 32-bit integer.
     */
    final static class Tx3gSizeCheck implements BoxVisitor {

        /**
         * Sum of sizes of every tx3g box seen during one scan.
         */
        private long totalBytes = 0;

        @Override
        public final void visit(Box box) throws IsoMediaException {
            if (box.type != FourCc.tx3g) {
                return;
            }
            long sz = box.size;
            // negative box size
            if (0xffffffffL - sz > 0xffffffffL) {
                throw new IsoMediaException(ErrorCode2.BOX_SIZE_OVERFLOW, box);
            }
            long t = totalBytes;
            // would overflow a U32 count
            if (0xffffffffL - sz <= t) {
                throw new IsoMediaException(ErrorCode2.BOX_SIZE_OVERFLOW, box);
            }
            totalBytes += sz;
        }

    }

}
