/*
 * Decides whether a resource is an update archive. Only a FileResource can qualify, and it must
 * have either the APK media type or the ZIP media type with a URI ending in "update.zip".
 */
package com.peltara.scan;

import org.apache.tika.mime.MediaType;

import app.mime.MimeTypes2;
import com.peltara.scan.file.FileResource;

public final class ResourceTypes {
    public static boolean isUpdateArchive(IScannableResource resource) {
        if (resource instanceof FileResource) {
            MediaType type = resource.getMetadata().getContentMediaType();

            if(MimeTypes2.APK.equals(type)) {
                return true;
            } else if (MediaType.APPLICATION_ZIP.equals(type) && resource.getUri().toLowerCase().endsWith("update.zip")) {
                return true;
            }
        }

        return false;
    }
}
