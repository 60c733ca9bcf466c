package com.peltara.scan.file.isobmff;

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
import java.util.NoSuchElementException;
import java.util.Stack;

/**
 * Walks the box tree depth first. Each container gets a stack frame, and every box read is passed
 * to the visitors.
 */
public final class BoxReader implements Closeable {

    public interface BoxVisitor {
        void visit(Box box) throws IsoMediaException;
    }

    /**
     * The bottom frame holds the root pseudo-box.
     */
    final Stack<Frame2> frames = new Stack<Frame2>();

    private final IsoMediaResource resource;
    private final List<BoxVisitor> visitors;
    private final InputStream input;

    private BufferedInputStream buffered;

    /**
     * The next box to be returned by the reader. After a box was returned via
     * {@link #next()}, the next (pending) box is located via a call to {@link #readHeader()}.
     */
    private Box current = null;

    public BoxReader(IsoMediaResource resource, List<BoxVisitor> visitors) throws IOException {
        this.resource = resource;
        this.visitors = visitors;
        this.input = resource.getInputStream();
        try {
            // If the pool cannot supply a buffer, a 4096-byte one is used instead; close returns
            // it to the pool either way.
            this.buffered = BufferPool.getInstance().borrow(input);
        } catch (Exception ignored) {
            this.buffered = new BufferedInputStream(input, 4096);
        }
        frames.push(new Frame2(new Box(resource)));
    }

    public final Box next() throws IOException {

        Frame2 currFrame = frames.peek();
        Box lastBox = currFrame.box;

        // Returns the header the caller may already have read with readHeader. Clearing current
        // makes the following call read a fresh one.
        Box nextBox = readHeader();
        // clear the pending header on each read
        current = null;

        if (nextBox == null) {
            throw new NoSuchElementException();
        }

        // run all visitor checks
        try {
            for (BoxVisitor visitor : visitors) {
                visitor.visit(nextBox);
            }
        } catch (IsoMediaException e) {
            resource.getErrors().add(e);
        }

        // E.g. parent at offset 100 with size 50 and child at offset 120 leave 30 bytes.
        long remainInBox = lastBox.size - (nextBox.offset - lastBox.offset);

        // boxes directly in the file, and boxes that end before their parent does, only advance
        // the parent's read position; a box reaching the end of its parent closes the parent
        if ((lastBox.type == FourCc.file) || (nextBox.size < remainInBox)) {
            currFrame.nextOffset = nextBox.offset + nextBox.size;
        } else {

            // the next box fills the rest of the parent, so the parent's frame is done
            frames.pop();

            // if the box is larger than the parent, clamp it to the rest of the parent (does
            // not impact the actual size of the parent)
            if (nextBox.size > remainInBox) {
                // Same example: a child of size 40 is cut to 50 - (120 - 100) = 30.
                nextBox.size = (nextBox.parent.size - (nextBox.offset - nextBox.parent.offset));
            }
        }

        // push onto the stack if this is a container
        final boolean containerType = (nextBox.type.containerType == FourCc.ContainerKind.CONTAINER) ||
                (nextBox.type.containerType == FourCc.ContainerKind.SAMPLE_ENTRY);
        if (containerType) {
            frames.push(new Frame2(nextBox));
        } else {
            // Leaf payloads are skipped. Visitors that peek reset to the payload start first, so
            // this lands on the next header.
            buffered.skip(nextBox.payloadSize());
        }

        return nextBox;
    }

    /**
     * Reads the next box header, unless one is already pending.
     *
     * @return A {@link Box} representing the next box header, or <code>null</code> if no further
     *         header could be read.
     */
    final Box readHeader() {
        // if next box is already available, return that instance
        if (current == null) {
            Frame2 lastFrame = frames.peek();
            Box lastBox = lastFrame.box;
            try {
                IsoMediaResource r = resource;
                InputStream s = buffered;
                long offset = lastFrame.nextOffset;
                DataInputStream dis = new DataInputStream(s);
                byte[] buf = new byte[4];
                // 4-byte size plus 4-byte type.
                int dataOffset = 8;
                long size;
                do {
                    size = UnsignedInts.toLong(dis.readInt());
                    // Size 1 means a 64-bit size follows the type, which is read into buf first.
                    if (size == 1) {
                        dis.readFully(buf);
                        size = dis.readLong();
                        dataOffset += 8;
                        // 16 bytes: 8 for the compact header plus 8 for the large size.
                        if (size < 16) {
                            // doesn't meet the minimum size of a large-format box
                            throw new Box.BoxParseException("Large format size is smaller than minimum required", offset);
                        }
                    } else if (size == 0) {
                        // A top-level size of 0 runs to the end of the input, or to Long.MAX_VALUE
                        // when the length is not positive. Nested, the zero word is skipped and
                        // the next word read as the size, with offset moved by 4.
                        if (lastBox.type == FourCc.file) {
                            dis.readFully(buf);
                            // a top-level box of size 0 extends to the end of the input
                            size = r.getLength() > 0L ? r.getLength() - offset : Long.MAX_VALUE;
                        } else {
                            offset += 4;
                        }
                    } else {
                        dis.readFully(buf);
                    }
                } while (size == 0);

                // E.g. a size of 5 cannot even hold its own 8-byte header.
                if (size < dataOffset) {
                    // don't let the box sabotage us by not even containing
                    // the whole header
                    throw new Box.BoxParseException("Unexpected truncated box size: ".concat(String.valueOf(size)),
                            offset);
                }

                // Unknown codes map to unkn, while the raw string is kept as the box name.
                String fourCc = new String(buf, Charsets.US_ASCII);
                FourCc type = FourCc.fromFourCc(fourCc);

                if (type.containerType == FourCc.ContainerKind.SAMPLE_ENTRY) {
                    // The 28 fixed bytes before a sample entry's child boxes count as header, so
                    // payloadSize excludes them.
                    dis.skip(28);
                    dataOffset += 28;
                }

                current = new Box(r, s, fourCc, type, lastBox, size, dataOffset, offset);

            } catch (IOException e) {
                // a failed read ends the iteration
            }
        }

        return current;
    }

    /**
     * Release resources associated with this reader, and clean up the underlying input
     * stream. Callers should always call this method when finished with the reader.
     */
    @Override
    public final void close() {
        // blow through the stack
        while (!frames.isEmpty()) {
            frames.pop();
        }
        StreamUtils.closeQuietly(buffered);

        BufferPool.getInstance().release(buffered);
        StreamUtils.closeQuietly(input);
    }

    final class Frame2 {

        Box box;
        long nextOffset;

        Frame2(Box b) {
            this.box = b;
            // The first child starts right after this box's header.
            this.nextOffset = b.offset + b.headerSize;
        }

    }

}
