/*
 * Checks the two traversal scanners by registering a recording action for one resource type and
 * asserting which URIs it received. The zip test builds a zip holding a text file and a second
 * zip, writes it to disk and lets the container scanner walk it. A metadata factory types each
 * entry by its name, and this is what lets the inner zip be opened as a container. The directory
 * test writes one file at the top and one in a subfolder, and supplies a file factory that opens
 * each path the scanner finds.
 */
package com.peltara.scan.traversal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.mime.MimeTypes2;

import com.peltara.scan.AbstractScanEngine;
import com.peltara.scan.BaseMetadataFactory;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.InputStreamResource;
import com.peltara.scan.ResourceMetadata;
import com.peltara.scan.ScanAction;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScannerRegistry;
import com.peltara.scan.file.ContainerFile;
import com.peltara.scan.file.FileResource;
import com.peltara.scan.file.FileResourceFactory;
import com.peltara.scan.file.TypedResource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.tika.mime.MediaType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The container scanner walks a zip made here (with a zip inside), the directory scanner a folder. */
public class TraversalScannersTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit creates a new test instance for each test method, so this list starts empty in both
     * tests.
     */
    private final List<String> scanned = new ArrayList<>();

    /**
     * Records only the URI, so assertions compare the exact URI strings the scanners build.
     */
    private final ScanAction record = new ScanAction() {
        @Override
        public void perform(IScannableResource resource, ScanContext context) {
            scanned.add(resource.getUri());
        }
    };

    /**
     * Adds one entry per name, taking contents by the same index, so both arrays must have equal
     * length. The try-with-resources closes the zip stream, which finishes the archive before
     * toByteArray reads it.
     */
    private static byte[] zip(String[] names, byte[][] contents) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (int i = 0; i < names.length; i++) {
                out.putNextEntry(new ZipEntry(names[i]));
                out.write(contents[i]);
                out.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /**
     * Registers the recorder only for the given resource class, so resources of other types reach
     * no scan action here.
     */
    private AbstractScanEngine engine(Class<?> resourceType) {
        AbstractScanEngine engine = new AbstractScanEngine() {
        };
        engine.setUserData(new Object());
        engine.setScannerLookup(new ScannerRegistry().register(resourceType, record));
        return engine;
    }

    @Test
    public void containerScannerReachesEveryEntryOfNestedArchives() throws Exception {
        byte[] inner = zip(new String[] {"b.txt"}, new byte[][] {"inner".getBytes()});
        File file = tmp.newFile("outer.zip");
        Files.write(file.toPath(), zip(new String[] {"a.txt", "inner.zip"}, new byte[][] {"outer".getBytes(), inner}));

        AbstractScanEngine engine = engine(InputStreamResource.class);
        // Entry types come from the file name alone: names ending in .zip are typed ZIP and
        // everything else octet stream. This is how inner.zip is treated as a nested container.
        engine.setMetadataFactory(new BaseMetadataFactory() {
            @Override
            public ResourceMetadata createMetadata(InputStream in, String fileName, int fileSize, MediaType type) {
                return super.createMetadata(in, fileName, fileSize,
                        fileName.endsWith(".zip") ? MimeTypes2.ZIP : MimeTypes2.OCTET_STREAM);
            }
        });
        ContainerFile container = new ContainerFile(file, MimeTypes2.ZIP);
        new ContainerScanner(container).scan(engine);

        // Entry URIs are the container's URI with the entry path appended, and a nested entry adds
        // one more segment, for example .../outer.zip/inner.zip/b.txt.
        String top = "file://" + file.getPath();
        assertTrue(scanned.toString(), scanned.contains(top + "/a.txt"));
        assertTrue(scanned.toString(), scanned.contains(top + "/inner.zip/b.txt"));
        assertTrue(scanned.toString(), scanned.contains(top + "/inner.zip"));
        // Three URIs in all: a.txt, the nested zip itself, and its entry b.txt.
        assertEquals(3, scanned.size());
    }

    @Test
    public void directoryScannerScansEachFileBelowTheFolder() throws Exception {
        File dir = tmp.newFolder("media");
        Files.write(new File(dir, "one.bin").toPath(), new byte[] {1});
        File sub = new File(dir, "sub");
        sub.mkdir();
        Files.write(new File(sub, "two.bin").toPath(), new byte[] {2});

        AbstractScanEngine engine = engine(FileResource.class);
        engine.setOptions(resource -> null);
        // Uses the id as a file path directly. Both open overloads are supplied, the typed one
        // keeping the given media type.
        engine.setFileRoot(new FileResourceFactory() {
            @Override
            public TypedResource open(String id) {
                return new FileResource(new File(id), MimeTypes2.OCTET_STREAM);
            }

            @Override
            public TypedResource open(String id, MediaType type) {
                return new FileResource(new File(id), type);
            }
        });
        new DirectoryScanner(new FileResource(dir, MimeTypes2.OCTET_STREAM)).scan(engine);

        // Only the two files are recorded; the folder and its sub folder are not.
        assertEquals(2, scanned.size());
        assertTrue(scanned.toString(), scanned.contains("file://" + new File(dir, "one.bin").getPath()));
        assertTrue(scanned.toString(), scanned.contains("file://" + new File(sub, "two.bin").getPath()));
    }
}
