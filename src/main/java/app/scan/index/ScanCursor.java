/*
 * Tracks one pass over a buffer's bytes: position, a remaining count that starts at the full
 * length whatever the start position, match state, and a mark that is -1 until set.
 */
package app.scan.index;

import app.io.BufferSource;
import app.io.MatchState;

public final class ScanCursor {

    public final BufferSource source;

    public ScanCursor(BufferSource source, int position) {
        this.source = source;
        data = source.getBytes();
        this.position = position;
        this.remaining = data.length;
    }

    public int remaining;

    public final byte[] data;

    public MatchState state = MatchState.START;

    public int position;

    public int mark = -1;

}
