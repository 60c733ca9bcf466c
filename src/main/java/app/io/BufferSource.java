package app.io;

import java.util.ArrayList;

public abstract class BufferSource {
    /**
     * This list is public and unsynchronized, and callers manage listeners directly.
     */
    public ArrayList<ChunkListener> listeners = new ArrayList<>();

    /**
     * Gets the data of this source.
     *
     * @return the source's bytes
     */
    public abstract byte[] getBytes();
}
