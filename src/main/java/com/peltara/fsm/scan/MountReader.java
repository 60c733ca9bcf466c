/*
 * Reads the mount table from /proc/mounts and parses each non-empty line into a MountEntry. The
 * class also holds static tables for the scanner: a filesystem-type support map, a mount alias map
 * and fixed path lists. readMounts opens the file through the FileStreams held by the instance,
 * which the private constructor accepts directly. The public constructor instead takes policy
 * config and version info from the Components registry. Read and parse failures are logged rather
 * than thrown.
 */
package com.peltara.fsm.scan;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.VersionChecks;
import com.peltara.commonplatform.Components;
import com.peltara.fsm.util.FsUtil;
import com.peltara.os.file.FileStreams;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyDataSource;

import shared.logging.api.core.Logger2;
import shared.logging.api.core.LoggerFactory;

/**
 * A class to read the mount points of the file system on an android device
 */

public class MountReader {
    private static final Logger2 LOG = LoggerFactory.getLogger(MountReader.class);
    public static final String[] devPaths = new String[] {"/dev"};
    public static final String[] ignoredDirs = new String[] {
            "/data/local/tmp",
            "/data/log",
            "/sqlite_stmt_journals",
            "/tmp",
            "/system"
    };

    private static final String[] unusedPaths;

    /**
     * Immutable single-entry map from the alias mount point to its primary path; calling put on it
     * throws UnsupportedOperationException.
     */
    public static final Map<String, String> MOUNT_ALIASES;
    /**
     * Types mapped to TRUE are recognised, types mapped to FALSE are rejected, and get returns
     * null for any other type; keys are case-sensitive, so configFS does not match configfs.
     */
    public static HashMap<String, Boolean> fsTypeSupport;
    public final PolicyDataSource policyConfig;
    public final StringListener listener;
    public final VersionChecks storageInfo;
    private final FileStreams streamOpener;

    public MountReader(StringListener listener) {
        this(
                Components.get(PolicyComponent.class).getPolicyConfig(),
                listener,
                Components.get(PlatformServices.class).getVersionInfo(),
                new FileStreams());
    }

    private MountReader(
            PolicyDataSource policyConfig,
            StringListener listener,
            VersionChecks storageInfoProvider,
            FileStreams streamOpener) {
        super();
        this.policyConfig = policyConfig;
        this.listener = listener;
        this.storageInfo = storageInfoProvider;
        this.streamOpener = streamOpener;
    }

    static {
        // Empty, so addDefaultRules adds no rules.
        unusedPaths = new String[0];

        // Map of file system mount alias to primary mount point
        MOUNT_ALIASES = Collections.singletonMap("/mnt/sdcard", "/sdcard");

        fsTypeSupport = new HashMap<String, Boolean>();
        // a list of file system type recognized by the scanner
        final String[] whiteListedFS = new String[] {
                "rootfs", "ext2", "ext3", "ext4", "fat", "vfat", "vfat_sd", "rfs", "j4fs",
                "tmpfs", "fuse", "fuseblk", "fuseblk.exfat-fuse", "lefuse", "sdfat", "yaffs",
                "yaffs2", "sdcardfs", "f2fs", "exfat", "ubifs", "tntfs", "texfat", "esdfs",
                "ramfs"
        };

        // a list of file system type not explicitly allowed by the scanner
        final String[] blacklistedFS = new String[]{
                "proc", "sysfs", "ufsd", "configFS", "ecryptfs", "devpts", "debugfs", "cgroup",
                "fusectl", "securityfs", "functionfs", "functionfs_hdb", "gadgetfs",
                "selinuxfs", "usbfs", "binfmt_misc", "pstore", "rawfs", "sepfs", "bstfolder",
                "devtempfs"
        };

        for (final String fsType : whiteListedFS) {
            MountReader.fsTypeSupport.put(fsType, Boolean.TRUE);
        }

        // This loop runs after the whitelist loop, so a type listed in both arrays would end up
        // FALSE.
        for (final String fsType : blacklistedFS) {
            MountReader.fsTypeSupport.put(fsType, Boolean.FALSE);
        }
    }

    /**
     * Adds default path rules to the list
     * @param rules the list of path rules to be modified
     */
    public static void addDefaultRules(final PathRuleList rules) {
        for (final String path : MountReader.unusedPaths) {
            // Each path is added as SCAN and non-recursive; addRule ignores a path that already
            // has a rule, so an existing rule for the same path keeps its action.
            rules.addRule(path, PathRuleList.RuleAction.SCAN, false);
        }
    }

    /**
     * A method to open the mount file stream on android
     * @return the list of mount point entries
     */
    public final ArrayList<MountEntry> readMounts() {
        BufferedReader reader = null;
        ArrayList<MountEntry> entries = new ArrayList<MountEntry>();

        try {
            String line;

            try {
                InputStream input = this.streamOpener.openPath("/proc/mounts");
                reader = new BufferedReader(new InputStreamReader(input, Charset.forName("UTF-8")),
                        4096);
                do {
                    line = reader.readLine();
                    if (!FsUtil.isEmpty(line)) {
                        // A line with fewer than four space-separated fields makes MountEntry
                        // throw, which is caught below.
                        entries.add(new MountEntry(line));
                    }
                } while (line != null);
            } catch (Exception e) {
                // Because every Exception is caught here, a failure part-way through returns the
                // entries parsed before it rather than an empty list.
                LOG.error("Failure while reading and parsing /proc/mounts", e);
            }
        } finally {
            FsUtil.closeQuietly(reader);
        }

        return entries;
    }
}
