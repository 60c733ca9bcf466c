/*
 * Picks which APK entries get scanned. Android XML entries pass only when their path contains
 * AndroidManifest.xml, and every other entry passes only if the shared AppSecurityScanner's policy
 * lists its media type.
 */
package com.peltara.appssecurity.security;

import org.apache.tika.mime.MediaType;

import signature.ResourceBytes;
import app.mime.MimeTypes2;
import app.scan.ScanJob;

public final class MediaScanFilter extends ScanJob {
    public MediaScanFilter(final ResourceBytes res) {
        super(res);
    }

    @Override
    public final boolean acceptsEntry(final String path, final MediaType mimeType) {
        if (MimeTypes2.ANDROID_XML.equals(mimeType)) {
            return path != null && path.contains("AndroidManifest.xml");
        } else {
            return AppSecurityScanner.getInstance().shouldScan(mimeType);
        }
    }
}
