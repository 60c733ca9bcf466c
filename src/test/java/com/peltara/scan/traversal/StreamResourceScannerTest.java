/*
 * Serialises a one-blob signature index in memory, writes test content to a temporary file, and
 * runs the byte-sequence scanner over it. A reporter added to the engine collects the assessment
 * ids. The same 3000 bytes are scanned twice, first without the marker and then with it copied
 * into the middle, so one test shows both a miss and a hit.
 */
package com.peltara.scan.traversal;

import static org.junit.Assert.assertEquals;

import app.engine.rules.core.RuleBundle;
import app.mime.MimeTypes2;
import app.scan.index.BlobIndex;

import com.peltara.scan.AbstractScanEngine;
import com.peltara.scan.Assessment;
import com.peltara.scan.AssessmentFilter;
import com.peltara.scan.AssessmentSink;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.file.FileResource;
import com.peltara.scan.signature.DigestBaseHeuristic;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The byte-sequence scan finds a signature's bytes inside a file made here, and only there. */
public class StreamResourceScannerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * US-ASCII gives one byte per character, so the length byte written before the blob equals the
     * string's length.
     */
    private static final byte[] MARKER = "X5O!P%@AP-TEST-MARKER-0042".getBytes(StandardCharsets.US_ASCII);

    /**
     * Lays out the index format in order: a blob count, three header bytes, a one-byte blob
     * length, the blob bytes, then the signature list. The single length byte limits the blob to
     * 255 bytes.
     */
    private static BlobIndex signatures() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1);                 // one blob
        out.write(0);                 // three unused header fields
        out.write(0);
        out.write(0);
        out.write(MARKER.length);
        out.write(MARKER);
        out.write(1);                 // one signature:
        out.write(new byte[] {(byte) 0xA2, 0x21}); // problem id 4258
        out.write(0);                 // checksum
        BlobIndex index = new BlobIndex();
        index.load(new ByteArrayInputStream(out.toByteArray()));
        return index;
    }

    /**
     * Each call makes a new file, scanner, index and engine, so the two scans in the test share no
     * state.
     */
    private List<Long> scan(byte[] content) throws Exception {
        File file = tmp.newFile();
        Files.write(file.toPath(), content);
        StreamResourceScanner scanner = new StreamResourceScanner();
        scanner.configure(signatures());
        // Overriding computeSignatures to return an empty list keeps the listener from computing
        // digests of the file.
        scanner.setListener(new DigestBaseHeuristic(new RuleBundle(1)) {
            @Override
            protected List<byte[]> computeSignatures(IScannableResource resource) {
                return Collections.emptyList();
            }
        });
        final List<Long> found = new ArrayList<>();
        AbstractScanEngine context = new AbstractScanEngine() {
        };
        // Ids are gathered as they are reported.
        context.addReporter(new AssessmentSink() {
            @Override
            public void report(IScannableResource resource, AssessmentFilter filter) {
                if (filter instanceof Assessment) {
                    found.add(((Assessment) filter).getId());
                }
            }
        });
        FileResource resource = new FileResource(file, MimeTypes2.OCTET_STREAM);
        scanner.perform(resource, context);
        resource.close();
        return found;
    }

    @Test
    public void signatureBytesInsideTheFileAreReported() throws Exception {
        // Byte i is (i*31+7) mod 256, for example 7, 38 and 69 for i = 0, 1 and 2. The first scan
        // below asserts that this fill alone produces no match.
        byte[] content = new byte[3000];
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) (i * 31 + 7);
        }
        assertEquals(0, scan(content).size());
        // Offset 1500 puts the marker in the middle of the file, away from both ends, and it ends
        // well before byte 3000.
        System.arraycopy(MARKER, 0, content, 1500, MARKER.length);
        List<Long> found = scan(content);
        // The marker is written once, so exactly one id is expected.
        assertEquals(1, found.size());
        assertEquals(4258L, (long) found.get(0));
    }
}
