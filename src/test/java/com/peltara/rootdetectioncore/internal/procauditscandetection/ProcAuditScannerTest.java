package com.peltara.rootdetectioncore.internal.procauditscandetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The proc audit scan on this machine's real /proc: processes that are there can be looked at and
 * the rest are missing, so no pid is hidden the way magisk's are, and no magisk audit line names one.
 */
public class ProcAuditScannerTest {

    @Test
    public void cleanDeviceHasNoHiddenPidsAndNoMagiskLine() {
        ProcAuditScanner scanner = new ProcAuditScanner();
        int self = (int) ProcessHandle.current().pid();
        // the window from logd's pid (less the buffer) up to zygote's pid plus the scan depth
        scanner.logdPid = self - 1;
        scanner.zygotePid = self;
        List<Integer> quick = scanner.getQuickScanPidList(50, 50);
        assertTrue(quick.toString(), quick.isEmpty());

        // zygote below logd: the window is empty and nothing is probed
        scanner.logdPid = self;
        scanner.zygotePid = self - 1;
        assertTrue(scanner.getQuickScanPidList(50, 50).isEmpty());

        List<Integer> probed = new ArrayList<>();
        probed.add(self);
        assertEquals("", scanner.findProcPid(probed, 1));
        assertEquals(-1, scanner.foundPid);
    }
}
