/*
 * Turns a file path into a typed scan resource, or into null when the scan policy rejects it. Each
 * open call first asks the type detector for metadata and reads the content media type from it. It
 * then checks that type with the AppSecurityScanner, and only if the check passes does it pick a
 * concrete resource class by type and attach the same metadata. The two open methods differ only
 * in whether detection works from the path alone or also from a content type the caller supplies.
 */
package com.peltara.appssecurity.security.scanning;

import com.peltara.appssecurity.hash.FileHashResource;
import com.peltara.appssecurity.security.AppSecurityScanner;
import com.peltara.commonsecurity.ResourceTypeDetector;
import com.peltara.scan.ResourceMetadata;
import com.peltara.scan.ScanException;
import com.peltara.scan.file.ContainerFile;
import com.peltara.scan.file.FileResource;
import com.peltara.scan.file.FileResourceFactory;
import com.peltara.scan.file.TypedResource;
import com.peltara.scan.file.id3.Id3File;

import app.mime.MimeTypes2;
import signature.SignatureReadException;

import java.io.File;
import java.io.IOException;
import java.util.Optional;

import org.apache.tika.mime.MediaType;

/**
 * A FileResourceFactory which creates file resources by their detected media type, for the types the scanner is set to scan.
 */
public final class ScannableFileFactory implements FileResourceFactory {
    /**
     * Decides through shouldScan which detected media types get built into resources at all.
     */
    private final AppSecurityScanner scanPolicy;
    private final ResourceTypeDetector resourceMetadataSource;

    public ScannableFileFactory(final ResourceTypeDetector resourceTypeDetector, final AppSecurityScanner appSecurityScanner) {
        resourceMetadataSource = resourceTypeDetector;
        scanPolicy = appSecurityScanner;
    }

    /**
     * Picks the resource class by exact equality on the media type: APK gives a FileHashResource,
     * ZIP or JAR a ContainerFile, 3GPP, 3GPP2 or MP4 the isobmff FileResource, and MPEG audio an
     * Id3File; any other type falls to the generic FileResource.
     */
    private static FileResource createScanFile(String path, final MediaType type) throws ScanException, IOException {
        FileResource file;
        if (type.equals(MimeTypes2.APK)) {
            return new FileHashResource(path);
        } else if (type.equals(MimeTypes2.ZIP) || type.equals(MimeTypes2.JAR)) {
            return new ContainerFile(new File(path), type);
        } else if (type.equals(MimeTypes2.THREEGPP)
                || type.equals(MimeTypes2.THREEGPP2)
                || type.equals(MimeTypes2.MP4)) {
            return new com.peltara.scan.file.isobmff.FileResource(new File(path), type);
        } else if (type.equals(MimeTypes2.MPEG_AUDIO)) {
            return new Id3File(new File(path), type);
        } else {
            file = new FileResource(new File(path), type);
        }
        return file;
    }

    @Override
    public final TypedResource open(String path) throws ScanException, IOException {
        Optional<FileResource> scanFile = Optional.empty();
        // Detection has to run first because the policy is asked about the detected content type,
        // so a skipped type still costs a detection but never a resource.
        ResourceMetadata fileMetadata = resourceMetadataSource.detectFile(path);
        MediaType mediaType = fileMetadata.getContentMediaType();
        if (scanPolicy.shouldScan(mediaType)) {
            FileResource file = createScanFile(path, mediaType);
            file.setMetadata(fileMetadata);
            scanFile = Optional.of(file);
        }

        // Callers get null, not an empty Optional, for a type the policy skips.
        return scanFile.orElse(null);
    }

    @Override
    public final TypedResource open(String path, final MediaType contentType)
            throws ScanException, IOException {
        Optional<FileResource> scanFile = Optional.empty();
        // The caller's contentType goes into detection, but the scan decision below uses the type
        // that detection returns rather than contentType directly.
        ResourceMetadata fileMetadata = resourceMetadataSource.detectStream(path, contentType);
        MediaType mediaType = fileMetadata.getContentMediaType();

        if (scanPolicy.shouldScan(mediaType)) {
            FileResource file = createScanFile(path, mediaType);
            file.setMetadata(fileMetadata);
            scanFile = Optional.of(file);
        }

        return scanFile.orElse(null);
    }
}
