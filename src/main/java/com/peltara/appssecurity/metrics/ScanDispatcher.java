/*
 * Runs one resource through every scanner in a list, one after another in list order. The public
 * constructor uses a shared default list that holds a single Id3FrameScanner, while the private
 * one accepts any list. Runtime exceptions other than ScanException are not caught and end the
 * loop early.
 */
package com.peltara.appssecurity.metrics;

import com.peltara.scan.IScannableResource;
import com.peltara.scan.ResourceScanner2;
import com.peltara.scan.ScanAction;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;
import com.peltara.scan.file.id3.Id3FrameScanner;

import java.util.Arrays;
import java.util.List;

public final class ScanDispatcher implements ScanAction
{

    private final List<ResourceScanner2> scanners;

    private static final h.m.l.a.b log = h.m.l.a.c.g(Id3FrameScanner.class);

    /**
     * Shared by all dispatchers built with the public constructor; Arrays.asList returns a
     * fixed-size list, so nothing can be added to it.
     */
    private static final List<ResourceScanner2> defaultScanners = Arrays.asList((ResourceScanner2) new Id3FrameScanner());

    public ScanDispatcher() {
        this(defaultScanners);
    }

    private ScanDispatcher (
            List<ResourceScanner2> scanners)
    {
        this.scanners = scanners;
    }

    @Override
    public final void perform(final IScannableResource resource, final ScanContext context) {
        for (final ResourceScanner2 scanner : scanners) {
            try {
                scanner.scan(resource, context);
            } catch (ScanException e) {
                // a failing scanner does not stop the remaining ones
            }
        }
    }
}
