/*
 * Reads the kernel's TCP socket tables at /proc/net/tcp and /proc/net/tcp6 and turns each data row
 * into an InetSocket with its local and remote address and port, owning uid and address family.
 * readSockets parses the IPv4 file and then the IPv6 one through parseFile. parseFile passes every
 * line to parseLine and keeps the rows that parse, while header and malformed rows give null and
 * are dropped.
 */
package com.peltara.rootdetectioncore.tcpscan;

import com.peltara.androidcommons.util.Charsets2;
import com.peltara.androidcommons.util.IoCloser;
import com.peltara.bluffdale.messages.security.InetSocket;
import com.peltara.os.file.FileStreams;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okio.ByteString;

class ProcNetParser
{
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(ProcNetParser.class);
    private static final char[] PROC_TCP4 = { '/', 'p', 'r', 'o', 'c', '/', 'n', 'e', 't', '/', 't', 'c', 'p' };
    private static final char[] PROC_TCP6 = { '/', 'p', 'r', 'o', 'c', '/', 'n', 'e', 't', '/', 't', 'c', 'p', '6' };
    /**
     * Header tokens: a row whose second or third field is one of these is the table header.
     */
    private static final Set<String> IGNORED_COLUMNS = new HashSet<>(Arrays.asList(new String[] { "local_address", "remote_address", "rem_address" }));
    private final FileStreams fileOpener;

    public ProcNetParser(final FileStreams fileOpener) {
        this.fileOpener = fileOpener;
    }

    /**
     * Handles parsing of /proc/net/tcp stats.
     */
    private List<InetSocket> parseFile(final String fileName, final InetSocket.Type socketType)
    {
        final List<InetSocket> sockets = new ArrayList<>();
        BufferedReader reader = null;
        final File file = new File(fileName);
        // A missing or unreadable file gives an empty list rather than an error.
        if (!file.exists() || !file.canRead())
        {
            return sockets;
        }

        try
        {
            final InputStreamReader in = new InputStreamReader(fileOpener.openFile(file), Charsets2.UTF8);
            reader = new BufferedReader(in);
            String line;
            while ((line = reader.readLine()) != null)
            {
                final InetSocket socket = parseLine(line, socketType);
                if (socket != null)
                {
                    sockets.add(socket);
                }
            }
        }
        catch (Exception e)
        {
            // Sockets parsed before the failure stay in the returned list, and only the rest of
            // that file is skipped.
            LOG.warn("[root-detection] exception while parsing file: " + fileName, e);
        }
        finally
        {
            IoCloser.closeQuietly(reader);
        }

        return sockets;
    }

    /**
     * Reverses the byte order of an address read from /proc/net/tcp.
     */
    private static ByteString reverseBytes(final ByteString data)
    {
        final byte[] bytes = data.toByteArray();
        // Swaps bytes from both ends toward the middle, so the whole array is reversed: hex
        // 0100007F decodes to bytes 01 00 00 7F and comes back as 7F 00 00 01.
        for (int i = 0, j = bytes.length - 1; i < bytes.length / 2; i++, j--)
        {
            final byte temp = bytes[i];
            bytes[i] = bytes[j];
            bytes[j] = temp;
        }
        return ByteString.of(bytes);
    }

    private static InetSocket parseLine(final String line, final InetSocket.Type socketType)
    {
        // Runs of whitespace collapse to one space before the split, so the aligned columns become
        // tokens: the leading slot number is token 0, the address:port pairs are tokens 1 and 2,
        // and the uid is token 7.
        final String[] results = line.trim().replaceAll("(\\s)+", " ").split(" ");
        if (results.length < 12 || results.length > 17)
        {
            LOG.error("[root-detection] unexpected /proc/net/tcp[{}] format: {}", socketType, Arrays.toString(results));
            return null;
        }
        if (IGNORED_COLUMNS.contains(results[1]) || IGNORED_COLUMNS.contains(results[2]))
        {
            // this is the header for the table, do not parse
            return null;
        }
        else
        {
            final String[] localParts = results[1].split(":");
            final String[] remoteParts = results[2].split(":");
            if (localParts.length != 2 || remoteParts.length != 2)
            {
                LOG.error("[root-detection] unexpected /proc/net/tcp[{}] format for local ({}) & remote ({}) ip address and port", socketType, results[1],
                        results[2]);
                return null;
            }
            try
            {
                // Ports are hex, so 0050 parses to 80. Only NumberFormatException is caught here:
                // bad hex in an address makes decodeHex throw IllegalArgumentException, which
                // reaches parseFile's catch and ends the read of that file.
                final InetSocket socket = new InetSocket.Builder().local(reverseBytes(ByteString.decodeHex(localParts[0]))).local_port(Integer.parseInt(localParts[1], 16))
                        .remote(reverseBytes(ByteString.decodeHex(remoteParts[0]))).remote_port(Integer.parseInt(remoteParts[1], 16)).uid(results[7]).type(socketType)
                        .build();
                return socket;
            }
            catch (NumberFormatException nfe)
            {
                LOG.error("[root-detection] failed to parse local port ({" + results[1] + "}) & remote port ({" + results[2] + "})", nfe);
                return null;
            }
        }
    }

    final List<InetSocket> readSockets()
    {
        // Locking on the class stops reads from different parser instances from running at the
        // same time.
        synchronized(ProcNetParser.class)
        {
            final List<InetSocket> sockets = new ArrayList<>();
            sockets.addAll(parseFile(new String(PROC_TCP4), InetSocket.Type.AF_INET4));
            sockets.addAll(parseFile(new String(PROC_TCP6), InetSocket.Type.AF_INET6));
            return sockets;
        }
    }
}
