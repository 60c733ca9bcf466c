/*
 * Builds an ID3v2.3 tag with one TIT2 title frame whose size field the caller chooses, parses it,
 * runs Id3FrameScanner over it, and collects the ids of Assessment findings stored in the engine's
 * state for that tag. A size equal to the real payload gives none, and an all-ones size gives one
 * finding.
 */
package com.peltara.scan.file.id3;

import static org.junit.Assert.assertEquals;

import com.peltara.scan.AbstractScanEngine;
import com.peltara.scan.Assessment;
import com.peltara.scan.AssessmentFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** An ID3v2.3 tag made here: a title frame whose size overflows is reported, a sound one is not. */
public class Id3FrameScannerTest {

    private static List<Long> scan(int frameSize) throws Exception {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write("TIT2".getBytes("US-ASCII"));
        // The frame size is written big-endian in four plain bytes; 5 matches the payload below,
        // which is one encoding byte plus four text bytes.
        frame.write(new byte[] {(byte) (frameSize >>> 24), (byte) (frameSize >>> 16), (byte) (frameSize >>> 8), (byte) frameSize});
        frame.write(new byte[] {0, 0});               // frame flags
        frame.write(new byte[] {0, 'S', 'o', 'n', 'g'}); // encoding 0, text
        ByteArrayOutputStream tag = new ByteArrayOutputStream();
        tag.write("ID3".getBytes("US-ASCII"));
        tag.write(new byte[] {3, 0, 0});              // version 2.3, no flags
        // The tag size is sync-safe, with seven bits per byte, so the last byte alone is enough
        // while the frame stays under 128 bytes; here it is 4+4+2+5 = 15.
        tag.write(new byte[] {0, 0, 0, (byte) frame.size()}); // sync-safe tag size
        tag.write(frame.toByteArray());
        tag.write(new byte[64]);                      // audio follows

        Id3v2Tag id3 = Id3v2Tag.parse("file:///song.mp3", new ByteArrayInputStream(tag.toByteArray()));
        AbstractScanEngine context = new AbstractScanEngine() {
        };
        new Id3FrameScanner().scan(id3, context);
        List<Long> ids = new ArrayList<>();
        // Findings are read back from the engine's state for the parsed tag, not from a reporter.
        for (AssessmentFilter f : context.lookupState(id3)) {
            if (f instanceof Assessment) {
                ids.add(((Assessment) f).getId());
            }
        }
        return ids;
    }

    @Test
    public void frameSizeOverflowIsReported() throws Exception {
        assertEquals(0, scan(5).size());
        // 0xFFFFFFFF is 4294967295 as an unsigned size and -1 as a Java int, either way far from
        // the 5 bytes the frame really holds.
        List<Long> ids = scan(0xFFFFFFFF);
        assertEquals(1, ids.size());
        assertEquals(0x1040L, (long) ids.get(0));
    }
}
