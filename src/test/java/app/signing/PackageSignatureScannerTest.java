/*
 * Builds a signed APK and checks the manifest values read from it. It then scans the APK twice
 * against signer sets that hold its certificate, once paired with its own package and once with
 * another, and expects only the first scan to whitelist it.
 */
package app.signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.peltara.scan.AbstractScanEngine;
import com.peltara.scan.Whitelist;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import signature.ResourceBytes;
import signature.TestApk;

/** An APK packed by aapt and signed here: its manifest is read and its signer checked against a signer set. */
public class PackageSignatureScannerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the set's byte layout by hand: a count, the 20-byte SHA-1 of the certificate's
     * encoding, a count, and the SHA-1 of the package name in UTF-8.
     */
    private static SignerSet signerSet(byte[] certificate, String packageName) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(1); // one signer
        out.write(MessageDigest.getInstance("SHA-1").digest(certificate));
        out.write(1); // with a package
        out.write(MessageDigest.getInstance("SHA-1").digest(packageName.getBytes(StandardCharsets.UTF_8)));
        SignerSet set = new SignerSet();
        set.load(new ByteArrayInputStream(out.toByteArray()));
        return set;
    }

    @Test
    public void knownSignerOfThePackageIsWhitelisted() throws Exception {
        TestApk built = TestApk.build(tmp.getRoot(), "com.example.scanned", 7, "Scanned");
        ResourceBytes apk = new ResourceBytes(built.file.getPath());
        assertEquals("com.example.scanned", apk.getPackageName());
        // The numeric version code 7 given to the builder comes back as the string "7".
        assertEquals("7", apk.getVersionCode());
        assertEquals("Scanned", apk.getCommonName());

        AbstractScanEngine context = new AbstractScanEngine() {
        };
        new PackageSignatureScanner(signerSet(built.certificate.getEncoded(), "com.example.scanned")).scan(apk, context);
        assertTrue(context.lookupState(apk).contains(Whitelist.INSTANCE));

        AbstractScanEngine other = new AbstractScanEngine() {
        };
        // Same certificate, different package: the signer alone isn't enough, so nothing is
        // whitelisted.
        new PackageSignatureScanner(signerSet(built.certificate.getEncoded(), "com.example.other")).scan(apk, other);
        assertFalse(other.lookupState(apk).contains(Whitelist.INSTANCE));
        apk.close();
    }
}
