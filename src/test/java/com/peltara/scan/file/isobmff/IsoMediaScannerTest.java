/*
 * Writes a small MP4 in memory, made of an ftyp box, a covr box with a chosen payload size and a
 * free box. It then scans the file with IsoMediaScanner and collects Assessment ids from the
 * engine's state for that stream. A 32-byte cover payload gives no finding, and a 4-byte one gives
 * one.
 */
package com.peltara.scan.file.isobmff;

import static org.junit.Assert.assertEquals;

import app.mime.MimeTypes2;

import com.peltara.scan.AbstractScanEngine;
import com.peltara.scan.Assessment;
import com.peltara.scan.AssessmentFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** An MP4 made here: a cover-art box too short for its contents is reported, a full one is not. */
public class IsoMediaScannerTest {

    /**
     * The box size counts the 8-byte header (a 4-byte big-endian size and a 4-byte type), so
     * payload 32 gives a 40-byte box; the payload is all zeros.
     */
    private static void box(DataOutputStream out, String type, int payload) throws Exception {
        out.writeInt(8 + payload);
        out.writeBytes(type);
        out.write(new byte[payload]);
    }

    private static List<Long> scan(int coverPayload) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // A 16-byte ftyp box: size, type ftyp, brand isom, minor version 0.
        out.writeInt(16);
        out.writeBytes("ftypisom");
        out.writeInt(0);
        box(out, "covr", coverPayload);
        // Another box follows covr, so the stream goes on past the cover box.
        box(out, "free", 8);
        byte[] data = bytes.toByteArray();

        // The declared length is the data's exact size.
        StreamResource media = new StreamResource("file:///clip.mp4", new ByteArrayInputStream(data), data.length, MimeTypes2.MP4);
        AbstractScanEngine context = new AbstractScanEngine() {
        };
        new IsoMediaScanner().scan(media, context);
        List<Long> ids = new ArrayList<>();
        for (AssessmentFilter f : context.lookupState(media)) {
            if (f instanceof Assessment) {
                ids.add(((Assessment) f).getId());
            }
        }
        return ids;
    }

    @Test
    public void coverBoxTooShortIsReported() throws Exception {
        assertEquals(0, scan(32).size());
        // Payload 4 gives a 12-byte covr box.
        List<Long> ids = scan(4);
        assertEquals(1, ids.size());
        assertEquals(3976L, (long) ids.get(0));
    }
}
