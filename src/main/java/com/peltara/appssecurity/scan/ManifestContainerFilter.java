/*
 * Decides which entries inside a container file are walked: Android binary XML entries only when
 * their name contains "AndroidManifest.xml", and every other media type by the AppSecurityScanner
 * singleton's shouldScan rule.
 */
package com.peltara.appssecurity.scan;

import com.peltara.appssecurity.security.AppSecurityScanner;
import com.peltara.scan.file.ContainerFile;
import com.peltara.scan.traversal.ContainerScanner;

import app.mime.MimeTypes2;

import org.apache.tika.mime.MediaType;

public final class ManifestContainerFilter extends ContainerScanner
{

    public ManifestContainerFilter(final ContainerFile containerFile)
    {
        super(containerFile);
    }

    @Override
    protected final boolean acceptsEntry(final String entryName, final MediaType mediaType)
    {
        if (MimeTypes2.ANDROID_XML.equals(mediaType))
        {
            // A null entry name is rejected instead of being passed to contains.
            return ((entryName != null) && entryName.contains("AndroidManifest.xml"));
        }
        else
        {
            return AppSecurityScanner.getInstance().shouldScan(mediaType);
        }
    }
}
