/*
 * Holds mutable state for one scan against a BlobIndex, chiefly a queue of cursors over candidate
 * blobs. enqueue appends one cursor per blob, in list order, all starting at the same position.
 */
package app.scan.index;

import app.io.MatchState;
import app.io.RollingHash;

import com.peltara.scan.signature.ByteSequenceHeuristic;

import java.util.ArrayList;
import java.util.LinkedList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ScanState {

    private static Logger log = LoggerFactory.getLogger(ScanState.class);

    public ScanState(BlobIndex index) {
        // Copied once, so a later reload of the index does not change it.
        minLength = index.getMinBlobLength();
        this.index = index;
    }

    public final void enqueue(int position, ArrayList<Blob> blobs) {
        for (Blob blob : blobs) {
            ScanCursor cursor = new ScanCursor(blob, position);
            queue.add(cursor);
        }
    }

    public ByteSequenceHeuristic context;

    public LinkedList<ScanCursor> queue = new LinkedList<ScanCursor>();

    public MatchState state = MatchState.START;

    public boolean done;

    public int offset;

    public RollingHash decoder;

    public int minLength;

    public BlobIndex index;

}
