/*
 * Builds a real v1-signed APK for signature tests. build writes a minimal manifest into the
 * directory, packs it with aapt against a framework-res APK, creates an RSA key with keytool,
 * signs with jarsigner, then reads the key's certificate back. Every step is an external process
 * run in the directory, and any non-zero exit ends the build with an IllegalStateException.
 */
package signature;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

/** An APK packed by aapt from a manifest written here, signed (v1) with a key made by keytool. */
public final class TestApk {

    /**
     * The signed APK, at dir/packageName.apk.
     */
    public final File file;
    /**
     * The signing certificate, read back from the keystore.
     */
    public final X509Certificate certificate;

    private TestApk(File file, X509Certificate certificate) {
        this.file = file;
        this.certificate = certificate;
    }

    /**
     * Runs a command in dir with stderr merged into stdout. All output is read before waitFor, so
     * a full pipe cannot stall the process. A failure carries the command and its output.
     */
    private static void run(File dir, String... command) throws Exception {
        Process process = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IllegalStateException(Arrays.toString(command) + ": " + output);
        }
    }

    /**
     * keytool and jarsigner are taken from the running Java's bin folder; aapt is found on the
     * PATH instead.
     */
    private static String tool(String name) {
        return new File(System.getProperty("java.home"), "bin/" + name).getPath();
    }

    public static TestApk build(File dir, String packageName, int versionCode, String label) throws Exception {
        File manifest = new File(dir, "AndroidManifest.xml");
        // versionName is "1." plus the version code, so version 3 gives "1.3". The app is
        // debuggable and has one exported MAIN activity.
        Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                + " package=\"" + packageName + "\" android:versionCode=\"" + versionCode + "\""
                + " android:versionName=\"1." + versionCode + "\">"
                + "<application android:label=\"" + label + "\" android:debuggable=\"true\">"
                + "<activity android:name=\".Main\" android:exported=\"true\">"
                + "<intent-filter><action android:name=\"android.intent.action.MAIN\"/></intent-filter>"
                + "</activity></application></manifest>").getBytes(StandardCharsets.UTF_8));
        File apk = new File(dir, packageName + ".apk");
        // aapt needs the framework APK, passed with -I, to resolve the android: attributes. Its
        // path comes from ANDROID_FRAMEWORK_RES if set, else a fixed default path.
        String framework = System.getenv().getOrDefault("ANDROID_FRAMEWORK_RES",
                "/usr/share/android-framework-res/framework-res.apk");
        run(dir, "aapt", "package", "-f", "-M", manifest.getPath(), "-I", framework, "-F", apk.getPath());
        // Each package name gets its own PKCS12 keystore, so a second build of the same package in
        // the same dir would find the "signer" alias already present.
        File keystore = new File(dir, packageName + ".p12");
        run(dir, tool("keytool"), "-genkeypair", "-keystore", keystore.getPath(), "-storetype", "PKCS12",
                "-storepass", "testpass", "-keypass", "testpass", "-alias", "signer", "-dname", "CN=Scanned Test",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "2");
        // jarsigner signs the APK in place with the "signer" key.
        run(dir, tool("jarsigner"), "-keystore", keystore.getPath(), "-storetype", "PKCS12",
                "-storepass", "testpass", apk.getPath(), "signer");
        // The keystore is reloaded with the same password to return the certificate jarsigner just
        // used.
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keystore)) {
            store.load(in, "testpass".toCharArray());
        }
        return new TestApk(apk, (X509Certificate) store.getCertificate("signer"));
    }

}
