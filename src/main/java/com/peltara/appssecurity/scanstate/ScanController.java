package com.peltara.appssecurity.scanstate;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltara.appssecurity.AppSecurity;

/**
 * Scan controller for threat scanning.
 *
 */
public class ScanController extends ProtectionState
{

    public static enum ScanPhase {
        NOT_SCANNING,
        HASHING,
        CLOUD_SCANNING,
        LOCAL_SCANNING
    }

    /**
     * Created eagerly when the class is first used. The constructor reads the AppSecurity context,
     * so AppSecurity must already hold a context by then.
     */
    private final static ScanController instance = new ScanController();
    /**
     * Volatile makes single reads and writes visible across threads. Setters are plain writes, so
     * read-modify-write sequences are not atomic.
     */
    private volatile ScanPhase scanPhase = ScanPhase.NOT_SCANNING;
    private volatile int scannedCount = 0;
    private volatile int installedPackageCount;

    /**
     * Packages are counted once, at construction. Later changes only show up through
     * setInstalledPackageCount.
     */
    protected ScanController()
    {
        this.installedPackageCount = AppSecurity.getInstance().getContext().getPackageManager().getInstalledPackages(0).size();
    }

    /**
     * Get a singleton instance of ScanController.
     *
     * @return An instance of ScanController.
     */
    public static ScanController getInstance()
    {
        return instance;
    }

    /**
     * Also returns the phase to NOT_SCANNING, so a reset score never sits next to an active phase.
     */
    @Override
    public void resetScore()
    {
        super.resetScore();
        scanPhase = ScanPhase.NOT_SCANNING;
    }

    /**
     * Clear the last scan.
     */
    public void clearLastScan() {
        Context context = AppSecurity.getInstance().getContext();
        // The "timestamps" file and "last_scan" key must match saveLastScan. apply() writes to
        // disk asynchronously.
        SharedPreferences prefs = context.getSharedPreferences("timestamps", Context.MODE_PRIVATE);
        prefs.edit().remove("last_scan").apply();
    }

    /**
     * Get the total number of items scanned.
     *
     * @return the total number of items scanned.
     */
    public int getScannedCount()
    {
        return scannedCount;
    }

    /**
     * Get the current Threat Scan Phase
     *
     * @return the current scan phase
     */
    public ScanPhase getScanPhase()
    {
        return scanPhase;
    }

    /**
     * Get the total number of packages installed  on the device.
     *
     * @return the total number of packages installed on the device.
     */
    public int getInstalledPackageCount()
    {
        return installedPackageCount;
    }

    /**
     * @param scannedCount the total number of items scanned.
     */
    public void setScannedCount(int scannedCount)
    {
        this.scannedCount = scannedCount;
    }

    /**
     * @param ts last scan timestamp in milliseconds
     */
    public void saveLastScan(long ts) {
        Context context = AppSecurity.getInstance().getContext();
        SharedPreferences prefs = context.getSharedPreferences("timestamps",Context.MODE_PRIVATE);
        // Same file and key that clearLastScan removes.
        prefs.edit().putLong("last_scan", ts).apply();
    }

    /**
     * @param isDone auto scan flag; ignored.
     */
    public void setAutoScan(boolean isDone) {
        //No op
    }

    /**
     * @param scanPhase the scan phase for Threat Scan.
     */
    public void setScanPhase(ScanPhase scanPhase)
    {
        this.scanPhase = scanPhase;
    }

    /**
     * @param packageCount The total number of packages installed on the device
     */
    public void setInstalledPackageCount(int packageCount)
    {
        installedPackageCount = packageCount;
    }

}
