/*
 * Drives the SDK's automatic app scan under Robolectric through the TestSecurity harness. The test
 * installs two real APKs, the test app and a dropper the policy flags, and stores a threat for a
 * package that is not installed. It then answers the component methods the scan needs and starts
 * the scan with INIT. It waits until either full-scan callback reports a scope, then until the
 * scanner stops, and finally checks the threat store. After each test the policy set through the
 * harness is cleared.
 */
package com.peltara.sdkappsecurity.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.os.PowerManager;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.EventListener;
import com.peltara.androidcommons.util.UriUtils;
import com.peltara.appssecurity.TestSecurity;
import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.security.AppIntel;
import com.peltara.appssecurity.security.AppSecurityScanner;
import com.peltara.appssecurity.security.ScanScope2;
import com.peltara.manifestmanagercore.ManifestComponent;
import com.peltara.manifestmanagercore.NewsroomManager;
import com.peltara.sdkcoresecurity.SdkCoreComponents;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import signature.TestApk;

import threat.model.Assessment;
import threat.model.Category;
import threat.model.Response;

/** The automatic app scan first drops stored threats of apps no longer installed, then flags the app the policy names. */
@RunWith(RobolectricTestRunner.class)
public class AppScannerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Assigned in the test; install reads setup.app, so install may only run after setup is
     * created.
     */
    private TestSecurity setup;

    /**
     * A static call run after every test, so a policy set with usePolicy does not carry into
     * another test.
     */
    @After
    public void forgetPolicy() {
        TestSecurity.forgetPolicy();
    }

    /**
     * Each APK is built in its own new temporary folder, so APKs for different packages never
     * overwrite one another.
     */
    private void install(String packageName) throws Exception {
        File apk = TestApk.build(tmp.newFolder(), packageName, 1, packageName).file;
        Shadows.shadowOf(setup.app.getPackageManager()).installPackage(TestSecurity.appPackage(apk, packageName));
    }

    /**
     * Only the id and name vary; category, severity and response are the same for every assessment
     * built here.
     */
    private static Assessment assessment(int id, String name) {
        Assessment assessment = new Assessment();
        assessment.setId(id);
        assessment.setName(name);
        assessment.setCategory(Category.SECURITY);
        assessment.setSeverity(Assessment.Severity.HIGH);
        assessment.setResponse(Response.ALERT);
        return assessment;
    }

    @Test
    public void staleThreatIsDroppedAndTheFlaggedAppStored() throws Exception {
        setup = TestSecurity.install(SdkCoreComponents.class, ManifestComponent.class, AnalyticsService.class,
                com.peltara.restclient.RestClientComponent.class);
        install(setup.app.getPackageName());
        install("com.example.dropper");
        setup.usePolicy("com.example.dropper", assessment(9, "Trojan.Dropper"));
        List<Object> scopes = new CopyOnWriteArrayList<>();
        // The scope is argument 5 of onFullScan and argument 6 of onFullScanFailed. Either
        // callback ends the wait below, and the assertion then requires exactly one call, carrying
        // the automatic scope.
        setup.answers.put("onFullScan", (TestSecurity.Answer) args -> scopes.add(args[5]));
        setup.answers.put("onFullScanFailed", (TestSecurity.Answer) args -> scopes.add(args[6]));
        setup.answers.put("getNewsroomManager", setup.answering(NewsroomManager.class));
        setup.answers.put("getPowerManager", setup.app.getSystemService(PowerManager.class));
        setup.answers.put("getListener", (EventListener) event -> { });
        // a threat found earlier in an app that is no longer installed
        AppIntel gone = new AppIntel("00", UriUtils.packageUri("com.example.gone"));
        gone.setAssessments(Collections.singletonList(assessment(12, "Spyware.Gone")));
        ThreatStore.getInstance().insertThreat(gone);

        // startScan returns before the scan finishes, hence the polling that follows.
        new AppScanner(setup.app).startScan(InternalScanFacade.InitAction.INIT);

        long end = System.currentTimeMillis() + 20_000;
        while (scopes.isEmpty() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Collections.singletonList(ScanScope2.SDK_AUTOMATIC_SCAN), scopes);
        // Shares the same deadline as the first loop, so both waits together are bounded by 20
        // seconds.
        while (AppSecurityScanner.getInstance().isScanRunning() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // Clears the scanner singleton so a later test does not reuse this scanner.
        AppSecurityScanner.setInstance(null);
        // The threat for the package that is no longer installed must be gone from the store.
        assertNull(ThreatStore.getInstance().getThreat(UriUtils.packageUri("com.example.gone")));
        // The dropper's stored threat must carry assessment 9 from the policy.
        assertEquals(9L, ThreatStore.getInstance().getThreat(UriUtils.packageUri("com.example.dropper")).getPrimaryAssessment().getId());
    }
}
