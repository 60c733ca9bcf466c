/*
 * Installs apps backed by small placeholder APK files and runs the installed-app scanner twice
 * through an engine whose lookup records which com.example. packages reach the manifest step and
 * which are scanned as applications. The first run must cover the two user apps but not the system
 * app. The second, after one more install, must cover only the new app, which depends on state the
 * scanner keeps between runs.
 */
package com.peltara.sdkappsecurity.internal;

import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.peltara.androidcommons.util.UriUtils;
import com.peltara.appssecurity.TestSecurity;
import com.peltara.appssecurity.scan.AppManifest;
import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.appssecurity.security.AppIntel;
import com.peltara.appssecurity.security.ScanScope2;
import com.peltara.scan.AbstractScanEngine;
import com.peltara.scan.ScannerRegistry;
import com.peltara.sdkcoresecurity.SdkCoreComponents;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The installed-app scan sends the user apps to the cloud look-up and scans them; after a full scan only new apps are scanned. */
@RunWith(RobolectricTestRunner.class)
public class InstalledAppScannerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private TestSecurity setup;
    /**
     * Only com.example. names are kept, so the test app and any other installed packages are not
     * counted.
     */
    private final List<String> uploaded = new ArrayList<>();
    private final List<String> scanned = new ArrayList<>();

    /**
     * Each APK file holds only its package name's bytes, so files differ; flags decide between a
     * system and a user app.
     */
    private void install(String packageName, int flags) throws Exception {
        File apk = tmp.newFile(packageName + ".apk");
        Files.write(apk.toPath(), packageName.getBytes(StandardCharsets.UTF_8));
        PackageInfo info = TestSecurity.appPackage(apk, packageName);
        info.applicationInfo.flags = flags;
        Shadows.shadowOf(setup.app.getPackageManager()).installPackage(info);
    }

    /**
     * Clears both lists first, since they are kept across the test's two runs. Sorting at the end
     * keeps comparisons independent of the order in which the scanner visits apps.
     */
    private void scan() throws Exception {
        uploaded.clear();
        scanned.clear();
        AbstractScanEngine context = new AbstractScanEngine() {
        };
        context.setUserData(new Object());
        context.setScannerLookup(new ScannerRegistry()
                .register(AppManifest.class, (resource, scan) -> {
                    for (AppIntel app : ((AppManifest) resource).getApps()) {
                        // App URIs carry a scheme; stripping it leaves the package name compared
                        // below.
                        String name = UriUtils.stripScheme(app.getUri());
                        if (name.startsWith("com.example.")) uploaded.add(name);
                    }
                })
                .register(ScannableApplication.class, (resource, scan) -> {
                    String name = ((ScannableApplication) resource).getPackageName();
                    if (name.startsWith("com.example.")) scanned.add(name);
                }));
        new InstalledAppScanner(setup.app, ScanScope2.SDK_USER_INITIATED_SCAN).scan(context);
        Collections.sort(scanned);
        Collections.sort(uploaded);
    }

    @Test
    public void fullScanCoversTheUserAppsThenOnlyNewOnes() throws Exception {
        setup = TestSecurity.install(SdkCoreComponents.class);
        // Installed with no flags, but its name lacks the com.example. prefix, so it is never
        // recorded.
        install(setup.app.getPackageName(), 0);
        // the device is online
        ConnectivityManager connectivity = setup.app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // FLAG_SYSTEM marks a system app, which the expected lists leave out.
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        install("com.example.notes", 0);
        install("com.example.game", 0);

        scan();
        assertEquals(Arrays.asList("com.example.game", "com.example.notes"), scanned);
        // Every scanned app was also sent to the manifest step, and no other app was.
        assertEquals(scanned, uploaded);

        // the full scan is done for the day: the next scan takes only the app installed since
        install("com.example.chat", 0);
        scan();
        // The second run leaves out notes and game, which the first run already covered.
        assertEquals(Collections.singletonList("com.example.chat"), scanned);
        assertEquals(scanned, uploaded);
    }
}
