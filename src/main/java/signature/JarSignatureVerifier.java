/*
 * Scanner that checks each signature in a ResourceBytes archive and reports problems. It reads the
 * signature files, gets a signer per base name, finds its signing certificate and builds a
 * certificate chain. A missing certificate is reported as invalid_signature (1518); an empty chain
 * or a CertificateException is reported as invalid_signer_chain (2342). A valid chain produces no
 * report. Any throwable, including a null signer, aborts the scan as a ScanException after the
 * archive is closed.
 */
package signature;

import app.io.CertificateChainValidator;
import app.io.StreamUtils;
import app.manifest.ResourceMetadata2;
import com.peltara.scan.AbstractPrioritized;
import com.peltara.scan.Assessment;
import com.peltara.scan.AssetAssertion;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ResourceScanner2;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;
import com.peltara.scan.file.ContainerFile;
import com.peltara.scan.file.zip.ZipArchive;
import p.a.c.f_2;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

public class JarSignatureVerifier extends AbstractPrioritized implements ResourceScanner2 {
    private static final p.d.b log = p.d.c.f(JarSignatureVerifier.class);

    public JarSignatureVerifier() {
        super(3);
    }

    /**
     * Each finding produces two reports: an AssetAssertion labelled with the given string, then an
     * Assessment with the given code. Each carries resource metadata only when the resource has
     * any.
     */
    private void addFinding(ScanContext scanContext, IScannableResource iScannableResource, int n, String string) {
        AssetAssertion assetAssertion = new AssetAssertion(string);
        if (iScannableResource.getMetadata() != null) {
            assetAssertion.asset = new ResourceMetadata2(iScannableResource);
        }
        scanContext.report(iScannableResource, assetAssertion);
        Assessment assessment = new Assessment(n, this);
        if (iScannableResource.getMetadata() != null) {
            assessment.setResult(new ResourceMetadata2(iScannableResource));
        }
        scanContext.report(iScannableResource, assessment);
    }

    @Override
    public boolean isTerminal() {
        return true;
    }

    @Override
    public void scan(IScannableResource iScannableResource, ScanContext scanContext) throws ScanException {
        if (iScannableResource instanceof ResourceBytes) {
            // This assignment compiles only because ResourceBytes is a ContainerFile, which
            // supplies newFileReader below.
            ContainerFile containerFile = (ResourceBytes)iScannableResource;
            ZipArchive zipArchive = null;
            try {
                CachedSignatureReader cachedSignatureReader = new CachedSignatureReader();
                zipArchive = containerFile.newFileReader();
                cachedSignatureReader.readSignatureFiles(zipArchive);
                // Keys are the base names collected by readSignatureFiles, so entryFor always
                // finds an existing entry here.
                for (String string : cachedSignatureReader.entries.keySet()) {
                    int n;
                    String string2;
                    f_2 signer = cachedSignatureReader.getSigner(string);
                    if (signer == null) {
                        // A signer that failed to parse ends the whole scan through the catch
                        // below rather than being reported as a finding.
                        throw new IllegalArgumentException("No signer for " + string);
                    }
                    X509Certificate certificate = CertificateChainValidator.findSigningCertificate(signer);
                    if (certificate == null) {
                        string2 = "invalid_signature";
                        n = 1518;
                    } else {
                        boolean chainValid;
                        try {
                            // Because of the cache, this returns the same signer object as the
                            // call above.
                            f_2 signatureBlock = cachedSignatureReader.getSigner(string);
                            if (signatureBlock == null) {
                                throw new IllegalArgumentException(String.format("Signature bundle does not contain %s", string));
                            }
                            chainValid = CertificateChainValidator.buildChain(signatureBlock, certificate).size() > 0;
                        }
                        catch (CertificateException certificateException) {
                            chainValid = false;
                        }
                        // A non-empty chain counts as valid, so nothing is reported for this
                        // signature.
                        if (chainValid) continue;
                        n = 2342;
                        string2 = "invalid_signer_chain";
                    }
                    this.addFinding(scanContext, containerFile, n, string2);
                }
            }
            catch (Throwable throwable) {
                try {
                    // The finally block closes the archive before the wrapped exception
                    // propagates.
                    throw new ScanException(throwable);
                }
                finally {
                    StreamUtils.closeQuietly(zipArchive);
                }
            }
            // Closes the archive on the normal path.
            StreamUtils.closeQuietly(zipArchive);
            return;
        }
    }
}
