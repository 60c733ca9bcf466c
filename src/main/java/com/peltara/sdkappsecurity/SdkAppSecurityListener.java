package com.peltara.sdkappsecurity;

/**
 * Receives the App-Security scan's results: each malicious app or file as it is found or removed,
 * and the status when a scan completes.
 */
public interface SdkAppSecurityListener
{
    void onAdvancedAppScanComplete(SdkAppSecurityStatus status);

    void onAppScanComplete(SdkAppSecurityStatus status);

    void onMaliciousAppDetected(SdkAppSecurityStatus.App app);

    void onMaliciousAppRemoved(SdkAppSecurityStatus.App app);

    void onMaliciousFileDetected(SdkAppSecurityStatus.File file);

    void onMaliciousFileRemoved(SdkAppSecurityStatus.File file);
}
