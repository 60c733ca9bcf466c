package com.peltara.rootdetectioncore.internal;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.AccessDeniedException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the SDK's native root-detection library (JNI code, not in the sources): the calls
 * that ProcAuditScanNativeHelper, SlashDevScanNativeHelper and UdsSocketPeerContextWrapper make,
 * done in Java on this machine's real /proc, /dev and /proc/net/unix.
 */
public final class RootDetectionNatives {
    private RootDetectionNatives() {
    }

    /** stat() of the path: 0, or the negated errno (-2 missing, -13 access denied, -5 other). */
    public static int processInfo(String path) {
        try {
            Files.readAttributes(Paths.get(path), BasicFileAttributes.class);
            return 0;
        } catch (NoSuchFileException e) {
            return -2;
        } catch (AccessDeniedException e) {
            return -13;
        } catch (IOException | RuntimeException e) {
            return -5;
        }
    }

    /** The pid of the process holding the unix socket bound at the path, or -1. */
    public static int pidForProcess(String socketPath) {
        String inode = socketInode(socketPath);
        return inode == null ? -1 : pidHoldingSocket(inode);
    }

    /** The parent of this process. */
    public static int parentPid() {
        return ProcessHandle.current().parent().map(p -> (int) p.pid()).orElse(-1);
    }

    /** The first directory directly under /dev whose SELinux label names magisk: {path, label}, or null. */
    public static String[] scanSlashDev() {
        try (DirectoryStream<Path> dirs = Files.newDirectoryStream(Paths.get("/dev"))) {
            for (Path dir : dirs) {
                if (!Files.isDirectory(dir)) {
                    continue;
                }
                String label = selinuxLabel(dir.toString());
                if (label != null && label.contains("magisk")) {
                    return new String[]{dir.toString(), label};
                }
            }
        } catch (IOException | RuntimeException e) {
            // an unreadable /dev finds nothing
        }
        return null;
    }

    /** The SELinux context of the process that holds the socket bound at the path, or null. */
    public static String peerContext(String socketPath, int type) {
        String inode = socketInode(socketPath);
        if (inode == null) {
            return null;
        }
        int pid = pidHoldingSocket(inode);
        if (pid < 0) {
            return null;
        }
        try {
            String context = new String(Files.readAllBytes(Paths.get("/proc/" + pid + "/attr/current")),
                    StandardCharsets.UTF_8).replace("\u0000", "").trim();
            return context.isEmpty() ? null : context;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static String socketInode(String socketPath) {
        try {
            List<String> lines = Files.readAllLines(Paths.get("/proc/net/unix"));
            for (String line : lines.subList(Math.min(1, lines.size()), lines.size())) {
                String[] fields = line.trim().split("\\s+");
                // Num RefCount Protocol Flags Type St Inode Path
                if (fields.length > 7 && fields[7].equals(socketPath)) {
                    return fields[6];
                }
            }
        } catch (IOException | RuntimeException e) {
            // no socket table
        }
        return null;
    }

    private static int pidHoldingSocket(String inode) {
        String link = "socket:[" + inode + "]";
        try (DirectoryStream<Path> procs = Files.newDirectoryStream(Paths.get("/proc"), "[0-9]*")) {
            for (Path proc : procs) {
                try (DirectoryStream<Path> fds = Files.newDirectoryStream(proc.resolve("fd"))) {
                    for (Path fd : fds) {
                        try {
                            if (link.equals(Files.readSymbolicLink(fd).toString())) {
                                return Integer.parseInt(proc.getFileName().toString());
                            }
                        } catch (IOException e) {
                            // the descriptor closed meanwhile
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    // a process we may not look into, or one that ended
                }
            }
        } catch (IOException e) {
            // no /proc
        }
        return -1;
    }

    private static String selinuxLabel(String path) {
        try {
            Process stat = new ProcessBuilder("stat", "-c", "%C", path).redirectErrorStream(true).start();
            String out = new String(stat.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (!stat.waitFor(5, TimeUnit.SECONDS) || stat.exitValue() != 0) {
                return null;
            }
            return out;
        } catch (IOException | InterruptedException e) {
            return null;
        }
    }
}
