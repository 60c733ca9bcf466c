package com.peltara.sdkappsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.device.DeviceBuildInfo;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.enrollment.EnrollmentComponent;
import com.peltara.enrollment.EnrollmentStatus;
import com.peltara.manifestmanagercore.ManifestComponent;
import com.peltara.manifestmanagercore.NewsroomManager;
import com.peltara.metronclient.MetronComponent;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyDataSource;
import com.peltara.sdkcoresecurity.ScanStateListener;
import com.peltara.sdkcoresecurity.SdkCoreComponents;
import com.peltara.sdkcoresecurity.internal.AppsSecurityHolder;
import com.peltara.sdkcoresecurity.internal.SdkEventNotifier;
import com.peltara.sdkcoresecurity.internal.SdkPushMessage;
import com.peltara.sdkcoresecurity.internal.SubscriptionManager2;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import app.scan.index.Signature2;
import sdk.core.crypto.digest.Digests;
import threat.model.Assessment;
import threat.model.Category;
import threat.model.Classification;
import threat.model.Response;

/** The app scan that App-Security runs once initialised finds an installed app the policy knows as a threat. */
@RunWith(RobolectricTestRunner.class)
public class SdkAppSecurityTest {

    private final List<SdkAppSecurityStatus.App> detected = new CopyOnWriteArrayList<>();
    private final AtomicBoolean enrolled = new AtomicBoolean();
    private SdkEventNotifier notifier;
    private byte[] badSignerHash;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        X509Certificate badSigner = certificate("CN=Dropper Inc");
        badSignerHash = Digests.digest(badSigner.getSignature());
        install(app, "com.example.dropper", badSigner.getEncoded());
        install(app, "com.example.notes", certificate("CN=Notes Ltd").getEncoded());
        // every installed app is signed, this one too
        PackageInfo self = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        self.signatures = new Signature[]{new Signature(certificate("CN=Bank").getEncoded())};
        Shadows.shadowOf(app.getPackageManager()).installPackage(self);

        // the policy: one known signer whose signature (checksum 77) assesses as a trojan
        Assessment trojan = new Assessment();
        trojan.setId(4242);
        trojan.setName("Trojan.Dropper");
        trojan.setCategory(Category.SECURITY);
        trojan.setClassification(Classification.getOrCreate("Trojan", 1001));
        trojan.setSeverity(Assessment.Severity.HIGH);
        trojan.setResponse(Response.ALERT);
        PolicyDataSource policy = (PolicyDataSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PolicyDataSource.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isEnabled": return true;
                        case "parseSignatures":
                            return Arrays.equals((byte[]) args[0], badSignerHash)
                                    ? new Signature2[]{new Signature2(0, 77L, 0, false)} : null;
                        case "getSnapshot": return ((Long) args[0]) == 77L ? trojan : null;
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
        EnrollmentStatus enrollment = (EnrollmentStatus) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{EnrollmentStatus.class}, (proxy, method, args) -> {
                    if (method.getName().equals("isEnrolled")) return enrolled.get();
                    return null;
                });
        AppsSecurityHolder holder = new AppsSecurityHolder();
        notifier = new SdkEventNotifier();
        Object component = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PlatformServices.class, SdkCoreComponents.class, EnrollmentComponent.class, PolicyComponent.class, ManifestComponent.class, MetronComponent.class,
                        com.peltara.appssecurity.security.SecurityComponent.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "application": return app;
                        case "getBuildFlags": return new BuildFlags(false, false);
                        case "getConfig": return new DeviceBuildInfo();
                        case "getCoreServices": return holder;
                        case "getAppInstance": return holder.getAppsSecurity();
                        case "getStateStore": return notifier;
                        case "getEventDispatcher": return proxyOf(SubscriptionManager2.class);
                        case "getScanListener": return proxyOf(ScanStateListener.class);
                        case "getComponentFactory": return proxyOf(SdkPushMessage.class);
                        case "getScanScheduler": return null;
                        case "getEnrollmentStatus": return enrollment;
                        case "getPolicyConfig": return policy;
                        case "getNewsroomManager": return proxyOf(NewsroomManager.class);
                        case "metronSender": return null; // detections before registration are not sent
                        default: throw new UnsupportedOperationException(method.getName());
                    }
                });
        Components.setComponentProvider(() -> (Component) component);
    }

    private static X509Certificate certificate(String name) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        X500Name subject = new X500Name(name);
        Date now = new Date();
        X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(subject, BigInteger.ONE, now,
                new Date(now.getTime() + 86_400_000L), subject, keys.getPublic());
        return new JcaX509CertificateConverter().getCertificate(
                builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
    }

    private static Object proxyOf(Class<?> type) {
        return Proxy.newProxyInstance(SdkAppSecurityTest.class.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
    }

    private static void install(Application app, String packageName, byte[] signer) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.signatures = new Signature[]{new Signature(signer)};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = "/data/app/" + packageName + "/base.apk";
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void scanBeforeRegistrationReportsTheKnownBadApp() throws Exception {
        SdkAppSecurity.initializeWithConfig(null, new SdkAppSecurityListener() {
            public void onAdvancedAppScanComplete(SdkAppSecurityStatus status) {
            }

            public void onAppScanComplete(SdkAppSecurityStatus status) {
            }

            public void onMaliciousAppDetected(SdkAppSecurityStatus.App app) {
                detected.add(app);
            }

            public void onMaliciousAppRemoved(SdkAppSecurityStatus.App app) {
            }

            public void onMaliciousFileDetected(SdkAppSecurityStatus.File file) {
            }

            public void onMaliciousFileRemoved(SdkAppSecurityStatus.File file) {
            }
        });

        // the scan before registration holds its findings until the device is enrolled
        enrolled.set(true);
        notifier.notifyCoreInitSuccess();

        long end = System.currentTimeMillis() + 10_000;
        while (detected.isEmpty() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, detected.size());
        SdkAppSecurityStatus.App app = detected.get(0);
        assertEquals("com.example.dropper", app.getPackageName());
        assertNotNull(app.getClassifications());
        assertTrue(app.getClassifications().toString(), app.getClassifications().contains(SdkAppSecurityStatus.Classification.TROJAN));
    }
}
