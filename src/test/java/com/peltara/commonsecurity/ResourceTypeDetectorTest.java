/*
 * Writes small zip files with chosen entry names and checks the content type that a
 * ResourceTypeDetector reports for each. The detector is built from Tika's default MIME types and
 * a list holding only APPLICATION_ZIP. A zip holding AndroidManifest.xml and classes.dex must come
 * out as APK, a zip with only a text entry as plain zip, and an empty file as octet-stream.
 */
package com.peltara.commonsecurity;

import static org.junit.Assert.assertEquals;

import app.mime.MimeTypes2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.tika.mime.MediaType;
import org.apache.tika.mime.MimeTypes;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Files made here are typed by content: an APK is told from a plain zip, unknown bytes stay octet-stream. */
public class ResourceTypeDetectorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each named entry gets a single byte of content, written in the order given.
     */
    private File zip(String name, String... entries) throws Exception {
        File file = tmp.newFile(name);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                out.write(1);
                out.closeEntry();
            }
        }
        return file;
    }

    @Test
    public void apkIsToldFromAPlainZip() throws Exception {
        ResourceTypeDetector detector = new ResourceTypeDetector(MimeTypes.getDefaultMimeTypes(),
                Arrays.asList(MediaType.APPLICATION_ZIP));
        // All names end in .bin, so the expected types cannot come from the file extension.
        File apk = zip("app.bin", "AndroidManifest.xml", "classes.dex");
        File plain = zip("data.bin", "readme.txt");
        // newFile creates an empty file, so this case has zero bytes to detect from.
        File other = tmp.newFile("noise.bin");

        assertEquals(MimeTypes2.APK, detector.detectFile(apk.getPath()).getContentMediaType());
        assertEquals(MediaType.APPLICATION_ZIP, detector.detectFile(plain.getPath()).getContentMediaType());
        assertEquals(MediaType.OCTET_STREAM, detector.detectFile(other.getPath()).getContentMediaType());
    }
}
