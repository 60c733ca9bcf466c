/*
 * Scans a zip archive for signature files under META-INF and groups their bytes by base name. Each
 * base name gets one SignatureEntry, which readSignatureFiles fills: .SF contents go into
 * signatureBytes, .RSA, .DSA or .EC contents into blockBytes. Subclasses look entries up through
 * entryFor.
 */
package signature;

import org.apache.commons.io.IOUtils;

import com.peltara.scan.file.zip.ZipArchive;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class JarSignatureReader {
    /**
     * For "META-INF/CERT.RSA", group 1 is "CERT" and group 3 is "RSA"; for "META-INF/CERT.SF",
     * group 3 is null.
     */
    private static final Pattern SIGNATURE_PATTERN = Pattern.compile("^META-INF/(.*)\\.((RSA|DSA|EC)|SF)$");
    HashMap<String, SignatureEntry> entries = new HashMap<>();

    /**
     * Never returns null: an unknown name gets a new empty entry, which is also stored.
     */
    protected final SignatureEntry entryFor(String string) {
        SignatureEntry signatureEntry = this.entries.get(string);
        if (signatureEntry == null) {
            signatureEntry = new SignatureEntry();
            this.entries.put(string, signatureEntry);
        }
        return signatureEntry;
    }

    public final void readSignatureFiles(ZipArchive zipArchive) throws IOException {
        // One matcher is reused and reset for each entry name, so the pattern is compiled only
        // once.
        Matcher matcher = SIGNATURE_PATTERN.matcher("");
        ZipArchive.Entry entry;
        while ((entry = zipArchive.nextEntry()) != null) {
            matcher.reset(entry.getNormalizedName());
            if (!matcher.matches()) continue;
            InputStream inputStream = entry.openStream();
            String string = matcher.group(1);
            String string2 = matcher.group(3);
            SignatureEntry signatureEntry = this.entryFor(string);
            // Reads the whole entry into memory; a later file with the same base name and kind
            // overwrites the earlier bytes.
            byte[] bytes = IOUtils.toByteArray(inputStream);
            // Group 3 is set for the signature block files (.RSA, .DSA, .EC), not for .SF.
            if (string2 != null) {
                signatureEntry.blockBytes = bytes;
                continue;
            }
            signatureEntry.signatureBytes = bytes;
        }
    }

    /**
     * Either array stays null when the archive holds only one file of the pair.
     */
    public final class SignatureEntry {
        byte[] blockBytes;
        byte[] signatureBytes;
    }
}
