/*
 * Turns chunk events on indexed blobs into reports. For each signature of the Blob, onChunk builds
 * a filter with the scan state's heuristic context, gives the blob's bytes as a ByteArrayKey to
 * filters that accept that key, and reports every filter against the resource, whether or not it
 * received a key.
 */
package app.scan.index;

import app.io.BufferSource;
import app.io.ChunkListener;
import app.scan.bytes.ByteArrayKey;
import app.engine.rules.core.FilterFactory;

import com.peltara.scan.AssessmentFilter;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.Receiver;
import com.peltara.scan.ScanContext;

public final class ResultForwarder implements ChunkListener {

    public ResultForwarder(ScanState scanState, ScanContext context,
        IScannableResource resource) {
        this.scanState = scanState;
        this.scanContext = context;
        this.resource = resource;
    }

    final ScanState scanState;

    final ScanContext scanContext;

    final IScannableResource resource;

    @Override
    public final void onChunk(BufferSource source, int position) {
        // The source must be a Blob; a blob with null or no signatures reports nothing.
        Blob blob = (Blob) source;
        Signature2[] signatures = blob.signatures;
        if (signatures != null) {
            for (Signature2 signature : signatures) {
                AssessmentFilter filter =
                    FilterFactory.create(signature, scanState.context);
                if (filter.matches(ByteArrayKey.class)) {
                    // A filter that accepts ByteArrayKey must implement Receiver.
                    ByteArrayKey key = new ByteArrayKey(source.getBytes());
                    ((Receiver) filter).receive(key);
                }
                scanContext.report(resource, filter);
            }
        }
    }
}
