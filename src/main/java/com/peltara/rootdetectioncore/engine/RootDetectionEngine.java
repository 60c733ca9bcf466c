package com.peltara.rootdetectioncore.engine;

import android.content.Context;

import com.peltara.rootdetectioncore.RootDetectionListener;
import com.peltara.rootdetectioncore.localscan.LocalRootScanner;
import com.peltara.rootdetectioncore.selinux.SelinuxEnforceChecker;
import com.peltara.rootdetectioncore.tcpscan.TcpRootScanner;

import java.util.HashMap;
import java.util.Map;

/**
 * The root detection engine: owns the scanners that the SDK starts and stops, each made on its first
 * run. Their findings reach the root detection listeners through {@link RootDetectionPublisher}.
 * The primary scan is the TCP socket scan over the policy's rules, the system check the SELinux
 * enforce check; a scan kind whose detector is not in the build yet starts nothing.
 */
public class RootDetectionEngine {

    private final Context context;
    private final RootDetectionPublisher publisher = new RootDetectionPublisher();
    private final Map<String, Lifecycle> scanners = new HashMap<>();
    private FirmwareRuleStore rules;

    public RootDetectionEngine(Context context) {
        this.context = context;
    }

    public void registerListener(RootDetectionListener listener) {
        publisher.addListener(listener);
    }

    public void unregisterListener(RootDetectionListener listener) {
        publisher.removeListener(listener);
    }

    /** Loads the policy's root detection rules that the rule-driven scanners read. */
    public synchronized void initialize() {
        if (rules == null) {
            rules = new FirmwareRuleStore();
        }
    }

    private synchronized Lifecycle scanner(String kind) {
        Lifecycle scanner = scanners.get(kind);
        if (scanner == null) {
            initialize();
            switch (kind) {
                case "local": scanner = new LocalRootScanner(); break;
                case "primary": scanner = new TcpRootScanner(context, rules); break;
                case "systemCheck": scanner = new SelinuxEnforceChecker(); break;
                default: return null;
            }
            scanners.put(kind, scanner);
        }
        return scanner;
    }

    private synchronized void run(String kind) {
        Lifecycle scanner = scanner(kind);
        if (scanner != null) {
            scanner.start();
        }
    }

    private synchronized void stop(String kind) {
        Lifecycle scanner = scanners.get(kind);
        if (scanner != null) {
            scanner.stop();
        }
    }

    /** True once any root scan has been started: the root detection is then in use. */
    public synchronized boolean getMode() {
        return !scanners.isEmpty();
    }

    public void runLocalScan() { run("local"); }

    public void stopLocalScan() { stop("local"); }

    public void runPrimaryScan() { run("primary"); }

    public void stopPrimaryScan() { stop("primary"); }

    public void runSecondaryScan() { run("secondary"); }

    public void stopSecondaryScan() { stop("secondary"); }

    public void runNewsroomScan() { run("newsroom"); }

    public void stopNewsroomScan() { stop("newsroom"); }

    public void runPolicyDrivenScan() { run("policyDriven"); }

    public void runOptionalScan() { run("optional"); }

    public void stopOptionalScan() { stop("optional"); }

    public void runPolicyPrimaryScan() { run("policyPrimary"); }

    public void stopPolicyPrimaryScan() { stop("policyPrimary"); }

    public void runPolicySecondaryScan() { run("policySecondary"); }

    public void runSystemScan() { run("system"); }

    public void stopSystemScan() { stop("system"); }

    public void runSystemCheck() { run("systemCheck"); }

    public void stopSystemCheck() { stop("systemCheck"); }
}
