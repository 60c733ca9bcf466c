/*
 * Scan action that accepts only SmsResource objects. It obtains the resource's buffer, runs a
 * ByteSequenceHeuristic built from the given signature index over it, and closes the resource
 * afterwards.
 */
package com.peltara.scan;

import app.scan.sms.SmsBuffer;
import app.scan.sms.SmsResource;
import app.scan.index.BlobIndex;
import com.peltara.scan.signature.ByteSequenceHeuristic;

public class StreamResourceScanner implements ScanAction {
    private static final p.d.b LOG = p.d.c.f(com.peltara.scan.StreamResourceScanner.class);
	private ByteSequenceHeuristic scanner;

	public StreamResourceScanner(BlobIndex scanSignatures) {
		this.scanner = new ByteSequenceHeuristic(scanSignatures);
	}
	
	
	@Override
	public void perform(IScannableResource r, ScanContext ctx) throws ScanException {
		// Any other resource type is rejected with a ScanException that names its class.
		if (!(r instanceof SmsResource)) throw new ScanException("Not valid for type " + r.getClass().getName());
		
		final SmsResource resource = (SmsResource) r;
		
		try {
            final SmsBuffer buffer = resource.getHash();
		
			scanner.scan(buffer, ctx);
		} finally {
			if (resource != null) resource.close();
		}
	}	
}
