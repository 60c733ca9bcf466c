/*
 * Scanner that inspects ResourceBytes resources and reports a single assessment with code 1545
 * when any of their certificates has an issuer name containing "CN=" followed by the resource's
 * common name. Other resource types are ignored. Any failure is rethrown as a ScanException.
 */
package signature;

import app.manifest.ManifestParseException;
import app.manifest.ResourceMetadata2;
import com.peltara.scan.Assessment;
import com.peltara.scan.AbstractPrioritized;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ResourceScanner2;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;

import java.security.cert.X509Certificate;

public class IssuerCnVerifier extends AbstractPrioritized implements ResourceScanner2 {
    public IssuerCnVerifier() {
        super(1);
    }

    @Override
    public boolean isTerminal() {
        return true;
    }

    @Override
    public void scan(IScannableResource iScannableResource, ScanContext scanContext) throws ScanException {
        if (!(iScannableResource instanceof ResourceBytes)) {
            return;
        }
        ResourceBytes resourceBytes = (ResourceBytes)iScannableResource;
        try {
            String string = resourceBytes.getCommonName();
            // Report once when any certificate's issuer contains the expected common name.
            for (X509Certificate x509Certificate : resourceBytes.getCertificates()) {
                // This is a plain substring test, so a common name "Foo" also matches an issuer
                // containing "CN=FooBar".
                if (!x509Certificate.getIssuerX500Principal().getName().contains("CN=" + string)) {
                    continue;
                }
                Assessment assessment = new Assessment(1545L, this);
                if (iScannableResource.getMetadata() != null) {
                    // Metadata is attached to the assessment only when the resource has any.
                    assessment.setResult(new ResourceMetadata2(iScannableResource));
                }
                scanContext.report(resourceBytes, assessment);
                return;
            }
            return;
        }
        catch (ManifestParseException manifestParseException) {
            // Both catch blocks wrap the cause the same way; the first one only separates manifest
            // errors by type.
            throw new ScanException(manifestParseException);
        }
        catch (Throwable throwable) {
            throw new ScanException(throwable);
        }
    }
}
