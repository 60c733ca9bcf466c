/*
 * Runs the zip scanner over zip files written here and reads the findings back through
 * ResourceScanner. zip() writes a one-entry archive. scan() wraps it as a ZIP file resource, runs
 * a composite holding the zip scanner over it with a bare engine as context, then collects what
 * ResourceScanner gives for the same resource and context. An intact archive gives no finding, and
 * one whose end-of-central-directory entry counts are patched gives exactly one.
 */
package com.peltara.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.mime.MimeTypes2;

import com.peltara.scan.file.FileResource;
import com.peltara.scan.file.zip.ZipScanner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A composite of the zip scanner run over a zip made here; the resource scanner gives the findings. */
public class ResourceScannerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File zip(String name) throws Exception {
        File file = tmp.newFile(name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            // One entry; ZipOutputStream writes no archive comment, and the second test's offset
            // arithmetic relies on that.
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write("dex\n035".getBytes());
            out.closeEntry();
        }
        return file;
    }

    /**
     * Findings are read from the same context the composite worked in, after perform has returned;
     * the resource is closed only after they are collected.
     */
    private List<AssessmentFilter> scan(File file) throws Exception {
        FileResource resource = new FileResource(file, MimeTypes2.ZIP);
        // An anonymous subclass with no overrides is enough as the scan context.
        AbstractScanEngine context = new AbstractScanEngine() {
        };
        new CompositeScanner().addListener(new ZipScanner()).perform(resource, context);
        List<AssessmentFilter> found = new ArrayList<>();
        for (AssessmentFilter f : new ResourceScanner().scan(resource, context)) {
            found.add(f);
        }
        resource.close();
        return found;
    }

    @Test
    public void intactZipHasNoFinding() throws Exception {
        assertEquals(0, scan(zip("ok.zip")).size());
    }

    @Test
    public void zipWithNegativeEntryCountIsFlagged() throws Exception {
        File file = zip("bad.zip");
        byte[] bytes = Files.readAllBytes(file.toPath());
        // With no archive comment, the end-of-central-directory record is the last 22 bytes; its
        // two entry counts sit at offsets 8 and 10, two little-endian bytes each, so 00 80 reads
        // as 0x8000.
        int eocd = bytes.length - 22;
        // entries on this disk and in total: 0x8000, negative as a signed short
        bytes[eocd + 8] = 0;
        bytes[eocd + 9] = (byte) 0x80;
        bytes[eocd + 10] = 0;
        bytes[eocd + 11] = (byte) 0x80;
        Files.write(file.toPath(), bytes);

        List<AssessmentFilter> found = scan(file);
        assertEquals(1, found.size());
        // The single finding must be an Assessment with id 1460 that carries a heuristic.
        Assessment assessment = (Assessment) found.get(0);
        assertEquals(1460, assessment.getId());
        assertFalse(assessment.getHeuristic() == null);
    }
}
