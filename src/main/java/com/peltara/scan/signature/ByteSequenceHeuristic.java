/*
 * Scans a stream resource's bytes for every sequence in a shared blob index, reading the content
 * buffer block by block. A rolling hash, sized to the index's shortest blob, slides across each
 * block, and every hash hit queues candidate cursors at the window's start. Queued cursors are
 * then compared byte for byte against the buffer's left (previous) and right (current) sides. Each
 * full match calls the cursor source's chunk listeners with its mark. At the start of each scan, a
 * ResultForwarder for this resource replaces the index's listeners.
 */
package com.peltara.scan.signature;

import com.peltara.scan.AbstractPrioritized;
import com.peltara.scan.ContentBuffer;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ResourceScanner2;
import com.peltara.scan.ScanContext;
import com.peltara.scan.StreamResource;

import app.scan.index.Blob;
import app.scan.index.BlobIndex;
import app.scan.index.ScanCursor;
import app.scan.index.ScanState;
import app.scan.index.ResultForwarder;
import app.io.ChunkListener;
import app.io.BufferSource;
import app.io.MatchState;
import app.io.RollingHash;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * <p>
 * ByteSequenceHeuristic is a handler for byte sequence signatures. It performs a linear scan
 * of the input data with a rolling hash to find matches.
 *</p>
 */
public class ByteSequenceHeuristic extends AbstractPrioritized implements ResourceScanner2 {
    static private final p.d.b LOGGER = p.d.c.f(ByteSequenceHeuristic.class);

    /**
     * Held for the life of the heuristic and reused by every scan; an empty index makes scan
     * return before the buffer is acquired.
     */
    private BlobIndex automaton;

    public ByteSequenceHeuristic(BlobIndex index) {
        // Runs at priority 3.
        super(3);
        automaton = index;
    }

    @Override
    public void scan(IScannableResource resource, ScanContext context) {
        // Resources of any other type are ignored.
        if (resource instanceof StreamResource) {
            StreamResource streamResource = (StreamResource) resource;
            if (automaton.getEntryCount() == 0)
                return;

            try {
                ContentBuffer buf = streamResource.acquireBuffer();
                final long mark;

                // The clock is read only when debug is enabled; otherwise the mark stays 0 and is
                // never used.
                if (LOGGER.isDebugEnabled()) { // start time for the report at the end
                    mark = System.currentTimeMillis();
                } else {
                    mark = 0L;
                }

                ScanState state = new ScanState(automaton);
                state.state = MatchState.START;
                state.offset = -1;
                // The window equals the shortest blob in the index, so a hash can only be formed
                // once that many bytes are in view.
                state.decoder = new RollingHash(state.index.getMinBlobLength());
                state.offset = -1;
                state.context = this;
                ResultForwarder forwarder = new ResultForwarder(state, context, streamResource);
                // Clearing first leaves this resource's forwarder as the only listener on the
                // shared index.
                state.index.clearListeners();
                state.index.addListener(forwarder);
                try {
                    int offset;
                    // Reading stops once read returns zero or less; each positive value is kept as
                    // offset and used later to decide whether queued cursors have enough input.
                    while ((offset = buf.read()) > 0) {
                        // the sides of the buffer are fetched again after each read
                        byte[] left = buf.getLeft();
                        int leftLength = left.length;
                        final byte[] right = buf.getRight();
                        final RollingHash hasher = state.decoder;
                        final BlobIndex index = state.index;
                        final int minLength = state.minLength;
                        final int max = state.offset;

                        final int processedLeft, processedRight;

                        // hash the first block of the input
                        if (state.state == MatchState.START) {
                            // Input shorter than the window cannot hold any blob, so hashing is
                            // skipped for this read.
                            if (buf.getTotalFetched() < minLength) {
                                state.state = MatchState.FINAL;
                                continue;
                            }
                            state.state = MatchState.MATCHING;
                            // The first window covers right[0] to right[minLength-1], so rolling
                            // resumes at index minLength, and a hit here is queued at position 0.
                            hasher.hashBlock(right, 0);
                            processedLeft = minLength;
                            processedRight = 1;
                            ArrayList<Blob> found = index.lookup(hasher.hash);
                            if (found != null)
                                state.enqueue(0, found);
                        } else {
                            // Later blocks start rolling at index 0, so the first outgoing bytes
                            // come from the tail of left and the window stays continuous across
                            // the block boundary.
                            processedLeft = 0;
                            processedRight = 0;
                        }

                        if (state.state != MatchState.FINAL) {
                            int goal;
                            {
                                final int totalBytes;
                                // While max is negative, the cap below is skipped and goal is the
                                // buffer's available bytes minus the left side.
                                if (offset < max) {
                                    totalBytes = offset;
                                } else {
                                    totalBytes = buf.getAvailableBytes() - left.length;
                                }
                                // do not step past the limit
                                if (max >= 0 && (max - processedRight) < totalBytes) {
                                    goal = max - processedRight;
                                } else {
                                    goal = totalBytes;
                                }
                            }
                            for (int runningTotal = processedLeft; runningTotal < goal; runningTotal++) {
                                // Example with minLength 4: at runningTotal 4, pos is 0, right[0]
                                // leaves and right[4] enters, the window is right[1..4], and a hit
                                // is queued at pos + 1 = 1. On a later block, at runningTotal 0,
                                // pos is -4, the outgoing byte is left[leftLength-4], and a hit is
                                // queued at -3, inside left.
                                final int pos = runningTotal - minLength; // position of the byte leaving the roller
                                final byte next = right[runningTotal];
                                final byte rem = (pos < 0 ? left[leftLength+pos] : right[pos]);
                                final int sig = hasher.roll(rem, next);
                                final ArrayList<Blob> found = index.lookup(sig);
                                if (found != null) {
                                    state.enqueue(pos + 1, found);
                                }
                            }
                        }
                        Iterator<ScanCursor> iter = state.queue.iterator();
                        while (iter.hasNext()) {
                            final ScanCursor entry = iter.next();
                            final byte[] entryLeft = buf.getLeft();
                            final int entryLeftLength = entryLeft.length;
                            final byte[] entryRight = buf.getRight();
                            final byte[] data = entry.data;
                            final int len = data.length;

                            // a part of the search sequence could not be compared, let's scan it again
                            final int ptr = entry.position;
                            // A cursor whose remaining bytes run past the current offset stays
                            // queued as NEEDS_INPUT and is moved back by its data length, so it is
                            // compared again after a later read.
                            if (ptr > 0 && (offset - ptr) < entry.remaining) {
                                entry.state = MatchState.NEEDS_INPUT;
                                entry.position = offset - data.length;
                            } else {
                                boolean matched = true;
                                int idx = 0;
                                // Bytes are compared from last to first and stop at the first
                                // mismatch; negative indices address the tail of left. Example:
                                // data of length 3 at ptr -1 checks right[1], then right[0], then
                                // left[leftLength-1].
                                for (int tmp = len - 1; matched && tmp >= 0; tmp--) {
                                    idx = ptr+tmp;
                                    if (idx >= 0)
                                        matched = (entryRight[idx] == data[tmp]);
                                    else
                                        matched = (entryLeft[entryLeftLength+idx] == data[tmp]);
                                }
                                if (matched) {
                                    // After a full match, idx equals ptr, the start of the
                                    // sequence, so the mark is an index into right, or into left
                                    // when ptr was negative.
                                    if (idx < 0) // idx is negative, make it relative to the length of 'left'
                                        idx += entryLeftLength;
                                    entry.mark = idx;
                                } else {
                                    // -1 marks a failed comparison; listeners are called only for
                                    // other marks.
                                    entry.mark = -1;
                                }
                                entry.state = MatchState.FINAL;
                                final int matchMark = entry.mark;
                                if (matchMark != -1) {
                                    BufferSource source = entry.source;
                                    for (ChunkListener listener : source.listeners) {
                                        listener.onChunk(source, matchMark);
                                    }
                                }
                            }

                            // Every compared cursor ends FINAL and is removed here, matched or
                            // not, while NEEDS_INPUT cursors survive to the next read. The first
                            // match sets done for the whole state.
                            if (entry.state == MatchState.FINAL) {
                                // we're done, so decide if the source looks like a match
                                if (!state.done && entry.mark != -1) {
                                    state.done = true;
                                }
                                // this entry is now either done or failed, either way remove it from future processing
                                iter.remove();
                            }
                        } // while (iter...
                        // From now on, blocks skip the first-window hash and keep rolling from
                        // where the previous block ended.
                        state.state = MatchState.NEEDS_INPUT;
                    } // while read still returns data
                } catch (IOException e) {
                    // A read failure ends the loop for this resource after a warning with its URI,
                    // and cursors still queued are not compared.
                    LOGGER.warn("Read failure while processing buffer " + streamResource.getUri(), e);
                }

                if (LOGGER.isDebugEnabled()) {
                    new StringBuilder().append(getClass().getName()).append(": Evaluated ")
                            .append(automaton.getEntryCount())
                            .append(" sequences on ").append(streamResource.getUri()).append(" in ")
                            .append(System.currentTimeMillis() - mark).append("ms - entropy score: ")
                            .append(buf.hasEntropy() ? (Object) Double.valueOf(buf.getEntropy()) : "not scored")
                            .append(" bytes through: ").append(buf.getTotalFetched()).append(" v size: ")
                            .append(buf.getSize());
                }
            } catch (IOException e) {
                // Failures outside the read loop, such as acquiring the buffer, are logged with
                // the URI; any other throwable is printed to standard error and not rethrown.
                LOGGER.warn("Could not process " + streamResource.getUri() + ": " + e);
            } catch (Throwable t) {
                t.printStackTrace(System.err);
            }
        }
    }

}
