package app.io;

/**
 * Interface for buffer fill events
 */
public interface ChunkListener {
    /**
     * Callback receiving the source and a byte length.
     */
    public void onChunk(BufferSource source, int length);
}
