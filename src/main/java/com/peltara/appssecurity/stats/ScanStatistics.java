/*
 * Collects scan totals from listener callbacks, with all the work done in onResourceEnd. An
 * InputStreamResource adds its size to totalSize; a ScannableApplication increases resourceCount
 * and adds its APK size to totalEntrySize. A resource that is both adds to both totals, and every
 * other callback leaves the totals unchanged.
 */
package com.peltara.appssecurity.stats;

import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.InputStreamResource;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanListener;
import com.peltara.scan.Scannable;
import com.peltara.scan.StreamResource;

public final class ScanStatistics implements ScanListener {

	private long totalSize;
	private long totalEntrySize;
	private int resourceCount;

	/**
	 * resourceCount is not assigned here and starts at zero as a Java field default.
	 */
	public ScanStatistics() {
		super();
		totalSize = 0;
		totalEntrySize = 0;
	}

    @Override
    public final void onScanStep(final Scannable scanner, final ScanContext scan, final IScannableResource res, final int current,
            final int total) {
    }

    @Override
    public final void onScanBegin(final Scannable scanner, final IScannableResource res, final ScanContext scan) {
    }

    @Override
    public final void onScanEnd(final Scannable scanner, final IScannableResource res, final ScanContext scan) {
    }

    @Override
    public final void onSessionBegin(final ScanContext sctx) {
        System.currentTimeMillis();
    }

    @Override
    public final void onResourceEnd(final IScannableResource res, final ScanContext scan) {

        // The size is read through the StreamResource type the cast result is assigned to.
        if (res instanceof InputStreamResource) {
            StreamResource sr = (InputStreamResource)res;
            totalSize += sr.getSize();
        }

        if (res instanceof ScannableApplication) {
        	++resourceCount;
        	ScannableApplication stream = (ScannableApplication) res;
        	totalEntrySize += stream.getApkSize();
        }
    }

    @Override
    public final void onResourceBegin(final IScannableResource res, final ScanContext scan) {
    }

    @Override
    public final void onSessionEnd(final ScanContext sctx) {
    }
}
