/*
 * Abstract base that fixes priority 4 for resource signature heuristics over a digest rule bundle.
 */
package com.peltara.scan.signature;

import app.engine.rules.core.RuleBundle;

public abstract class DigestBaseHeuristic extends ResourceSignatureHeuristic {
    /**
     * @param signatures Database of signatures
     */
    public DigestBaseHeuristic(RuleBundle signatures) {
        super(signatures, 4);
    }
}
