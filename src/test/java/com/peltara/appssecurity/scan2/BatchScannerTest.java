/*
 * Installs two packages whose APK files hold only their own names and stores a record for one of
 * them stamped with the default policy time. It then runs BatchScanner over a manifest of both
 * packages. The registered scanner notes each package it is handed and reports assessment 9, while
 * the reporter collects package:id pairs from every Assessment report. Together these show which
 * app was scanned, which finding was replayed, and in what order. The fresh app's new record must
 * carry the policy time.
 */
package com.peltara.appssecurity.scan2;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;

import com.peltara.androidcommons.util.UriUtils;
import com.peltara.appssecurity.TestSecurity;
import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.scan.AppManifest;
import com.peltara.appssecurity.scan.ManifestFactory;
import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.appssecurity.security.AppIntel;
import com.peltara.appssecurity.support.ThreatHelper;
import com.peltara.scan.AbstractScanEngine;
import com.peltara.scan.Assessment;
import com.peltara.scan.ScannerRegistry;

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

import threat.model.Category;
import threat.model.Response;

/** The local scan of installed apps scans those not yet scanned under this policy and replays the others' stored findings. */
@RunWith(RobolectricTestRunner.class)
public class BatchScannerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private PackageInfo install(TestSecurity setup, String packageName) throws Exception {
        // Each file's bytes are just the package name, which gives the two apps different hashes;
        // the shadow package manager then lists the app as installed with that file as its source.
        File apk = tmp.newFile(packageName + ".apk");
        Files.write(apk.toPath(), packageName.getBytes(StandardCharsets.UTF_8));
        PackageInfo info = TestSecurity.appPackage(apk, packageName);
        Shadows.shadowOf(setup.app.getPackageManager()).installPackage(info);
        return info;
    }

    @Test
    public void appsScannedUnderThisPolicyAreReplayedTheOthersScanned() throws Exception {
        TestSecurity setup = TestSecurity.install();
        PackageInfo known = install(setup, "com.example.known");
        PackageInfo fresh = install(setup, "com.example.fresh");
        // an earlier scan under this policy (time 1000) found problem 42 in the known app
        threat.model.Assessment stored = new threat.model.Assessment();
        stored.setId(42);
        stored.setName("Adware.Old");
        stored.setCategory(Category.SECURITY);
        stored.setSeverity(threat.model.Assessment.Severity.HIGH);
        stored.setResponse(Response.ALERT);
        // The hash comes from a ScannableApplication over the same package info, and the key is
        // the package URI; the batch scan finds the known app's record under these.
        AppIntel record = new AppIntel(ThreatHelper.getHash(new ScannableApplication(known, setup.app.getPackageManager())),
                UriUtils.packageUri("com.example.known"));
        // The stamp of 1000 equals the default getLastUpdated answer, so this record counts as
        // made under the current policy.
        record.setOtaTimestamp(1000L);
        record.setAssessments(Collections.singletonList(stored));
        ThreatStore.getInstance().insertThreat(record);

        // The manifest lists known before fresh, and the expected found list keeps that order.
        AppManifest manifest = new ManifestFactory().createFromPackages(Arrays.asList(known, fresh));
        List<String> scanned = new ArrayList<>();
        List<String> found = new ArrayList<>();
        AbstractScanEngine context = new AbstractScanEngine() {
        };
        context.setUserData(new Object());
        // This scanner reports 9 for every app it is handed, so a 9 in the results marks an app
        // that was actually scanned.
        context.setScannerLookup(new ScannerRegistry().register(ScannableApplication.class,
                (resource, scan) -> {
                    scanned.add(((ScannableApplication) resource).getPackageName());
                    scan.report(resource, new Assessment(9, null));
                }));
        context.addReporter((resource, filter) -> {
            if (filter instanceof Assessment) {
                found.add(((ScannableApplication) resource).getPackageName() + ":" + ((Assessment) filter).getId());
            }
        });
        new BatchScanner().setResourceAndScan(context, manifest);

        // Only the fresh app reached the scanner, so the known app's 42 came from its stored
        // record.
        assertEquals(Collections.singletonList("com.example.fresh"), scanned);
        assertEquals(Arrays.asList("com.example.known:42", "com.example.fresh:9"), found);
        // The newly scanned app was given a record stamped with the policy time of 1000.
        assertEquals(1000L, ThreatStore.getInstance().getThreat(UriUtils.packageUri("com.example.fresh")).getOtaTimestamp());
    }
}
