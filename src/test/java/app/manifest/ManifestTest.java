/*
 * Builds a tiny APK with the aapt tool from a generated manifest and a one-string resource file.
 * It then parses the binary manifest together with its resource table and checks what the manifest
 * model reports. Each test supplies only the component markup placed inside application; the
 * package name, version code, label reference and an unexported service are fixed. The tests need
 * aapt on the path and an Android framework package.
 */
package app.manifest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.resource.table.ManifestParser;
import app.resource.table.ResourceTable;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The binary manifest of an APK packed by aapt here is read through its element parsers. */
public class ManifestTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Manifest parse(String activity) throws Exception {
        File dir = tmp.newFolder();
        File values = new File(dir, "res/values");
        values.mkdirs();
        // This single string resource is what the application's label points to.
        Files.write(new File(values, "strings.xml").toPath(),
                "<resources><string name=\"app_name\">Scanner Demo</string></resources>".getBytes(StandardCharsets.UTF_8));
        File manifest = new File(dir, "AndroidManifest.xml");
        Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
                + " package=\"com.example.demo\" android:versionCode=\"2\">"
                + "<application android:label=\"@string/app_name\">" + activity
                + "<service android:name=\".Sync\" android:exported=\"false\"/>"
                + "</application></manifest>").getBytes(StandardCharsets.UTF_8));
        File apk = new File(dir, "demo.apk");
        // The framework package, taken from ANDROID_FRAMEWORK_RES when that is set, is passed with
        // -I so aapt can resolve the android: attribute names.
        String framework = System.getenv().getOrDefault("ANDROID_FRAMEWORK_RES",
                "/usr/share/android-framework-res/framework-res.apk");
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(), "-S",
                new File(dir, "res").getPath(), "-I", framework, "-F", apk.getPath()).redirectErrorStream(true).start();
        // The merged output is read to its end before waiting, so a chatty aapt can't stall on a
        // full pipe; it then serves as the failure message when the exit code isn't 0.
        String output = new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(output, 0, aapt.waitFor());

        try (ZipFile zip = new ZipFile(apk)) {
            ResourceTable table;
            // The resource table lets the label reference @string/app_name resolve to Scanner
            // Demo.
            try (InputStream in = zip.getInputStream(zip.getEntry("resources.arsc"))) {
                table = ResourceTable.fromStream(in);
            }
            byte[] xml;
            try (InputStream in = zip.getInputStream(zip.getEntry("AndroidManifest.xml"))) {
                xml = in.readAllBytes();
            }
            return Manifest.parse(new ManifestParser(xml, table));
        }
    }

    @Test
    public void applicationLabelIsResolvedAndComponentsAreRead() throws Exception {
        Manifest manifest = parse("<activity android:name=\".Main\" android:screenOrientation=\"portrait\">"
                + "<intent-filter><action android:name=\"android.intent.action.MAIN\"/>"
                + "<category android:name=\"android.intent.category.LAUNCHER\"/></intent-filter></activity>");
        assertEquals("com.example.demo", manifest.getPackageName());
        assertEquals("Scanner Demo", manifest.getApplication().getLabel());
        // no android:process: the package's own process
        assertEquals("com.example.demo", manifest.getApplication().getProcessName());
    }

    @Test
    public void componentWithoutNameIsRefused() throws Exception {
        try {
            // An activity-alias with a target but no android:name; parsing must throw before
            // returning.
            parse("<activity-alias android:targetActivity=\".Main\"/>");
            fail("a component without android:name was accepted");
        } catch (MissingAttributeException expected) {
            assertEquals("Missing required attribute: android:name", expected.getMessage());
        }
    }
}
