/*
 * Reads an Android package from disk on demand and caches three things: its raw bytes, the
 * identity values of its binary manifest and the certificates of its JAR signers. The manifest
 * getters all go through manifest(), which parses once. It keeps the result only when a package
 * name was found, so a failed parse is retried on the next call. getSignatures builds on
 * getCertificates, digesting each certificate in the order its signer was first met.
 */
package signature;

import app.manifest.ManifestParseException;
import app.mime.MimeTypes2;
import app.resource.table.ManifestAttribute;
import app.resource.table.ManifestParser;
import app.resource.table.ResourceTable;

import com.peltara.scan.file.ContainerFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.CodeSigner;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;


/**
 * An Android package (APK) on disk: a container whose binary manifest gives the package name,
 * version and label, and whose signing certificates are the signers of its (v1, JAR) signature.
 */
public class ResourceBytes extends ContainerFile {

    private byte[] bytes;
    /**
     * Kept apart from bytes so a failed read, which leaves bytes null, is remembered too and the
     * file isn't read again.
     */
    private boolean bytesRead;
    private ManifestValues manifest;
    private List<X509Certificate> certificates;

    public ResourceBytes(final String filename) throws FileNotFoundException {
        super(new File(filename), MimeTypes2.APK);
    }

    /** The package's bytes; null when they can't be read. */
    protected byte[] readBytes() {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Final so subclasses change only readBytes; the first call reads the file, and every later
     * call returns that result, including null.
     */
    public final byte[] getBytes() {
        if (!bytesRead) {
            bytes = readBytes();
            bytesRead = true;
        }
        return bytes;
    }

    public String getPackageName() throws ManifestParseException {
        return manifest().packageName;
    }

    public String getVersionCode() throws ManifestParseException {
        return manifest().versionCode;
    }

    public String getVersionName() throws ManifestParseException {
        return manifest().versionName;
    }

    /** The manifest's identity (package, version code and name, label) as JSON text. */
    public String getManifest() throws ManifestParseException {
        ManifestValues values = manifest();
        org.json.JSONObject json = new org.json.JSONObject();
        try {
            json.put("package", values.packageName);
            // putOpt leaves out a key whose value is null, so a manifest with only a package and a
            // version code gives an object with just the package and versionCode keys; the package
            // itself is never null here because manifest() refuses that case.
            json.putOpt("versionCode", values.versionCode);
            json.putOpt("versionName", values.versionName);
            json.putOpt("label", values.label);
        } catch (org.json.JSONException e) {
            throw new ManifestParseException("Could not describe the manifest of " + file, e);
        }
        return json.toString();
    }

    /** The application's label, or the package name when the manifest gives none. */
    public String getCommonName() throws ManifestParseException {
        ManifestValues values = manifest();
        return values.label != null ? values.label : values.packageName;
    }

    /** The certificates of the package's signers (empty for an unsigned package). */
    public List<X509Certificate> getCertificates() throws IOException {
        // Null means not gathered yet; an exception leaves it null, so the jar is opened and
        // verified again on the next call.
        if (certificates == null) {
            // A linked set drops a signer met again on later entries while keeping the order in
            // which signers first appeared.
            Set<X509Certificate> found = new LinkedHashSet<>();
            // Opened with verification on, which makes the jar check each entry against its
            // signature files as the entry is read.
            try (JarFile jar = new JarFile(file, true)) {
                byte[] buffer = new byte[8192];
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    JarEntry entry = entries.nextElement();
                    // META-INF holds the signature files themselves, which are not signed entries,
                    // and directories have no content to verify.
                    if (entry.isDirectory() || entry.getName().startsWith("META-INF/")) {
                        continue;
                    }
                    // the signers are known once the entry has been read through
                    try (InputStream in = jar.getInputStream(entry)) {
                        while (in.read(buffer) >= 0) {
                            // read
                        }
                    }
                    CodeSigner[] signers = entry.getCodeSigners();
                    if (signers != null) {
                        for (CodeSigner signer : signers) {
                            // The first certificate of a signer's path is the signer's own; the
                            // rest lead towards its issuer.
                            Certificate cert = signer.getSignerCertPath().getCertificates().get(0);
                            found.add((X509Certificate) cert);
                        }
                    }
                }
            } catch (SecurityException e) {
                throw new SignatureReadException();
            }
            certificates = new ArrayList<>(found);
        }
        return certificates;
    }

    /**
     * The SHA-1 digests of the signing certificates (20 bytes each, as the signer tables hold
     * them), or null when the package can't be read or is unsigned.
     */
    public byte[][] getSignatures() {
        try {
            List<X509Certificate> certs = getCertificates();
            if (certs.isEmpty()) {
                return null;
            }
            byte[][] result = new byte[certs.size()][];
            for (int i = 0; i < result.length; i++) {
                // Each digest is taken over the certificate's DER encoding, in the order of
                // getCertificates, so index i of the result belongs to certificate i.
                result[i] = MessageDigest.getInstance("SHA-1").digest(certs.get(i).getEncoded());
            }
            return result;
        } catch (IOException | CertificateEncodingException | NoSuchAlgorithmException e) {
            LOG.warn("Could not read the signatures of " + file, e);
            return null;
        }
    }

    private ManifestValues manifest() throws ManifestParseException {
        if (manifest == null) {
            byte[] xml;
            // Starts empty so a package without resources.arsc still parses, against an empty
            // table.
            ResourceTable table = new ResourceTable();
            try (ZipFile zip = new ZipFile(file)) {
                ZipEntry entry = zip.getEntry("AndroidManifest.xml");
                if (entry == null) {
                    throw new ManifestParseException("No AndroidManifest.xml in " + file);
                }
                try (InputStream in = zip.getInputStream(entry)) {
                    xml = in.readAllBytes();
                }
                // the package's own resources, which the manifest's references point into
                ZipEntry resources = zip.getEntry("resources.arsc");
                if (resources != null) {
                    try (InputStream in = zip.getInputStream(resources)) {
                        table = ResourceTable.fromStream(in);
                    }
                }
            } catch (ManifestParseException e) {
                throw e;
            } catch (Exception e) {
                throw new ManifestParseException("Could not read the manifest of " + file, e);
            }
            ManifestParser parser = new ManifestParser(xml, table);
            ManifestValues values = new ManifestValues();
            int event;
            while ((event = parser.next()) != ManifestParser.END_DOCUMENT) {
                if (event != ManifestParser.START_TAG) {
                    continue;
                }
                // The depth checks take the root manifest element and the application directly
                // under it, so an element of the same name nested deeper is ignored.
                if ("manifest".equals(parser.getName()) && parser.getDepth() == 1) {
                    values.packageName = parser.getAttributeValue("", "package");
                    values.versionCode = parser.getString(ManifestAttribute.VERSION_CODE).orElse(null);
                    values.versionName = parser.getString(ManifestAttribute.VERSION_NAME).orElse(null);
                } else if ("application".equals(parser.getName()) && parser.getDepth() == 2) {
                    values.label = parser.getString(ManifestAttribute.LABEL).orElse(null);
                }
            }
            // Without a package name nothing is cached, so the next call parses the file again and
            // throws again.
            if (values.packageName == null) {
                throw new ManifestParseException("No package name in the manifest of " + file);
            }
            manifest = values;
        }
        return manifest;
    }

    private static final class ManifestValues {
        String packageName;
        String versionCode;
        String versionName;
        String label;
    }
}
