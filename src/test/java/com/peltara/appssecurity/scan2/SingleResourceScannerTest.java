/*
 * Builds a one-entry zip and rewrites the high byte of the total-entries count in its
 * end-of-central-directory record. The altered file is then scanned through SingleResourceScanner.
 * The engine context gets a registry that maps FileResource to a CompositeScanner holding a
 * ZipScanner, plus a reporter that collects the ids of reported Assessment filters. The test
 * expects exactly one assessment, with id 1460, for the altered archive.
 */
package com.peltara.appssecurity.scan2;

import static org.junit.Assert.assertEquals;

import app.mime.MimeTypes2;

import com.peltara.scan.AbstractScanEngine;
import com.peltara.scan.Assessment;
import com.peltara.scan.AssessmentFilter;
import com.peltara.scan.AssessmentSink;
import com.peltara.scan.CompositeScanner;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ScannerRegistry;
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

/** One file scanned by the action its type is registered with; its findings reach the context's reporters. */
public class SingleResourceScannerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void singleFileIsScannedByItsRegisteredAction() throws Exception {
        File file = tmp.newFile("archive.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry("a.txt"));
            out.write('a');
            out.closeEntry();
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        // With no archive comment, the end-of-central-directory record is the last 22 bytes, and
        // offset 10 holds its little-endian total entry count. Offset 11 is therefore the high
        // byte, so the count of 1 (0x0001) becomes 0x8001, which is 32769 unsigned and -32767 as a
        // signed short.
        bytes[bytes.length - 22 + 11] = (byte) 0x80; // total entries 0x8000+: negative as a short
        Files.write(file.toPath(), bytes);

        final List<Long> found = new ArrayList<>();
        AbstractScanEngine context = new AbstractScanEngine() {
        };
        context.setUserData(new Object());
        context.setScannerLookup(new ScannerRegistry().register(FileResource.class,
                new CompositeScanner().addListener(new ZipScanner())));
        context.addReporter(new AssessmentSink() {
            @Override
            public void report(IScannableResource resource, AssessmentFilter filter) {
                // Only Assessment filters are counted; any other AssessmentFilter passed to the
                // reporter is ignored.
                if (filter instanceof Assessment) {
                    found.add(((Assessment) filter).getId());
                }
            }
        });
        FileResource resource = new FileResource(file, MimeTypes2.ZIP);
        new SingleResourceScanner().scanSingle(context, resource);
        // The resource is closed only after scanSingle returns, so the scan reads the file while
        // it is still open.
        resource.close();

        assertEquals(1, found.size());
        assertEquals(1460L, (long) found.get(0));
    }
}
