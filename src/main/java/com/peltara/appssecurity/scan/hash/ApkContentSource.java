/*
 * Supplies the bytes a digest heuristic matches against, for installed applications, input-stream
 * resources and raw resource bytes. appliesTo decides whether a resource can be handled, and for
 * input-stream resources it is also where the content buffer gets acquired. computeSignatures then
 * returns a one-element list holding the apk hash, the stream hash or the raw bytes. It throws for
 * any other resource type.
 */
package com.peltara.appssecurity.scan.hash;

import com.peltara.appssecurity.scan.ScannableApplication;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.InputStreamResource;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;
import com.peltara.scan.signature.DigestBaseHeuristic;

import app.engine.rules.core.RuleBundle;
import signature.ResourceBytes;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Heuristic that digests the apk bytes of an application.
 * <p>
 * Logic contained in the {@link DigestBaseHeuristic}.
 */
public class ApkContentSource extends DigestBaseHeuristic {

    private static final h.m.l.a.b logger = h.m.l.a.c.g(ApkContentSource.class);

    public ApkContentSource(RuleBundle rbd) {
        super(rbd);
    }

    @Override
    protected boolean appliesTo(IScannableResource res, ScanContext ctx) {
        boolean Result = false;
        if (res instanceof ScannableApplication){
            // The path of the installed apk, from Android's ApplicationInfo.sourceDir.
            String Src = ((ScannableApplication)res).getPackageInfo().applicationInfo.sourceDir;
            File SrcFile = new File(Src);
            // skip apks from the private app dir and apks that cannot be read
            Result = (!Src.startsWith("/data/app-private") && SrcFile.canRead());
        }
        else if (res instanceof InputStreamResource){
            // acquire the content buffer now and check whether it carries a hash
            try {
                Result = ((InputStreamResource)res).acquireBuffer().hasHash();
            } catch (IOException e) {
                // A failure to acquire the buffer is logged and the resource is rejected instead
                // of the exception propagating.
                logger.error("Could not open content buffer");
                Result = false;
            }
        }
        else if (res instanceof ResourceBytes) {
            // Raw bytes are always accepted and later used unchanged as the signature.
            Result = true;
        }
        return Result;
    }

    @Override
    protected List<byte[]> computeSignatures(IScannableResource res) throws ScanException {
        if (res instanceof ScannableApplication) {
            // The application's stored apk hash is returned as is; no digest is computed here.
            return Collections.singletonList(((ScannableApplication)res).getApkHash());
        }
        if (res instanceof InputStreamResource) {
            return Collections.singletonList(((InputStreamResource)res).getHash());
        }
        if (!(res instanceof ResourceBytes)) {
            // appliesTo returns false for every other type, so this is reached only when
            // computeSignatures runs without that check.
            throw new ScanException("Unsupported resource type " + String.valueOf(res.getClass()));
        }
        return Collections.singletonList(((ResourceBytes)res).getBytes());
    }
}
