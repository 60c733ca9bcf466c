/*
 * Builds a one-signature blob index in memory, runs StreamResourceScanner over an SMS resource
 * with the given body, and collects the ids of Assessment findings reported to a sink on the
 * engine. A body without the signature phrase gives nothing, and one containing it gives exactly
 * problem id 123.
 */
package com.peltara.scan;

import static org.junit.Assert.assertEquals;

import app.scan.index.BlobIndex;
import app.scan.sms.SmsMessage2;
import app.scan.sms.SmsResource;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** A text message whose body holds a known phishing phrase is reported; others are not. */
public class StreamResourceScannerTest {

    /**
     * The phrase is 35 ASCII bytes, so its length fits in the single byte written before it.
     */
    private static final byte[] PHRASE = "verify-your-account-at-example-bank".getBytes(StandardCharsets.US_ASCII);

    /**
     * The index and engine are rebuilt on each call, so the two scans share no state.
     */
    private static List<Long> scan(String body) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The fifth of these bytes is the phrase length, 35.
        out.write(new byte[] {1, 0, 0, 0, (byte) PHRASE.length});
        out.write(PHRASE);
        out.write(new byte[] {1, 0x7B, 0}); // one signature: problem id 123, checksum 0
        BlobIndex index = new BlobIndex();
        index.load(new ByteArrayInputStream(out.toByteArray()));

        final List<Long> found = new ArrayList<>();
        AbstractScanEngine context = new AbstractScanEngine() {
        };
        // Only Assessment filters are counted; any other filter reported here is dropped.
        context.addReporter(new AssessmentSink() {
            @Override
            public void report(IScannableResource resource, AssessmentFilter filter) {
                if (filter instanceof Assessment) {
                    found.add(((Assessment) filter).getId());
                }
            }
        });
        new StreamResourceScanner(index).perform(new SmsResource("sms://1", new SmsMessage2(body, "+10000000000")), context);
        return found;
    }

    @Test
    public void messageHoldingTheSignatureIsReported() throws Exception {
        assertEquals(0, scan("Your parcel is on its way, no action needed.").size());
        // The phrase sits in the middle of the body, so a match does not have to start at the
        // beginning.
        List<Long> found = scan("URGENT: please verify-your-account-at-example-bank today or lose access");
        assertEquals(1, found.size());
        assertEquals(123L, (long) found.get(0));
    }
}
