package app.engine.rules.core;

import app.scan.index.Signature2;

import com.peltara.scan.Assessment;
import com.peltara.scan.AssessmentFilter;
import com.peltara.scan.ResourceScanner2;

/**
 * Turns a matched signature into the filter that is reported for the resource: an assessment of
 * the signature's problem id by the heuristic that matched it.
 */
public final class FilterFactory {

    private FilterFactory() {
    }

    public static AssessmentFilter create(Signature2 signature, ResourceScanner2 heuristic) {
        return new Assessment(signature.getIndex(), heuristic);
    }
}
