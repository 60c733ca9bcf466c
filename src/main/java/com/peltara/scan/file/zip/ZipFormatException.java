/*
 * Carries one ZIP structural anomaly as an IOException, tagged with an ErrorType, a detail int and
 * a byte offset. ZipArchive collects these as warnings, while ZipScanner lets the first one end
 * its checks and then calls report. report files a generic assertion, followed by an Assessment
 * whose id is chosen from the type.
 */
package com.peltara.scan.file.zip;

import app.manifest.ResourceMetadata2;
import com.peltara.scan.AssetAssertion;
import com.peltara.scan.Assessment;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ResourceScanner2;
import com.peltara.scan.ScanContext;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Exception for malformed Zip files.
 */
public class ZipFormatException extends IOException {

    public ErrorType type;
    /**
     * Callers here pass a record signature value, or 0 for ZipArchive's layout errors.
     */
    private int detail;
    /**
     * Byte position of the anomaly; the InputStream-based record constructors pass -1 when it is
     * unknown.
     */
    private long offset;

    private static final p.d.b LOGGER = p.d.c.f(ZipFormatException.class);

    public ZipFormatException(ErrorType type, int detail, long offset) {
        this(type, "", detail, offset);
    }

    /**
     * The message is the type name, a space, then the reason, so getMessage always begins with the
     * constant's name.
     */
    public ZipFormatException(ErrorType type, String reason, int detail, long offset) {
        super(type + " " + reason);
        this.type = type;
        this.detail = detail;
        this.offset = offset;
    }

    /**
     * Reports an anomaly found while scanning a zip file.
     */
    public final void report(IScannableResource resource, ScanContext ctx, ResourceScanner2 scanner) {

        AssetAssertion al = new AssetAssertion("suspicious_container_structure");

        if (resource.getMetadata() != null) {
            al.asset = new ResourceMetadata2(resource);
        }

        LOGGER.isDebugEnabled();

        // Reported before the assessment, so every call yields two findings on the same resource.
        ctx.report(resource, al);

        ByteBuffer extra = ByteBuffer.allocate(12);
        extra.putInt(detail);
        extra.putLong(offset);

        int clid;

        // map the error type to an assessment id
        switch (type) {
            case MASTERKEY_B:
                clid = 1460;
                break;
            case INVALID_CENTRAL_DIRECTORY_TERMINATOR:
            case INVALID_CENTRAL_DIRECTORY_FILE_HEADER:
            case INVALID_CENTRAL_DIRECTORY_FILE_SIGNATURE:
            case INVALID_END_OF_CENTRAL_DIRECTORY_SIGNATURE:
                clid = 1764;
                break;
            case INVALID_LOCAL_FILE_HEADER:
                clid = 1765;
                break;
            case HAS_ENCRYPTED_ENTRY:
                clid = 1766;
                break;
            case MISMATCHED_COMPRESSION_FLAG:
            case MISMATCHED_ENCRYPTION_FLAG:
            case MISMATCHED_SIZES:
                clid = 1767;
                break;
            case INVALID_COMPRESSION_METHOD:
                clid = 8296;
                break;
            case MISMATCHED_ENTRY_COUNTS:
                clid = 8297;
                break;
            case DUPLICATE_ENTRY_FOR_FILENAME:
                clid = 8298;
                break;
            case UNEXPECTED_ZIP_RECORD:
                clid = 8299;
                break;
            case TRUNCATED_ZIP_FILE:
                clid = 8300;
                break;
            case TRUNCATED_ZIP_ENTRY:
                clid = 8301;
                break;
            // Only the three UNEXPECTED_BYTES_* types reach this id; a new constant lands here too
            // unless it gets its own case.
            default: clid = 1768;
        }

        Assessment as = new Assessment(clid, scanner);

        if (resource.getMetadata() != null) {
            as.setResult(new ResourceMetadata2(resource));
        }

        LOGGER.isDebugEnabled();

        ctx.report(resource, as);
    }

    /**
     * Several constants share one assessment id in report, such as the four invalid-record types
     * or the three mismatch types.
     */
    public enum ErrorType {
        MASTERKEY_B,
        INVALID_CENTRAL_DIRECTORY_TERMINATOR,
        INVALID_CENTRAL_DIRECTORY_FILE_HEADER,
        INVALID_CENTRAL_DIRECTORY_FILE_SIGNATURE,
        INVALID_END_OF_CENTRAL_DIRECTORY_SIGNATURE,
        INVALID_LOCAL_FILE_HEADER,
        HAS_ENCRYPTED_ENTRY,
        MISMATCHED_COMPRESSION_FLAG,
        MISMATCHED_ENCRYPTION_FLAG,
        MISMATCHED_SIZES,
        INVALID_COMPRESSION_METHOD,
        MISMATCHED_ENTRY_COUNTS,
        DUPLICATE_ENTRY_FOR_FILENAME,
        UNEXPECTED_ZIP_RECORD,
        TRUNCATED_ZIP_FILE,
        TRUNCATED_ZIP_ENTRY,
        UNEXPECTED_BYTES_BETWEEN_ZIP_RECORDS,
        UNEXPECTED_BYTES_AFTER_EOCD_RECORD,
        UNEXPECTED_BYTES_BEFORE_ZIP_FILE
    }
}
