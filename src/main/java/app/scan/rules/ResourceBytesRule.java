/*
 * Base for digest signature rules over resources that expose byte arrays; isTerminal always
 * returns true.
 */
package app.scan.rules;

import com.peltara.scan.IScannableResource;
import com.peltara.scan.signature.DigestSignatureHeuristic;

import app.engine.rules.core.RuleBundle;
import signature.ResourceBytes;

public abstract class ResourceBytesRule extends DigestSignatureHeuristic {

    public ResourceBytesRule(RuleBundle bundle) {
        super(bundle, 2);
    }

    @Override
    public boolean isTerminal() {
        return true;
    }

    /**
     * Accepts only ResourceBytes resources and returns their signatures; any other type raises
     * IllegalArgumentException naming both the rule class and the resource class.
     */
    protected byte[][] getResourceBytes(IScannableResource resource) {
        if (!(resource instanceof ResourceBytes)) {
            throw new IllegalArgumentException(
                getClass().getName() + " cannot evaluate " + resource.getClass().getName()
            );
        }
        return ((ResourceBytes) resource).getSignatures();
    }

}
