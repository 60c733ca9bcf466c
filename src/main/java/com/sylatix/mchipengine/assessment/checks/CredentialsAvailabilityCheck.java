package com.sylatix.mchipengine.assessment.checks;

import com.sylatix.mchipengine.assessment.rules.AssessmentCheck;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

/**
 * Class containing the transaction credentials availability checking logic.
 */
public final class CredentialsAvailabilityCheck extends AssessmentCheck {
    @Override
    public final List<Reason> collectReasons(final CredentialsBase credentials) {
        final List<Reason> reasons  = new ArrayList<>();
        // Availability is checked for the current credentials scope only, so credentials valid for
        // another scope do not count.
        if (!credentials.getCredentialsManager().hasValidCredentialsFor(credentials.getCredentialsScope())) {
            // no valid credentials are available so transaction is not allowed
            reasons.add(Reason.CREDENTIALS_NOT_AVAILABLE);
        }
        return reasons;
    }
}
