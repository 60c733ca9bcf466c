package com.peltara.scan.file.isobmff;

import com.peltara.scan.Assessment;
import com.peltara.scan.AssetAssertion;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ResourceScanner2;
import com.peltara.scan.ScanContext;

import app.manifest.ResourceMetadata2;

import java.io.IOException;

/**
 * Signals a suspicious box structure found while reading an ISO base media resource.
 */
public class IsoMediaException extends IOException {

    private static final p.d.b log = p.d.c.f(IsoMediaException.class);

    public enum ErrorCode2 {

        /**
         * Each code becomes the id of the assessment that report() sends.
         */
        BOX_DATA_SIZE_ENTRY_COUNT_OVERFLOW(3972),

        ESDS_BOX_MALFORMED(3973),

        BOX_SIZE_OVERFLOW(3974),

        BOX_DATA_SIZE_OVERFLOW(3975),

        BOX_DATA_SIZE_INSUFFICIENT(3976),

        ID32_BOX_FRAME_SIZE_OVERFLOW(4160)

        ;

        final int code;

        private ErrorCode2(int code) {
            this.code = code;
        }

    }

    private final ErrorCode2 kind;
    private final long offset;
    private final Box box;

    public IsoMediaException(ErrorCode2 kind, Box box) {
        this.kind = kind;
        this.offset = box.offset;
        this.box = box;
    }

    /**
     * Reports the suspicious structure as an asset assertion and as an assessment carrying
     * this error's code.
     *
     * @param resource A reference to the resource.
     * @param context A reference to the {@link ScanContext} being used to evaluate the resource.
     * @param scanner A reference to the {@link ResourceScanner2} instance detecting the issue.
     */
    public final void report(IScannableResource resource, ScanContext context, ResourceScanner2 scanner) {
        // Every report yields two entries: this asset assertion and an assessment carrying the
        // code.
        AssetAssertion asset = new AssetAssertion("suspicious_iso_media_structure");
        // Metadata is attached only when the resource has some.
        if (resource.getMetadata() != null) {
            asset.asset = new ResourceMetadata2(resource);
        }
        context.report(resource, asset);

        Assessment assessment = new Assessment(kind.code, scanner);
        if (resource.getMetadata() != null) {
            assessment.setResult(new ResourceMetadata2(resource));
        }
        context.report(resource, assessment);
    }

    @Override
    public String getMessage() {
        StringBuffer buf = new StringBuffer();
        buf.append("[");
        buf.append(kind.name());

        buf.append(", id=").append(kind.code);

        if (box != null) {
            buf.append(", fourcc=").append(box.type.name());
        }

        buf.append(", offset=").append(offset).append("]");

        return buf.toString();
    }

}
