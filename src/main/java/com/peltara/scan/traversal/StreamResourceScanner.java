/*
 * Feeds a file or stream resource through a byte-sequence heuristic built from a BlobIndex and
 * then a digest heuristic, closing the stream it opened when done.
 */
package com.peltara.scan.traversal;

import com.peltara.scan.Assessment;
import com.peltara.scan.AssessmentFilter;
import com.peltara.scan.AssessmentSink;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.InputStreamResource;
import com.peltara.scan.ScanAction;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;
import com.peltara.scan.file.FileResource;
import com.peltara.scan.signature.ByteSequenceHeuristic;
import com.peltara.scan.signature.DigestBaseHeuristic;
import app.io.StreamUtils;
import app.scan.index.BlobIndex;

import java.io.InputStream;

/**
 * Turns a FileResource into an InputStreamResource and scans that. Logs any Assessment reported while scanning.
 */
public class StreamResourceScanner implements ScanAction {
	static private final p.d.b log = p.d.c.f(StreamResourceScanner.class);

	private ByteSequenceHeuristic provider;
	private DigestBaseHeuristic listener;

	/**
	 * configure and setListener must both be called before perform, which uses both heuristics
	 * without null checks.
	 */
	public StreamResourceScanner() {
	}

    /**
     * Keeps the most recent Assessment reported and logs it; other filter kinds are ignored.
     */
    final class ResultListener implements AssessmentSink {
        private Assessment result;

        @Override
        public final void report(IScannableResource res, AssessmentFilter f) {
            if (f instanceof Assessment) {
                result = (Assessment) f;
                log.warn("Assertion: " + result.toString());
            }
        }

    }

	@Override
	public void perform(IScannableResource resource, ScanContext context) throws ScanException {
		InputStream stream = null;
		InputStreamResource res = null;

		try {
			if (resource instanceof FileResource) {
				FileResource fr = (FileResource) resource;
				try {
					stream = fr.openStream();

					String uri = fr.getUri();
					// The file length is narrowed to int, so a size above Integer.MAX_VALUE bytes
					// does not fit.
					res = new InputStreamResource(uri, stream, (int) fr.getFile().length(), fr.getType());
					res.setParent(resource);
					res.setMetadata(fr.getMetadata());
				} catch (Throwable e) {
					throw new ScanException(e);
				}
			} else if (resource instanceof InputStreamResource) {
				res = (InputStreamResource) resource;
			} else {
				throw new ScanException("Not valid for type " + resource.getClass().getName());
			}

			ResultListener r = new ResultListener();
			context.removeReporter(r);
			provider.scan(res, context);
			listener.scan(res, context);
			context.addReporter(r);
		} finally {
			// When the caller passed an InputStreamResource, res is that same object, so perform
			// closes the caller's resource too.
			if (res != null)
				res.close();
			StreamUtils.closeQuietly(stream);
		}
	}

	public void setListener(DigestBaseHeuristic listener) {
		this.listener = listener;
	}

	public void configure(BlobIndex index) {
		this.provider = new ByteSequenceHeuristic(index);
	}
}
