/*
 * Extends a resource-bytes rule so that installed applications are matched by their certificate
 * signatures. getResourceBytes prefers the signature hashes the application already holds. If
 * there are none and the apk is readable, it reads the signatures from the apk file. For any other
 * resource it defers to the superclass. scan then matches each returned array on its own.
 */
package com.peltara.appssecurity.scan.hash;

import com.peltara.androidcommons.util.IoCloser;
import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ScanContext;

import app.engine.rules.core.RuleBundle;
import signature.ResourceBytes;
import signature.SignatureReadException;
import app.scan.rules.ResourceBytesRule;

import java.io.IOException;

/**
 * Rule which also extracts the certificate signature blocks from APKs.
 */
public class SignatureExtractor extends ResourceBytesRule {

    private static final h.m.l.a.b logger = h.m.l.a.c.g(SignatureExtractor.class);

    public SignatureExtractor(RuleBundle rbd) {
        super(rbd);
    }

    /**
     * Matches each signature extracted from the resource.
     */
    @Override
    public void scan(IScannableResource res, ScanContext ctx) {
        final byte[][] sigs = getResourceBytes(res);
        // A null result, such as no stored hashes and an unreadable or failed apk read, means
        // nothing is matched for this resource.
        if (sigs != null) {
            for (byte[] sig : sigs) {
                matchSignatures(sig, res, ctx);
            }
        }
    }

    @Override
    protected byte[][] getResourceBytes(IScannableResource res) {
        byte[][] retSigs = null;
        if (res instanceof ScannableApplication) {
            final ScannableApplication scanApp = (ScannableApplication) res;
            retSigs = scanApp.getSignatureHashes();
            if (retSigs == null && scanApp.canReadApk()) {
                // rb is declared before the try so the finally block can close the apk file
                // whether getSignatures succeeds or throws.
                ResourceBytes rb = null;
                try {
                    rb = scanApp.getApkFile();
                    retSigs = rb.getSignatures();
                } catch (IOException e) {
                    // retSigs stays null after a read failure, so the application is skipped.
                    logger.error("Could not read " + scanApp.getAppLabel(), e);
                } finally {
                    IoCloser.closeQuietly(rb);
                }
            }
        } else {
            retSigs = super.getResourceBytes(res);
        }
        return retSigs;
    }
}
