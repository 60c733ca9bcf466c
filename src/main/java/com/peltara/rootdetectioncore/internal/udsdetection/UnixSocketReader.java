/*
 * Reads /proc/net/unix and turns each data row into a UnixDomainSocket, keeping only sockets for
 * which an SELinux peer context was found. readSockets holds the class lock so reads from
 * different instances do not overlap. readFileLines collects the lines after the header,
 * parseSockets filters them, and parseSocketLine splits a row into numeric fields and looks up the
 * peer context for sockets with a path. A missing file, a read error or a malformed row yields an
 * empty list or a skipped row.
 */
package com.peltara.rootdetectioncore.internal.udsdetection;

import com.peltara.androidcommons.util.Charsets2;
import com.peltara.androidcommons.util.IoCloser;
import com.peltara.bluffdale.messages.security.UnixDomainSocket;
import com.peltara.os.file.FileStreams;
import lib.shared.logging.api.AppLogger;
import lib.shared.logging.api.AppLoggerFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class UnixSocketReader {
    private static final char[] PROC_NET_UNIX_PATH =
            { '/', 'p', 'r', 'o', 'c', '/', 'n', 'e', 't', '/', 'u', 'n', 'i', 'x' };
    /**
     * Cached enum values, indexed by the numeric type and state columns.
     */
    private static final UnixDomainSocket.Type[] TYPE_VALUES = UnixDomainSocket.Type.values();
    private static final UnixDomainSocket.State[] STATE_VALUES = UnixDomainSocket.State.values();
    private AppLogger LOG = AppLoggerFactory.forClass(UnixSocketReader.class);
    private final FileStreams fileOpener;

    UnixSocketReader() {
        this(new UdsSocketPeerContextWrapper(), new FileStreams());
    }

    private UnixSocketReader(UdsSocketPeerContextWrapper udsSocketPeerContextWrapper,
            FileStreams fileStreams) {
        this.fileOpener = fileStreams;
    }

    private List<UnixDomainSocket> readFileLines(String path) {
        File file = new File(path);
        // A missing or unreadable file gives an empty list without logging.
        if (!file.exists() || !file.canRead()) {
            return Collections.emptyList();
        }
        List<String> lines = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(this.fileOpener.openFile(file), Charsets2.UTF8));
            // the first line is the column header
            reader.readLine();
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                lines.add(new String(line.getBytes(Charsets2.UTF8)));
            }
            lines.size();
        } catch (IOException e) {
            LOG.warn("{} exception: {} while reading file: {}", "[root-detection]", e.getMessage(), path);
        } finally {
            // Closing in finally covers both the normal end and an IOException.
            IoCloser.closeQuietly(reader);
        }
        if (lines.isEmpty()) {
            return Collections.emptyList();
        }
        return parseSockets(lines);
    }

    private List<UnixDomainSocket> parseSockets(List<String> lines) {
        List<UnixDomainSocket> sockets = new ArrayList<>();
        for (String line : lines) {
            UnixDomainSocket socket = parseSocketLine(line);
            // Sockets without a peer context are dropped, so every returned socket can be matched
            // by the detector.
            if (socket != null && socket.selinux_context != null) {
                sockets.add(socket);
            }
        }
        lines.size();
        sockets.size();
        return sockets;
    }

    private UnixDomainSocket parseSocketLine(String line) {
        // columns: Num RefCount Protocol Flags Type St Inode [Path]
        String[] fields = line.trim().split(":{0,1} ");
        UnixDomainSocket socket = null;
        // Seven fields is a socket without a path; fewer is logged and skipped.
        if (fields.length < 7) {
            LOG.warn("{} unexpected /proc/net/unix format: {}", "[root-detection]", Arrays.toString(fields));
            return null;
        }
        try {
            UnixDomainSocket.Builder builder = new UnixDomainSocket.Builder().num(Long.valueOf(fields[0]).intValue())
                    .ref_count(Integer.parseInt(fields[1], 16)).flags(Integer.parseInt(fields[3], 16));
            int type = Integer.parseInt(fields[4], 16);
            // An out-of-range code leaves the type unset instead of throwing.
            if (type < TYPE_VALUES.length) {
                builder.type(TYPE_VALUES[type]);
            }
            // St is parsed as decimal, unlike the hex columns.
            int state = Integer.parseInt(fields[5]);
            if (state < STATE_VALUES.length) {
                builder.state(STATE_VALUES[state]);
            }
            if (fields.length > 7) {
                // Only the last field is taken as the path.
                builder.path(fields[fields.length - 1]);
            }
            String path = builder.path;
            if (path != null && path.length() > 0) {
                // The numeric type is passed with the path. A null context leaves selinux_context
                // unset, so parseSockets later drops the socket.
                String peerContext = UdsSocketPeerContextWrapper.getPeerContext(builder.path, type);
                if (peerContext != null) {
                    String socketPath = builder.path;
                    builder.selinux_context(peerContext);
                }
            }
            // Reached only when nothing above throws; otherwise socket stays null.
            socket = builder.build();
        } catch (NumberFormatException e) {
            // malformed line, skipped
        } catch (Exception e) {
            // Any other failure, including one from the peer-context lookup, also returns null and
            // drops the row.
            new StringBuilder("[root-detection] could not obtain selinux detail: ").append(e.getMessage());
        }
        return socket;
    }

    /**
     * Both the instance monitor and the class monitor are held, so only one read runs at a time
     * across all instances.
     */
    final synchronized List<UnixDomainSocket> readSockets() {
        synchronized (UnixSocketReader.class) {
            // The path string is rebuilt from the char array on each call.
            return readFileLines(new String(PROC_NET_UNIX_PATH));
        }
    }
}
