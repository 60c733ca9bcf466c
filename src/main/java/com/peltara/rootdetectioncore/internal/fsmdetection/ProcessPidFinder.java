/*
 * Finds the process whose /proc comm entry starts with mediaserver, in two steps. listProcessIds
 * collects the all-digit entry names under /proc. findMediaServerPid then reads each entry's comm
 * file until one matches. Both methods are static, and the only state they share is the noPid
 * marker, which callers compare against to detect that no match was found.
 */
package com.peltara.rootdetectioncore.internal.fsmdetection;

import com.peltara.androidcommons.util.Charsets2;
import com.peltara.androidcommons.util.IoCloser;
import com.peltara.os.file.FileStreams;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ProcessPidFinder {
    private static final h.m.l.a.b LOG = h.m.l.a.c.g(ProcessPidFinder.class);

    /**
     * findMediaServerPid returns this when nothing matches, and callers test for it with equals; a
     * real /proc entry can't equal it because listProcessIds keeps only digits.
     */
    static String noPid = "-1"; // marker for no process

    static List<String> listProcessIds() {
        File procDir = new File("/proc/");
        List<String> proclist = new ArrayList<>(100);
        if (procDir.exists()) {
            try {
                // Only all-digit names pass, so entries such as self or sys are dropped; for
                // example 123 is kept and 12a is not.
                Pattern isNumber = Pattern.compile("^[0-9]+$");
                String[] dirlist = procDir.list();
                if(dirlist != null) {
                    for (String filename : dirlist) {
                        Matcher matcher = isNumber.matcher(filename);
                        if (matcher.find()) {
                            proclist.add(filename);
                        }
                    }
                }
            } catch (Exception e) {
                // best effort: return what was collected so far
            }
        }
        // If any step throws, the list is returned as filled so far; if /proc is missing or can't
        // be listed, the list is empty.
        return proclist;
    }

    static String findMediaServerPid(List<String> procs) {
        String pid = noPid;
        for (String process : procs) {
            BufferedReader reader = null;
            String cpath = "/proc/" + process + "/comm";
            File commPath = new File(cpath);
            // A process that exited after listing, or whose comm can't be read, is skipped; read
            // errors are logged and the scan goes on.
            if (commPath.exists() && commPath.canRead()) {
                try {
                    reader = new BufferedReader(
                            new InputStreamReader(new FileStreams().openFile(commPath), Charsets2.UTF8));
                    String line = reader.readLine();
                    // Only the trimmed first line is compared, by prefix, and the first match in
                    // list order wins because the break ends the loop.
                    if (line != null && line.trim().startsWith("mediaserver")) {
                        pid = process;
                        break;
                    }
                } catch (Exception e) {
                    LOG.warn("[root-detection] exception reading path: " + cpath, e);
                } finally {
                    // The finally block also runs on the break path, so the matching reader is
                    // closed too.
                    IoCloser.closeQuietly(reader);
                }
            }
        }
        return pid;
    }
}
