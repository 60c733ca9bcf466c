package com.peltara.filesecurity.internal;

import com.peltara.scan.ConfigurableScanner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.tika.io.TikaInputStream;
import org.apache.tika.mime.MediaType;
import org.apache.tika.mime.MimeTypeException;
import org.apache.tika.mime.MimeTypes;

/**
 * Detects the MIME type of a file.
 */
final class MimeTypeDetector  {
    private long lastSignature;
    private h.m.i.c magicTypes;
    /**
     * Long.MAX_VALUE until the first update; after that, the minimum byte count the MIME types
     * need for magic detection.
     */
    long minMagicLength = Long.MAX_VALUE;

    /**
     * Deduces the MIME type of a file.
     *
     * @param file file on disk to be analyzed
     * @return the detected media type of the file
     * @throws IOException if the mime-type scan could not be properly performed
     */
    public final MediaType detectType(File file) throws IOException {

        // updateMimeTypes must complete once before any detection.
        if (magicTypes == null) {
            throw new IllegalStateException("MagicTypes is not initialized");
        }

        MediaType mediaType = MediaType.OCTET_STREAM;

        TikaInputStream tikaInputStream = null;
        try {
            tikaInputStream = TikaInputStream.get(file);
            mediaType = magicTypes.detect(tikaInputStream, null);
        } finally {
            // Runs on success and failure so the file is released; the stream is still null here
            // if opening the file failed.
            h.m.m.b.c(tikaInputStream);
        }

        return mediaType;
    }

    /**
     * Updates the MIME types used to detect files to be scanned.
     *
     * @param scanner The scanner instance to use for obtaining MIME types.
     * @throws MimeTypeException if the MediaType list could not be parsed to a MimeType list
     */
    public final void updateMimeTypes(final ConfigurableScanner scanner) throws MimeTypeException {

        if (scanner == null) {
            return;
        }

        // The scanner's limit serves as the signature of its type configuration, so the detector
        // is rebuilt only when it changes.
        if (lastSignature == scanner.getLimit()) {
            return;
        }

        ArrayList<MediaType> allowedMediaTypes = scanner.getAllowedTypes();
        ArrayList<String> allowedTypes = new ArrayList<String>(allowedMediaTypes.size());

        for (MediaType mediaType : allowedMediaTypes) {
            allowedTypes.add(mediaType.toString());
        }

        MimeTypes mimeTypes = scanner.getMimeTypes();
        magicTypes = new h.m.i.c(mimeTypes, allowedTypes);
        minMagicLength = mimeTypes.getMinLength();
        // Stored only after the new detector and length are in place, so a failure above keeps the
        // old signature and a later call tries again.
        lastSignature = scanner.getLimit();
    }
}
