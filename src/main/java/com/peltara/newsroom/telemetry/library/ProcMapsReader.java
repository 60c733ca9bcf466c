/*
 * Reads a process's /proc/<pid> directory into memory during construction, in this order: owner
 * uid and gid from lstat on the directory, the NUL-separated cmdline, the leading fields of stat,
 * and one ProcMapEntry per maps line. Each file is opened through the given FileStreams and its
 * reader is closed in a finally block, with close failures ignored. Any lstat, open, read or parse
 * failure is rethrown as ProcParseException, so a reader returned from the constructor has every
 * part parsed. LibraryCollector reads mapEntries directly once the reader is built.
 */
package com.peltara.newsroom.telemetry.library;

import com.peltara.os.ErrnoException;
import com.peltara.os.Os;
import com.peltara.os.file.FileStreams;
import com.peltara.os.struct.Stat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

/**
 * Handles reading all needed info from Proc
 */
public final class ProcMapsReader {

    /**
     * Owner uid and gid of the /proc/<pid> directory, taken from lstat.
     */
    private int uid;
    private int gid;
    private ArrayList<String> cmdlineArgs;
    private ProcStatFile stat;
    /**
     * Package-private so LibraryCollector can read it; filled in file order, one entry per maps
     * line.
     */
    ArrayList<ProcMapEntry> mapEntries;
    /**
     * Each field of a maps line must match its pattern as a whole token, e.g. "7f12a000-7f12c000
     * r-xp 00000000 fd:01 1234 /system/lib/libc.so" yields range, permissions, offset, device and
     * inode in turn, then the path.
     */
    private static final Pattern RANGE_PATTERN = Pattern.compile("[0-9a-fA-F]+\\-[0-9a-fA-F]+");
    private static final Pattern PERMISSIONS_PATTERN =  Pattern.compile("[rwxsp-][rwxsp-][rwxsp-][rwxsp-]");
    private static final Pattern HEX_PATTERN = Pattern.compile("[0-9a-fA-F]+");
    private static final Pattern DEVICE_PATTERN = Pattern.compile("[0-9a-zA-Z]+\\:[0-9a-zA-Z]+");
    private static final Pattern DECIMAL_PATTERN = Pattern.compile("[0-9]+");



    public ProcMapsReader(File procPidDir, FileStreams fileStreams) throws ProcParseException {
        BufferedReader cmdlineReader = null;
        BufferedReader statReader = null;
        try {
            // This local Stat shadows the ProcStatFile field of the same name, which is set later
            // from the stat file.
            Stat stat = Os.lstat(procPidDir.getAbsolutePath());
            uid = stat.getUid();
            gid = stat.getGid();
        } catch (ErrnoException e) {
            throw new ProcParseException(e);
        }
        File file = new File(procPidDir, "cmdline");
        cmdlineArgs = new ArrayList<String>();
        try {
            // cmdline is one NUL-separated record, so readLine normally returns all of it; split
            // drops trailing empty strings, e.g. "app\0--flag\0" gives [app, --flag], and an empty
            // file leaves the list empty.
            cmdlineReader = new BufferedReader(fileStreams.openReader(file));
            String line = cmdlineReader.readLine();
            if (line != null) {
                String[] args = line.split("\0");
                cmdlineArgs.addAll(Arrays.asList(args));
            }
        } catch (FileNotFoundException e) {
            throw new ProcParseException(e);
        } catch (IOException e) {
            throw new ProcParseException(e);
        } finally {
            try {
                if (cmdlineReader != null) {
                    cmdlineReader.close();
                }
            } catch (IOException e) {
                //Ignore last close failure
            }
        }

        try {
            // Only the first line is read, since stat holds all its fields on one line.
            statReader = new BufferedReader(fileStreams.openReader(new File(procPidDir, "stat")));
            String line = statReader.readLine();
            stat = new ProcStatFile(line);
        } catch (FileNotFoundException e) {
            throw new ProcParseException(e);
        } catch (IOException e) {
            throw new ProcParseException(e);
        } finally {
            try {
                if (statReader != null) {
                    statReader.close();
                }
            } catch (IOException e) {
                //Ignore last close failure
            }
        }
        // Maps is read last, and a failure there also aborts construction.
        readMaps(new File(procPidDir, "maps"), fileStreams);
    }

    private void readMaps(File file, FileStreams fileStreams) throws ProcParseException {
        mapEntries = new ArrayList<ProcMapEntry>();
        BufferedReader reader = null;
        try {
            try {
                reader = new BufferedReader(fileStreams.openReader(file));

                // One malformed line aborts the whole read with ProcParseException; bad lines are
                // not skipped.
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    mapEntries.add(new ProcMapEntry(line));
                }

            } catch (FileNotFoundException e) {
                throw new ProcParseException(e);
            } catch (IOException e) {
                throw new ProcParseException(e);
            }

        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                //Ignore last close failure
            }
        }
    }

    static final class ProcStatFile {
        int pid;
        String name;
        String state;
        int parentPid;

        /**
         * Takes the first four whitespace-separated fields; the name keeps its parentheses, e.g.
         * "123 (app) S 1 ..." gives pid 123, name "(app)", state "S" and parent pid 1. A missing
         * field or a non-numeric pid or parent pid becomes ProcParseException.
         */
        ProcStatFile(String line) throws ProcParseException {
            StringTokenizer tokenizer = new StringTokenizer(line);
            try {
                pid = Integer.parseInt(tokenizer.nextToken());
                name = tokenizer.nextToken();
                state = tokenizer.nextToken();
                parentPid = Integer.parseInt(tokenizer.nextToken());
            } catch (NoSuchElementException e) {
                throw new ProcParseException(e);
            } catch (NumberFormatException e) {
                throw new ProcParseException(e);
            }
        }

        @Override
        public final String toString() {
            StringBuffer output = new StringBuffer();
            output.append(pid).append(" ");
            output.append(name).append(" ");
            output.append(state).append(" ");
            output.append(parentPid).append(" ");
            // remaining fields are elided
            output.append("...");
            return output.toString();
        }
    }

    static final class ProcMapEntry {
        String addressRange;
        String permissions;
        String offset;
        String device;
        String inode;
        String path;

        ProcMapEntry(String line) throws ProcParseException{
            Scanner scanner = new Scanner(line);

            // Scanner.next(pattern) throws when the next token does not match completely, so a
            // short or malformed field fails the entry here.
            try {
                addressRange = scanner.next(RANGE_PATTERN);
                permissions  = scanner.next(PERMISSIONS_PATTERN);
                offset = scanner.next(HEX_PATTERN);
                device = scanner.next(DEVICE_PATTERN);
                inode = scanner.next(DECIMAL_PATTERN);
                // Only the next whitespace-delimited token becomes the path: an anonymous mapping
                // with nothing after the inode gets "", and "/data/x.so (deleted)" yields
                // "/data/x.so".
                if (scanner.hasNext()) {
                    path = scanner.next();
                } else {
                    path = "";
                }
            } catch (Exception e) {
                throw new ProcParseException(e);
            }
        }

        /**
         * Tab-separated fields ending in a newline, so the reader's toString can concatenate
         * entries one per line.
         */
        @Override
        public final String toString() {
            StringBuffer output = new StringBuffer();
            output.append(addressRange).append("\t");
            output.append(permissions).append("\t");
            output.append(offset).append("\t");
            output.append(device).append("\t");
            output.append(inode).append("\t");
            output.append(path).append("\n");
            return output.toString();
        }
    }

    /**
     * Diagnostic dump of the stat summary, cmdline arguments, uid and gid, then every map entry.
     */
    @Override
    public final String toString() {
        StringBuffer output = new StringBuffer();
        output.append("stat: ").append(stat).append("\n");
        output.append("cmdline: ");
        for(String arg: cmdlineArgs) {
            output.append(arg).append(" ");
        }
        output.append("\n");
        output.append("uid=").append(uid).append(" gid=").append(gid).append("\n");
        output.append("maps: \n");
        for(ProcMapEntry mapEntry: mapEntries) {
            output.append(mapEntry);
        }
        return output.toString();
    }
}
