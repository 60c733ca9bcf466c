/*
 * Scans a supported ID3v2 tag frame by frame and reports an assertion and an assessment of
 * suspicious structure when a checker rejects a frame. The single checker flags known frames
 * without the compression or encryption bits whose declared size is 0xFFFFFFFF and whose first
 * data byte is 0x00 or 0x03. Reading stops at the first rejected frame, at the end of the frame
 * list or at any other I/O error, and the finally block closes the reader.
 */
package com.peltara.scan.file.id3;

import com.peltara.scan.AbstractPrioritized;
import com.peltara.scan.AssetAssertion;
import com.peltara.scan.Assessment;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ResourceScanner2;
import com.peltara.scan.ScanContext;
import com.peltara.scan.file.id3.Id3FrameReader.FrameChecker;

import app.manifest.ResourceMetadata2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class Id3FrameScanner extends AbstractPrioritized implements ResourceScanner2 {

    private static final p.d.b log = p.d.c.f(Id3FrameScanner.class);

    public Id3FrameScanner() {
        super(1);
    }

    final static class FrameSizeOverflowCheck implements FrameChecker {
        @Override
        public void check(Id3Frame frame) throws Id3FrameException {
            // Frames with unlisted ids are never flagged.
            if (frame.id == FrameId.UNKN) {
                return;
            }
            boolean compressedOrEncrypted = false;
            boolean flagsSafe = false;
            // V2 frames fall to the default branch, so flag bits never exclude them.
            switch (frame.version) {
            case V3:
                compressedOrEncrypted  = (frame.flags & (0x40 | 0x80)) != 0;
                flagsSafe = !compressedOrEncrypted;
                break;
            case V4:
                compressedOrEncrypted  = (frame.flags & (0x4 | 0x8)) != 0;
                flagsSafe = !compressedOrEncrypted;
                break;
            default:
                flagsSafe = true;
            }

            if (!flagsSafe) {
                return;
            }

            // Only a declared size of 4294967295, the largest unsigned 32-bit value, is examined
            // further.
            if (frame.dataSize != 0xFFFFFFFFl) {
                return;
            }

            // Peek at the first data byte without consuming it.
            InputStream in = frame.stream;
            int next;
            try {
                // The stream is the reader's BufferedInputStream, which supports mark, so reset
                // rewinds the one byte and the later skip still covers all of the data.
                in.mark(1);
                try {
                    next = in.read();
                } finally {
                    in.reset();
                }
            } catch (IOException e) {
                // A byte that cannot be read is not taken as grounds to flag the frame.
                return;
            }

            if (next == 0x00 || next == 0x03) {
                throw new Id3FrameException(Id3FrameException.Reason.FRAME_SIZE_OVERFLOW, frame);
            }
        }
    }

    public final static List<FrameChecker> frameCheckers = Arrays.asList(new FrameChecker[] {
        new FrameSizeOverflowCheck()
    });

    @Override
    public void scan(IScannableResource resource, ScanContext context) {
        // A resource that does not implement Id3Tag fails here with a ClassCastException.
        Id3Tag id3Tag = (Id3Tag) resource;
        if (!id3Tag.isSupported()) {
            return;
        }

        Id3FrameReader reader = null;
        try {
            reader = new Id3FrameReader(id3Tag, frameCheckers);

            // Frames are read only for their checks; the returned frames are discarded.
            while (true) {
                Id3Frame frame = reader.readFrame();
                if (frame == null) {
                    break;
                }
            }
        } catch (Id3FrameException e) {
            AssetAssertion assertion = new AssetAssertion("suspicious_id3_frame_structure");
            Assessment assessment = new Assessment(e.reason.code, this);
            // The assessment's result, and with it the assertion's asset, is set only when the
            // resource has metadata.
            if (resource.getMetadata()!=null) {
                assessment.setResult((assertion.asset=new ResourceMetadata2(resource)));
            }
            context.report(resource, assertion);
            context.report(resource, assessment);
        } 

        // Other I/O errors end the scan without a report.
        catch (IOException e) 
        {
        } finally {
            IOUtils.closeQuietly(reader);
        }
    }
}
