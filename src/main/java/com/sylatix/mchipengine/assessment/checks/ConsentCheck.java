/*
 * Blocks a transaction when the consent manager of the given credentials reports that no consent
 * was given, returning a list that holds MISSING_CONSENT in that case and is empty otherwise.
 */
package com.sylatix.mchipengine.assessment.checks;

import com.sylatix.mchipengine.assessment.rules.AssessmentCheck;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

/**
 * Class containing the consent checking logic.
 */
public final class ConsentCheck extends AssessmentCheck {
    @Override
    public final List<Reason> collectReasons(final CredentialsBase credentials) {
        final List<Reason> reasons  = new ArrayList<>();
        final boolean hasConsent = credentials.getConsentManager().isConsentGiven();
        if (!hasConsent) {
            // consent is missing so transaction is not allowed
            reasons.add(Reason.MISSING_CONSENT);
        }
        // A new list is built on every call, so the caller may add to it freely.
        return reasons;
    }
}
