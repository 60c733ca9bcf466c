/*
 * Builds the shared app-scan test setup in a single constructor call. Dynamic proxies answer every
 * provider and component interface from the answers map by method name, so a test steers behaviour
 * by putting a value or an Answer under a name. The constructor seeds default answers, builds an
 * AppSecurity from proxied providers, and installs one proxy implementing the requested component
 * interfaces plus three fixed ones as the process component. It then installs a new ThreatStore
 * and clears two cached singletons. usePolicy adds the answers and knowledge base a full scan
 * needs to flag one package, and forgetPolicy empties that knowledge base again.
 */
package com.peltara.appssecurity;

import android.app.Application;

import app.engine.rules.core.RuleBundle;
import app.engine.rules.core.RuleDescriptor;
import app.signing.SignerSet;

import com.peltara.androidcommons.BuildFlags;
import com.peltara.appssecurity.api.AutoScanSettings;
import com.peltara.appssecurity.api.NotificationHandler;
import com.peltara.appssecurity.api.PackageSyncer;
import com.peltara.appssecurity.api.PrivacyScanner;
import com.peltara.appssecurity.api.ScanEventListener;
import com.peltara.appssecurity.api.ScanPolicy;
import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyTimestampStore;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.RuntimeEnvironment;

/**
 * Test setup shared by the app-scan tests: an AppSecurity whose providers, and SDK components whose members,
 * answer from {@link #answers} by method name (else false, 0 or null), a fresh threat store, and the policy time.
 */
public final class TestSecurity {
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Answers are keyed by method name alone, so same-named methods on different interfaces, and
     * overloads, all share one answer.
     */
    public final Map<String, Object> answers = new ConcurrentHashMap<>();
    public final AppSecurity security;

    private TestSecurity(Class<?>... components) {
        answers.put("getAppPackageName", app.getPackageName());
        answers.put("application", app);
        // 1000 is the default policy time, which the scan tests expect to see stamped on the
        // records that scans store.
        answers.put("getLastUpdated", 1000L);
        // Nested proxies answer from this same map, so answers added later reach them as well.
        answers.put("getTimestampStore", answering(PolicyTimestampStore.class));
        answers.put("stats", answering(com.peltara.analytics.Stats.class));
        answers.put("getMtnComponent", com.peltara.appssecurity.security.reporting.SecurityEventData.builder()
                .setDeviceGuid("guid-1").build());
        security = new AppSecurity.Builder().setContext(app).setBuildInfo(new BuildFlags(false, false))
                .setAppServicesProvider(answering(PrivacyScanner.class))
                .setEventProvider(answering(ScanEventListener.class))
                .setNotificationProvider(answering(NotificationHandler.class))
                .setSettingsProvider(answering(AutoScanSettings.class))
                .setSplitTestingProvider(answering(ScanPolicy.class))
                .setThreatNetProvider(answering(PackageSyncer.class))
                .build();
        // This goes in after build; proxies look answers up only at call time, so getAppInstance
        // still returns the finished AppSecurity.
        answers.put("getAppInstance", security);
        // The caller's interfaces come first, then the three that every setup adds; each entry
        // must be an interface that appears only once in the list, or Proxy.newProxyInstance
        // rejects it.
        List<Class<?>> types = new ArrayList<>(Arrays.asList(components));
        types.add(PolicyComponent.class);
        types.add(com.peltara.androidcommons.PlatformServices.class);
        types.add(com.peltara.appssecurity.security.SecurityComponent.class);
        Component component = (Component) answering(types.toArray(new Class<?>[0]));
        Components.setComponentProvider(() -> component);
        // A new ThreatStore on the current application is installed as the store that scan code
        // and tests then reach through ThreatStore.getInstance.
        ThreatStore.setInstance(new ThreatStore(app));
        try {
            // the package inspector and the app scanner are made once a process: forget an earlier test's
            for (Class<?> type : new Class<?>[]{com.peltara.appssecurity.support.PackageInspector.class,
                    com.peltara.appssecurity.security.AppSecurityScanner.class}) {
                // Each listed class must declare a field named instance, or the lookup fails and
                // the constructor throws IllegalStateException.
                java.lang.reflect.Field instance = type.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An answer computed from the call's arguments. */
    public interface Answer {
        /**
         * args is null when the called method takes no arguments, and a checked exception the
         * called method does not declare reaches the caller wrapped in
         * UndeclaredThrowableException.
         */
        Object answer(Object[] args) throws Throwable;
    }

    /**
     * The policy that the full scan loads: enabled, its package-name rule flags {@code packageName} as the problem
     * with {@code assessment}'s id, which the policy knows as that assessment.
     */
    public void usePolicy(String packageName, threat.model.Assessment assessment) throws Exception {
        // The rule bytes carry the SHA-1 digest of the package name, preceded by its length, and
        // the assessment id cast to a byte, which keeps only the id's low eight bits.
        java.io.ByteArrayOutputStream names = new java.io.ByteArrayOutputStream();
        names.write(1);
        byte[] digest = java.security.MessageDigest.getInstance("SHA-1").digest(packageName.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        names.write(digest.length);
        names.write(digest);
        names.write(new byte[] {1, (byte) assessment.getId(), 0});
        RuleBundle nameRules = new RuleBundle(1);
        nameRules.load(new java.io.ByteArrayInputStream(names.toByteArray()));
        com.peltara.policymanager.ScanPolicyHandler handler = new com.peltara.policymanager.ScanPolicyHandler();
        handler.onArchive(nameRules);
        handler.onBinary(empty(new RuleBundle(1)));
        handler.onEntry(empty(new RuleBundle(1)));
        handler.onText(RuleDescriptor.read(new java.io.ByteArrayInputStream(new byte[] {0}), 12));
        SignerSet signers = new SignerSet();
        signers.load(new java.io.ByteArrayInputStream(new byte[] {0}));
        handler.configureOutput(signers);
        handler.setMimeTypes(org.apache.tika.mime.MimeTypes.getDefaultMimeTypes());
        answers.put("isEnabled", true);
        answers.put("getLock", new java.util.concurrent.locks.ReentrantLock());
        answers.put("getScanHandler", handler);
        answers.put("getMediaTypes", new ArrayList<>());
        // The first argument must be a Long id; the given assessment comes back only for its own
        // id, and null comes back for any other.
        answers.put("getSnapshot", (Answer) args -> ((Long) args[0]) == assessment.getId() ? assessment : null);
        // The policy config is itself a proxy, answering from the same map.
        answers.put("getPolicyConfig", answering(com.peltara.policymanager.PolicyDataSource.class));
        // the loaded policy's knowledge base
        threat.model.AssessmentStore knowledge = threat.model.AssessmentStore.getInstance();
        // The store is reset before the add, so after publish it holds exactly this assessment.
        knowledge.reset();
        knowledge.add(assessment);
        knowledge.publish();
    }

    /** Unloads the knowledge base of the policy that {@link #usePolicy} loaded. */
    public static void forgetPolicy() {
        // These are the same reset and publish steps as in usePolicy without the add, which leaves
        // a published knowledge base with no assessments.
        threat.model.AssessmentStore.getInstance().reset();
        threat.model.AssessmentStore.getInstance().publish();
    }

    private static RuleBundle empty(RuleBundle bundle) throws java.io.IOException {
        // Returns the same bundle it was given, so it can be used inline in a handler call.
        bundle.load(new java.io.ByteArrayInputStream(new byte[] {0}));
        return bundle;
    }

    /** The package of an app whose APK is the given file, for the test to fill further and install. */
    public static android.content.pm.PackageInfo appPackage(java.io.File apk, String packageName) {
        // Both source paths point at the file so that code reading either one finds the APK; every
        // other field keeps its default for the caller to fill.
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        return info;
    }

    /** Installs the setup, with the components the test's code also reaches. */
    public static TestSecurity install(Class<?>... components) {
        return new TestSecurity(components);
    }

    /**
     * Returns one proxy that implements all the given interfaces, cast unchecked to whatever type
     * the caller assigns. Object's own methods come first: equals compares identity, hashCode is
     * the identity hash, and toString returns a fixed string.
     */
    @SuppressWarnings("unchecked")
    public <T> T answering(Class<?>... types) {
        return (T) Proxy.newProxyInstance(TestSecurity.class.getClassLoader(), types, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : "stub";
            }
            // ConcurrentHashMap holds no null values, so null here always means there is no answer
            // for this name.
            Object answer = answers.get(m.getName());
            // An Answer is called with the call's arguments; any other stored value is returned as
            // it is.
            if (answer instanceof Answer) return ((Answer) answer).answer(a);
            if (answer != null) return answer;
            // Only boolean, int and long returns get a default; for example, isEnabled with no
            // answer gives false, and a method returning Integer or String gets null.
            Class<?> r = m.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            return null;
        });
    }
}
