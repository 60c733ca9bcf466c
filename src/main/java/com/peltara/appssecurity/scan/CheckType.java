/*
 * Gives each scanning rule a fixed integer code and maps back to a constant from either a code or
 * a reactor object. fromCode searches values() in order and returns UNDEFINED for any code not
 * listed, such as 0 or 34. fromReactor walks a fixed chain of instanceof tests and returns the
 * first match, so a reactor that is an instance of two listed types gets the earlier branch. A
 * reactor matching no branch, or null, gives UNDEFINED.
 */
package com.peltara.appssecurity.scan;

import com.peltara.appssecurity.metrics.FileScanTask;
import com.peltara.appssecurity.scan.hash.ApkContentSource;
import com.peltara.appssecurity.scan.hash.PackageNameDigest;
import com.peltara.appssecurity.scan.hash.PackageVersionDigest;
import com.peltara.appssecurity.security.AppResourceSignatures;
import com.peltara.appssecurity.security.SignatureChecker;
import com.peltara.appssecurity.security.appintel.AppIntelListener;
import com.peltara.scan.DuplicateDetector;
import com.peltara.scan.ResourceScanner2;
import com.peltara.scan.file.id3.Id3FrameScanner;
import com.peltara.scan.file.isobmff.IsoMediaScanner;
import com.peltara.scan.file.zip.ZipScanner;
import com.peltara.scan.signature.ByteSequenceHeuristic;
import com.peltara.scan.signature.DigestBaseHeuristic;
import com.peltara.scan.signature.DigestSignatureHeuristic;
import com.peltara.scan.signature.PackageDigestHeuristic;
import com.peltara.scan.signature.PackageVersionHeuristic;
import com.peltara.scan.signature.ResourceSignatureHeuristic;
import app.scan.rules.ResourceBytesRule;
import signature.IssuerCnVerifier;
import signature.JarSignatureVerifier;
import app.signing.PackageSignatureScanner;

/**
 * Identifier for the scanning rules that contributed to the match result.
 */
public enum CheckType
{
    /** Returned for unknown codes and reactors */
    UNDEFINED(24),

    /**
     * Codes run from 1 to 23 here; 24 belongs to UNDEFINED.
     */
    ABNORMAL_HEADER_SIZE(1),

    /** (see ZipScanner) */
    ZIP_VALIDATION(2),

    /** (see PackageSignatureScanner) */
    WHITELIST(3),

    /** (see AppResourceSignatures) */
    ANDROID_WHITELIST(4),

    ABNORMAL_CLASS_INTERFACES(5), 

    ABNORMAL_TYPE_ORDER(6), 

    CONTAINS_SEQUENCE(7), 

    PACKAGE_SIGNER_EQUIVALENCE(8),

    SIGNATURE_INTEGRITY_VALIDATION(9), 

    DEX(10),

    ABNORMAL_LINK_SECTION(11), 

    ABNORMAL_TYPE_DESCRIPTOR(12), 

    SECURITY_DB(13),

    DUPLICATE_PACKAGE_ENTRY(14), 

    LONG_LABEL(15),

    APP_INTEL(16),

    NON_CONTIGUOUS_SECTION(17), 

    ABNORMAL_ENDIAN_MAGIC(18), 

    ANDROID_TEST_SIGNATURE(19),

    SIGNATURE_HEURISTIC(20), 

    ABNORMAL_STRING_SORT(21), 

    /** (see ByteSequenceHeuristic) */
    CONTAINS_PATTERN(22),

    ABNORMAL_CLASS_PATH(23),

    /**
     * Numbering resumes at 25, after UNDEFINED's 24.
     */
    STRING_PRESENT(25),
    CLASS_DEFINED(26),
    STRING_MATCHES(27),
    RESOURCE_SIGNATURE(28),

    /** PackageDigestHeuristic */
    KNOWN_PACKAGE(29),

    /** PackageNameDigest */
    CLIENT_KNOWN_PACKAGE(30),

    BASIC_KNOWN_FILE(31),

    KNOWN_FILE(32),

    KNOWN_SIGNER(33),

    /**
     * No constant has code 34, so fromCode(34) returns UNDEFINED.
     */
    ISO_MEDIA_VALIDATION(35),

    ID3_MEDIA_VALIDATION(36),

    /** PackageVersionHeuristic */
    PACKAGE_VERSION(37),

    /** PackageVersionDigest */
    CLIENT_PACKAGE_VERSION(38);

    /**
     * Every constant has a distinct code, so fromCode can match at most one.
     */
    public final int code;

    CheckType(int code) {
        this.code = code;
    }

    /**
     * Linear search, e.g. fromCode(22) returns CONTAINS_PATTERN and fromCode(99) returns
     * UNDEFINED.
     */
    public static CheckType fromCode(int code) {
        for (CheckType ct : values()) {
            if (code == ct.code) {
                return ct;
            }
        }

        return UNDEFINED;
    }

    /**
     * Only some constants can come from this method; DEX, LONG_LABEL and the ABNORMAL_ group are
     * reached only through fromCode.
     */
    public static CheckType fromReactor(ResourceScanner2 reactor)
    {
        if (reactor instanceof ZipScanner)
        {
            return ZIP_VALIDATION;
        }
        else if (reactor instanceof IssuerCnVerifier)
        {
            return PACKAGE_SIGNER_EQUIVALENCE;
        }
        else if (reactor instanceof JarSignatureVerifier)
        {
            return SIGNATURE_INTEGRITY_VALIDATION;
        }
        else if (reactor instanceof FileScanTask)
        {
            return SECURITY_DB;
        }
        else if (reactor instanceof DuplicateDetector)
        {
            return DUPLICATE_PACKAGE_ENTRY;
        }
        else if (reactor instanceof AppIntelListener)
        {
            return APP_INTEL;
        }
        else if (reactor instanceof SignatureChecker)
        {
            return ANDROID_TEST_SIGNATURE;
        }
        else if (reactor instanceof ByteSequenceHeuristic)
        {
            return CONTAINS_PATTERN;
        }
        else if (reactor instanceof IsoMediaScanner)
        {
            return ISO_MEDIA_VALIDATION;
        }
        else if (reactor instanceof Id3FrameScanner)
        {
            return ID3_MEDIA_VALIDATION;
        }
        else if (reactor instanceof AppResourceSignatures)
        {
            return ANDROID_WHITELIST;
        }
        else if (reactor instanceof PackageSignatureScanner)
        {
            return WHITELIST;
        } 
        else if (reactor instanceof PackageNameDigest)
        {
            return CLIENT_KNOWN_PACKAGE;
        }
        else if (reactor instanceof PackageDigestHeuristic)
        {
            return KNOWN_PACKAGE;
        }
        else if (reactor instanceof ApkContentSource)
        {
            return KNOWN_FILE;
        }
        else if (reactor instanceof DigestBaseHeuristic)
        {
            return BASIC_KNOWN_FILE;
        }
        else if (reactor instanceof ResourceSignatureHeuristic)
        {
            return RESOURCE_SIGNATURE;
        }
        else if (reactor instanceof ResourceBytesRule)
        {
            return KNOWN_SIGNER;
        }
        else if(reactor instanceof DigestSignatureHeuristic)
        {
           return SIGNATURE_HEURISTIC;
        }
        else if (reactor instanceof PackageVersionDigest)
        {
            return CLIENT_PACKAGE_VERSION;
        }
        else if (reactor instanceof PackageVersionHeuristic)
        {
            return PACKAGE_VERSION;
        }

        return UNDEFINED;
    }
}
