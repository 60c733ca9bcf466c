/*
 * Listens to filesystem events and turns some of them into requests, through the task executor,
 * for a delayed root-detection pass. Access and close events go to triggerRecheck, which schedules
 * only while the pending flag is true. findNewMediaPid looks up the mediaserver process and
 * replaces the monitor's root paths with /proc plus that process's net directory. Opening /proc
 * reruns the lookup once a previously found pid's /proc entry has gone. The static watchedPaths
 * list is filled at class load with descriptors built from the char arrays below.
 */
package com.peltara.rootdetectioncore.internal.fsmdetection;

import android.content.Context;

import com.peltara.analytics.AnalyticsService;
import com.peltara.commonplatform.Components;
import com.peltara.filesecurity.FileSecurityComponentFactory;
import com.peltara.filesecurity.FileSystemMonitor;
import com.peltara.fsm.FileEventListener;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyDataSource;
import com.peltara.policymanager.RecursionPolicy;
import com.peltara.policymanager.download.PolicyDescriptor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Triggers root detection rechecks on filesystem events.
 */
public class RootDetectionFsmWatcher implements FileEventListener {
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(RootDetectionFsmWatcher.class);


    /**
     * This flag gates triggerRecheck: while it is false, events schedule nothing. As an
     * AtomicBoolean, its reads see updates made from other threads.
     */
    public AtomicBoolean pending = new AtomicBoolean(false);
    public final FileSystemMonitor fileMonitor;
    public final RootDetectionFsmTaskExecutor taskExecutor;
    /**
     * This field starts as noPid and changes only in findNewMediaPid.
     */
    private String mediaServerPid;
    public final PolicyDataSource policyManager;


    public RootDetectionFsmWatcher(Context context) {
        // The monitor, policy source and a new executor are taken from global components, and that
        // executor gets its own FirmwareRuleStore.
        this(
                new FileSecurityComponentFactory(context,
                        Components.get(AnalyticsService.class).getListener()).getMonitor(),
                Components.get(PolicyComponent.class).getPolicyConfig(),
                RootDetectionFsmTaskExecutorFactory.create(context),
                new ProcessPidFinder()
        );
    }
    private RootDetectionFsmWatcher(FileSystemMonitor fileMonitor,
                                   PolicyDataSource policyManager,
                                   RootDetectionFsmTaskExecutor taskExecutor,
                                   ProcessPidFinder procFinder) {
        this.fileMonitor = fileMonitor;
        this.taskExecutor = taskExecutor;
        // Because the field starts at noPid, onOpen won't run a lookup on its own until
        // findNewMediaPid has found a pid once.
        this.mediaServerPid = ProcessPidFinder.noPid;
        this.policyManager = policyManager;
    }

    /**
     * Neither path nor trigger is used. Each call made while pending is true asks the executor,
     * which itself skips queuing when a check is already pending.
     */
    private void triggerRecheck(String path, String trigger) {
        if(pending.get()) {
            taskExecutor.scheduleOneShotCheck();
        }
    }

    @Override
    public void onCreate(String zipfile) {}

    @Override
    public void onDelete(String path) {}

    @Override
    public void onModify(String filepath) {}

    @Override
    public void onAccess(String path) {
        triggerRecheck(path, "onAccess");
    }

    @Override
    public void onCloseWrite(String path) {
        triggerRecheck(path, "onCloseWrite");
    }

    @Override
    public void onOpen(String path) {
        // All the conditions must hold: the path is /proc, a pid was found earlier, and
        // /proc/<pid> is gone. For example, pid 812 is found, then mediaserver restarts and
        // /proc/812 vanishes, so the next open of /proc redoes the lookup.
        if (path != null && path.equals("/proc") && !(new File(mediaServerProcPath()).exists()) && !mediaServerPid.equals(ProcessPidFinder.noPid)) {
            this.findNewMediaPid();
        }
    }

    @Override
    public void onCloseNoWrite(String path) {
        triggerRecheck(path, "onCloseNoWrite");
    }

    @Override
    public void onMovedFrom(String path) {}

    @Override
    public void onMovedTo(String path) {}

    private String mediaServerProcPath() {
        // With noPid this gives /proc/-1, but findNewMediaPid only uses this path after checking
        // for noPid.
        return "/proc/"+this.mediaServerPid;
    }


    public void findNewMediaPid() {
        // Each call rescans all of /proc. When nothing matches, the field becomes noPid and the
        // monitor's paths are left as they were.
        this.mediaServerPid = ProcessPidFinder.findMediaServerPid(ProcessPidFinder.listProcessIds());
        if (!this.mediaServerPid.equals(ProcessPidFinder.noPid)) {
            List<com.peltara.fsm.core.Path> netchildren = new ArrayList<>();

            // watch /proc itself
            for (char[] proc: procPaths) {
                netchildren.add(new com.peltara.fsm.core.Path(new String(proc), 1824, this, RecursionPolicy.NO_RECURSION));
            }

            // watch the media server's /proc/<pid>/net
            netchildren.add(new com.peltara.fsm.core.Path(mediaServerProcPath()+"/net", 479, this, RecursionPolicy.NO_RECURSION));

            // The monitor's roots are replaced by this list, /proc first and then the net
            // directory, rather than added to.
            this.fileMonitor.setRootPaths(netchildren);

            // A pass is requested right after the new paths are in place, still subject to the
            // pending flag.
            this.triggerRecheck(mediaServerProcPath()+"/net", "findNewMediaPidParseNetTCP");
        }
    }

    /**
     * The static block below fills this list once per class load. It is public, mutable and shared
     * by every instance.
     */
    public static List<PolicyDescriptor> watchedPaths = new ArrayList<>();

    /**
     * In the static block, each entry becomes a descriptor with value 462 and NOTIFY_ON_FILE.
     */
    private static final char[][] selinuxPaths = {
            new char[]{'/', 's', 'y', 's', '/', 'f', 's', '/', 's', 'e', 'l', 'i', 'n', 'u', 'x', '/', 'e', 'n', 'f', 'o', 'r', 'c', 'e'},
            new char[]{'/', 's', 'y', 's', '/', 'f', 's', '/', 's', 'e', 'l', 'i', 'n', 'u', 'x', '/', 's', 't', 'a', 't', 'u', 's'}
    };

    /**
     * In the static block, each entry becomes a descriptor with value 479 and NOTIFY_ON_FILE,
     * added in array order.
     */
    private static final char[][] suspiciousPaths = {
            new char[]{'/', 's', 'y', 's', 't', 'e', 'm', '/', 'b', 'i', 'n', '/', 's', 'h'},
            new char[]{'/', 's', 'y', 's', 't', 'e', 'm', '/', 'b', 'i', 'n', '/', 't', 'o', 'y', 'b', 'o', 'x'},
            new char[]{'/', 's', 'y', 's', 't', 'e', 'm', '/', 'e', 't', 'c', '/', 'm', 'k', 's', 'h', 'r', 'c'},
            new char[]{'/', 's', 'y', 's', 't', 'e', 'm', '/', 'x', 'b', 'i', 'n', '/', 'n', 'c'},
            new char[]{'/', 'd', 'a', 't', 'a', '/', 'l', 'o', 'c', 'a', 'l', '/', 't', 'm', 'p', '/', 'i', 'o', 'v', 'y', 'r', 'o', 'o', 't'},
            new char[]{'/', 's', 'y', 's', 't', 'e', 'm', '/', 'b', 'i', 'n', '/', 'a', 'd', 'b'},
            new char[]{'/', 's', 'y', 's', 't', 'e', 'm', '/', 'b', 'i', 'n', '/', 'm', 'e', 'd', 'i', 'a', 's', 'e', 'r', 'v', 'e', 'r'},
            new char[]{'/', 's', 'y', 's', 't', 'e', 'm', '/', 'b', 'i', 'n', '/', 'm', 'o', 'u', 'n', 't'}
    };


    /**
     * This array is read only by findNewMediaPid, which makes each entry a monitor root listed
     * before the net directory.
     */
    private static final char[][] procPaths = {
            new char[] {'/', 'p', 'r', 'o', 'c'}
    };
    private static final char[] procSysPath = new char[]{'/', 'p', 'r', 'o', 'c', '/', 's', 'y', 's'};
    private static final char[] hwBinderPath = new char[]{'/', 'd', 'e', 'v', '/', 'h', 'w', 'b', 'i', 'n', 'd', 'e', 'r'};
    private static final char[] binderPath = new char[]{'/', 'd', 'e', 'v', '/', 'b', 'i', 'n', 'd', 'e', 'r'};

    static {
        // watchedPaths ends up ordered as the SELinux entries, then the suspicious paths, then the
        // three single paths, each added once.
        for (char[] path: selinuxPaths) {
            watchedPaths.add(new PolicyDescriptor(new String(path),
                    462, RecursionPolicy.NOTIFY_ON_FILE));
        }

        for(char[] cpath: suspiciousPaths) {
            watchedPaths.add(new PolicyDescriptor(new String(cpath),
                    479,
                    RecursionPolicy.NOTIFY_ON_FILE));
        }

        // add /proc/sys
        watchedPaths.add(new PolicyDescriptor(new String(procSysPath),
                8,
                RecursionPolicy.NO_RECURSION));

        // add /dev/hwbinder
        watchedPaths.add(new PolicyDescriptor(new String(hwBinderPath),
                8, RecursionPolicy.NOTIFY_ON_FILE));

        // add /dev/binder
        watchedPaths.add(new PolicyDescriptor(new String(binderPath),
                8, RecursionPolicy.NOTIFY_ON_FILE));
    }
}
