/*
 * Runs JarSignatureVerifier on APKs built by TestApk and reads back the Assessment ids the scan
 * records for the resource. A freshly signed APK must give no findings. A copy whose .SF signature
 * file has its manifest digest changed must give exactly one finding, id 1518.
 */
package signature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltara.scan.AbstractScanEngine;
import com.peltara.scan.Assessment;
import com.peltara.scan.AssessmentFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The JAR signature of an APK signed here verifies; after its signature file is altered it does not. */
public class JarSignatureVerifierTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Scans the APK at the given path and returns the ids of the Assessment entries recorded
     * against it; other AssessmentFilter kinds are skipped. An empty list means no findings.
     */
    private static List<Long> findings(File apk) throws Exception {
        ResourceBytes resource = new ResourceBytes(apk.getPath());
        // An empty anonymous subclass is enough: the engine is used here only as the store that
        // scan writes state into.
        AbstractScanEngine context = new AbstractScanEngine() {
        };
        new JarSignatureVerifier().scan(resource, context);
        List<Long> ids = new ArrayList<>();
        for (AssessmentFilter f : context.lookupState(resource)) {
            if (f instanceof Assessment) {
                ids.add(((Assessment) f).getId());
            }
        }
        // Closed only after the state has been read.
        resource.close();
        return ids;
    }

    @Test
    public void signedApkVerifiesAndAlteredSignatureFileIsInvalid() throws Exception {
        TestApk built = TestApk.build(tmp.getRoot(), "com.example.signed", 3, "Signed");
        assertTrue(findings(built.file).isEmpty());

        File altered = new File(tmp.getRoot(), "altered.apk");
        try (ZipFile in = new ZipFile(built.file); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(altered))) {
            Enumeration<? extends ZipEntry> entries = in.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                byte[] data = in.getInputStream(entry).readAllBytes();
                if (entry.getName().endsWith(".SF")) {
                    // Putting "A" in front of each manifest digest value changes the .SF, so it no
                    // longer matches the manifest or the signature in the signature block.
                    data = new String(data, "UTF-8").replace("SHA-256-Digest-Manifest: ", "SHA-256-Digest-Manifest: A")
                            .getBytes("UTF-8");
                }
                // A fresh entry is built from the name alone, because the altered .SF is longer
                // than the size recorded in the old entry.
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
        List<Long> ids = findings(altered);
        assertEquals(1, ids.size());
        // The one finding is expected to carry id 1518.
        assertEquals(1518L, (long) ids.get(0));
    }
}
