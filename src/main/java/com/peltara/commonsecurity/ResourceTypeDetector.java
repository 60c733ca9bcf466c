package com.peltara.commonsecurity;

import com.peltara.scan.BaseMetadataFactory;
import com.peltara.scan.ResourceMetadata;
import app.mime.MimeTypes2;

import h.m.l.a.c;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.compress.archivers.zip.UnsupportedZipFeatureException;
import org.apache.tika.io.TikaInputStream;
import org.apache.tika.metadata.Metadata;
import org.apache.tika.mime.MediaType;
import org.apache.tika.mime.MediaTypeRegistry;
import org.apache.tika.mime.MimeTypeException;
import org.apache.tika.mime.MimeTypes;

/**
 * Detects the media type of a file or stream and builds its resource metadata. Zip results can be
 * refined with the fallback detector.
 */
public class ResourceTypeDetector extends BaseMetadataFactory implements h.m.i.b {
    private final h.m.l.a.b logger = c.g(ResourceTypeDetector.class);
    /** Used to refine the type of files first detected as zip */
    private final h.m.i.a fallbackDetector;
    /** Used to detect the mime type of a file; null if the MIME types were invalid */
    private h.m.i.c mimeDetector = null;
    /** The known mime types for the mime detector. */
    private final MimeTypes mimeTypes;

    /**
     * Blacklisted types are passed to the detector by their string names. A MimeTypeException is
     * only logged and leaves mimeDetector null. Later detection then throws inside detectWithTika,
     * which catches it and returns octet-stream.
     */
    public ResourceTypeDetector(MimeTypes mimeTypes, List<MediaType> blacklistMimeTypes) {
        this.mimeTypes = mimeTypes;
        fallbackDetector = new h.m.i.a();

        try {
            mimeDetector = new h.m.i.c(mimeTypes, toMediaTypeNames(blacklistMimeTypes));
        } catch (MimeTypeException e) {
            logger.error("Invalid MIME types", e);
        }
    }

    /**
     * Sets the file metadata about a file of the provided mime type.
     *
     * @param checkZip if true, a file detected as zip is detected again with the fallback
     *     detector, whose result is used unless it is octet-stream.
     */
    private ResourceMetadata detectType(
            InputStream stream,
            String sha1Hex,
            int size,
            MediaType contentType,
            boolean checkZip) {

        // The stream is wrapped at most once. The wrapper made for detection is reused for the zip
        // check.
        TikaInputStream tikaStream = null;

        // A null or MimeTypes2.OCTET_STREAM type triggers detection. Any other type is kept as given.
        if (contentType == null || MimeTypes2.OCTET_STREAM.equals(contentType)) {
            tikaStream = TikaInputStream.get(stream);
            contentType = detectWithTika(tikaStream);
        }

        // if the default type detection detected a zip based file
        // run the detection with a fallback.
        if (checkZip && contentType.equals(MediaType.APPLICATION_ZIP)) {
            if (tikaStream == null) {
                tikaStream = TikaInputStream.get(stream);
            }
            MediaType fallbackType = detectWithFallback(tikaStream);
            // Octet-stream means the fallback failed or found nothing more specific, so the zip
            // type is kept.
            if (fallbackType != MediaType.OCTET_STREAM) {
                contentType = fallbackType;
            }
        }

        // Metadata is built from the caller's stream, not the Tika wrapper, using the resolved
        // type.
        return super.createMetadata(stream, sha1Hex, size, contentType);
    }

    private static List<String> toMediaTypeNames(List<MediaType> types) {
        ArrayList<String> stringTypes = new ArrayList<>(types.size());
        for (MediaType type : types) {
            stringTypes.add(type.toString());
        }

        return stringTypes;
    }

    /**
     * Any failure is logged and yields octet-stream, so a type is always returned.
     */
    private MediaType detectWithTika(TikaInputStream stream) {
        MediaType detectedType = MediaType.OCTET_STREAM;

        try {
            detectedType = mimeDetector.detect(stream, new Metadata());
        } catch (Exception e) {
            logDetectionFailure(e);
        }

        return detectedType;
    }

    /**
     * An unsupported zip feature (seen as the cause) or a truncated zip is logged as a warning.
     * Every other failure is logged as an error.
     */
    private void logDetectionFailure(Exception e) {
        if (e.getCause() instanceof UnsupportedZipFeatureException) {
            UnsupportedZipFeatureException zipException =
                    (UnsupportedZipFeatureException) e.getCause();
            logger.warn(
                    "Could not determine APK due to missing zip feature: "
                            + zipException.getFeature(),
                    e);
        } else if (isTruncatedZip(e)) {
            logger.warn("Could not determine APK due to truncated (partially downloaded) zip", e);
        } else {
            logger.error("Failed using tika to detect file type", e);
        }
    }

    private MediaType detectWithFallback(TikaInputStream stream) {
        MediaType detectedType = MediaType.OCTET_STREAM;

        try {
            detectedType = fallbackDetector.detect(stream, new Metadata());
        } catch (Exception e) {
            logDetectionFailure(e);
        }

        return detectedType;
    }

    /**
     * Matches IOExceptions whose message contains "truncated zip" in any case. Locale.US keeps the
     * match independent of the device locale: under a Turkish locale, "ZIP" would lowercase to a
     * dotless i and fail to match.
     */
    private static boolean isTruncatedZip(Exception e) {
        return e instanceof IOException
                && e.getMessage() != null
                && e.getMessage().toLowerCase(Locale.US).contains("truncated zip");
    }

    @Override
    public MediaTypeRegistry getRegistry() {
        return mimeTypes.getMediaTypeRegistry();
    }

    @Override
    public ResourceMetadata createMetadata(
            InputStream stream, String sha1Hex, int size, MediaType contentType) {
        return detectType(stream, sha1Hex, size, contentType, false);
    }

    /**
     * Checks first for a missing path or a non-regular file such as a directory, so each fails
     * with an explanatory IOException.
     */
    public ResourceMetadata detectFile(String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new IOException("Attempting to type a file that doesn't exist: " + path);
        }

        if (!file.isFile()) {
            throw new IOException("Attempting to type a non-regular file: " + path);
        }

        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            BufferedInputStream bis = new BufferedInputStream(fis);
            // Passing MimeTypes2.OCTET_STREAM forces detection, and true allows the zip refinement.
            return detectType(bis, path, (int) file.length(), MimeTypes2.OCTET_STREAM, true);
        } finally {
            // Runs in finally, so it receives fis whether detection returns or throws. fis is
            // still null if opening the file failed.
            h.m.m.b.c(fis);
        }
    }

    /**
     * There is no existence check here, so a missing file surfaces as FileNotFoundException. The
     * raw file stream is passed unbuffered. A given type other than MimeTypes2.OCTET_STREAM skips detection, but
     * a zip type is still refined.
     */
    public ResourceMetadata detectStream(String path, MediaType mediaType)
            throws FileNotFoundException {

        FileInputStream fis = null;
        try {
            File file = new File(path);
            fis = new FileInputStream(file);
            return detectType(fis, path, (int) file.length(), mediaType, true);

        } finally {
            h.m.m.b.c(fis);
        }
    }
}
