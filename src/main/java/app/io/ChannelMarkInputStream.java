/*
 * Adds mark and reset to a FileInputStream by saving and restoring the position of its
 * FileChannel; reads go straight to the stream, which shares that position.
 */
package app.io;

import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * A (FileChannel) source->InputStream that allows
 * mark and reset.
 *
 * Implemented by recording the FileChannel's position
 * at mark().
 */
public final class ChannelMarkInputStream extends FilterInputStream {
    private final FileChannel channel;
    private long markPosition = -1;

    public ChannelMarkInputStream(FileInputStream in) {
        super(in);
        channel = in.getChannel();
    }

    @Override
    public final synchronized void mark(int readlimit) {
        try {
            // readlimit is ignored, so any number of bytes may be read before reset.
            markPosition = channel.position();
        } catch (IOException e) {
            markPosition = -1;
        }
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final synchronized void reset() throws IOException {
        // Also holds when mark could not read the position.
        if (markPosition == -1) {
            throw new IOException("not marked");
        }
        // The mark is kept, so reset can be repeated.
        channel.position(markPosition);
    }
}
