package com.peltara.scan.signature;

import com.peltara.scan.IScannableResource;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;

import app.engine.rules.core.RuleBundle;

import java.util.List;

/**
 * Base abstract class for signature heuristics that check for the existence of a signature.
 * You should extend this class if you're computing a signature over the entire object itself.
 * If the signature needs to be computed over the bytes of some sub part of the object, you
 * should extend from DigestSignatureHeuristic directly and wire up the report call manually.
 */
public abstract class ResourceSignatureHeuristic extends DigestSignatureHeuristic {
    private static final p.d.b LOGGER = p.d.c.f(ResourceSignatureHeuristic.class);
    /**
     * @param signatures Signature rule bundle
     * @param prio Priority
     */
    public ResourceSignatureHeuristic(RuleBundle signatures, int prio) {
        super(signatures, prio);
    }

    @Override
    public void scan(IScannableResource resource, ScanContext context) {
        try {
            // When this returns false, no signatures are computed or reported.
            if (!appliesTo(resource, context)) {
                return;
            }
            // Only ScanException is caught, and only its message is logged. Unchecked exceptions
            // propagate.
            List<byte[]> sigs = computeSignatures(resource);
            // Each digest is matched on its own. An empty list reports nothing.
            for (byte[] sig : sigs) {
                matchSignatures(sig, resource, context);
            }
        } catch (ScanException e) {
            LOGGER.warn("Could not apply resource signature heuristic: " + e.getMessage());
        }
    }

    protected boolean appliesTo(IScannableResource resource, ScanContext context) {
        // Accepts every resource by default; subclasses narrow this.
        return true;
    }

    /**
     * Computes the digest-based signatures over the object represented by the resource.
     *
     * @param resource the resource to create the digest over.
     * @return signatures
     * @throws ScanException if the signatures cannot be computed
     */
    abstract protected List<byte[]> computeSignatures(IScannableResource resource) throws ScanException;
}
