/*
 * Installs two test APKs in Robolectric's package manager, gives the policy an ALERT assessment
 * for one of them, and runs InstallReceiverService's work handler once per package-added intent.
 * TestSecurity answers, keyed by names such as shouldAutoScan, switch on auto-scan, install-check
 * and local scanning. They also supply the platform package and power managers, an event listener
 * that does nothing, and two notification answers that each record a verdict string. The verdicts
 * must arrive in intent order: the flagged package not safe with its assessment name, the other
 * safe.
 */
package com.peltara.appssecurity.security;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.EventListener;
import com.peltara.appssecurity.TestSecurity;
import com.peltara.restclient.RestClientComponent;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import signature.TestApk;

import threat.model.Assessment;
import threat.model.Category;
import threat.model.Response;

/** The install scan service scans a newly installed app locally and warns that the app the policy flags is not safe. */
@RunWith(RobolectricTestRunner.class)
public class InstallReceiverServiceTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private TestSecurity setup;

    /**
     * Clears the policy TestSecurity holds, so the policy set in one test does not carry into the
     * next.
     */
    @After
    public void forgetPolicy() {
        TestSecurity.forgetPolicy();
    }

    /**
     * Builds a test APK in a fresh temporary folder and registers its package info with the shadow
     * package manager, so the service can look the app up by package name.
     */
    private void install(String packageName) throws Exception {
        File apk = TestApk.build(tmp.newFolder(), packageName, 1, packageName).file;
        Shadows.shadowOf(setup.app.getPackageManager()).installPackage(TestSecurity.appPackage(apk, packageName));
    }

    @Test
    public void newAppFlaggedByThePolicyIsReportedNotSafe() throws Exception {
        setup = TestSecurity.install(AnalyticsService.class, RestClientComponent.class);
        Assessment trojan = new Assessment();
        trojan.setId(9);
        trojan.setName("Trojan.Dropper");
        trojan.setCategory(Category.SECURITY);
        trojan.setSeverity(Assessment.Severity.HIGH);
        trojan.setResponse(Response.ALERT);
        setup.usePolicy("com.example.dropper", trojan);
        // A thread-safe list, so appends are kept from whichever thread the notification answers
        // run on.
        List<String> verdicts = new CopyOnWriteArrayList<>();
        setup.answers.put("shouldAutoScan", true);
        setup.answers.put("shouldAutoScanInstallCheck", true);
        setup.answers.put("shouldLocalScan", true);
        setup.answers.put("getPackageManager", setup.app.getPackageManager());
        setup.answers.put("getPowerManager", setup.app.getSystemService(PowerManager.class));
        setup.answers.put("getListener", (EventListener) event -> { });
        // args[1] is read as the package name and args[3] is cast to Assessment, so the not-safe
        // notification must keep those argument positions.
        setup.answers.put("notifyAppNotSafe", (TestSecurity.Answer) args -> verdicts.add("not safe: " + args[1] + " " + ((Assessment) args[3]).getName()));
        setup.answers.put("notifyAppIsSafe", (TestSecurity.Answer) args -> verdicts.add("safe: " + args[1]));
        install("com.example.dropper");
        install("com.example.notes");

        // The work handler is called directly, not through the job queue; the assertions rely on
        // one verdict per intent, recorded in the order the intents are handled.
        InstallReceiverService service = Robolectric.buildService(InstallReceiverService.class).create().get();
        service.onHandleWork(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.dropper")));
        service.onHandleWork(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")));

        assertEquals(2, verdicts.size());
        assertEquals("not safe: com.example.dropper Trojan.Dropper", verdicts.get(0));
        assertEquals("safe: com.example.notes", verdicts.get(1));
    }
}
