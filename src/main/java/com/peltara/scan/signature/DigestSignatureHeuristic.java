package com.peltara.scan.signature;

import com.peltara.scan.AbstractPrioritized;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.Receiver;
import com.peltara.scan.AssessmentFilter;
import com.peltara.scan.ResourceScanner2;
import com.peltara.scan.ScanContext;

import app.engine.rules.core.FilterFactory;
import app.engine.rules.core.RuleBundle;

import app.scan.bytes.ByteArrayKey;
import app.scan.index.Signature2;

/**
 * Base abstract class for digest signature heuristics. DigestSignatureHeuristic is simply a
 * base class that provides a simple match method and has no opinion on how to
 * compute the digest to be matched.
 *
 */
public abstract class DigestSignatureHeuristic extends AbstractPrioritized implements ResourceScanner2 {
    private final RuleBundle signatures;

    /**
     * @param signatures db of digest rules
     * @param prio Priority of running the byte signatures against the resource.
     */
    public DigestSignatureHeuristic(RuleBundle signatures, int prio) {
        super(prio);
        this.signatures = signatures;
    }

    /**
     * Sends the bytes to the rule bundle. The bytes themselves will be wrapped
     * in a {@link ByteArrayKey} for filters that accept one. Filters for the {@link Signature2}s
     * that match will be sent to {@link ScanContext#report(IScannableResource, AssessmentFilter)}.
     *
     * @param bundleId signature bytes
     * @param resource resource
     * @param context scan context
     * @return true if the bytes matched any signatures, false otherwise
     */
    protected boolean matchSignatures(byte[] bundleId, IScannableResource resource, ScanContext context) {
        // Null bytes skip the lookup and return false.
        if (bundleId != null) {
            Signature2[] sigs = signatures.findSignatures(bundleId);
            // Null means no match. Any non-null array, even an empty one, returns true.
            if (sigs != null) {
                for (int i = 0; i < sigs.length; i++) {
                    AssessmentFilter f = FilterFactory.create(sigs[i], this);
                    // A fresh key per filter; the cast relies on matches(ByteArrayKey.class)
                    // meaning the filter is a Receiver.
                    if (f.matches(ByteArrayKey.class)) {
                        ((Receiver)f).receive(new ByteArrayKey(bundleId));
                    }
                    // Each filter is reported whether or not it accepted the key.
                    context.report(resource, f);
                }
                return true;
            }
        }
        return false;
    }
}
