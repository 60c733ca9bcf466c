package com.sylatix.mchipengine.assessment.checks;

import com.sylatix.mchipengine.assessment.rules.AssessmentCheck;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.RichTransactionType;

import java.util.ArrayList;
import java.util.List;

/**
 * Class containing the transit support checking logic.
 * <p>
 * In case transit is not supported in a contactless
 * transit transaction, access to application is denied.
 */
public final class TransitSupportCheck extends AssessmentCheck {

    @Override
    public final List<Reason> collectReasons(final CredentialsBase credentials) throws TransactionException {
        // Only a contactless transaction whose rich type is TRANSIT can be refused here. Every
        // other case returns an empty list.
        if (credentials.getCredentialsScope() == CredentialsScope.CONTACTLESS) {
            if (credentials.getContextHandler().buildTransactionInformation().getRichTransactionType()
                    == RichTransactionType.TRANSIT) {
                // Support is read from the upgrade check of the transaction record, not from a
                // scope-specific profile.
                final boolean isTransitSupported = credentials.getTransactionRecord().getUpgradeCheck().isTransitSupported();
                final List<Reason> reasons = new ArrayList<>();
                if (!isTransitSupported) {
                    // Transit is not supported -> Deny access to this application
                    reasons.add(Reason.UNSUPPORTED_TRANSIT);
                }
                return reasons;
            }
        }
        return new ArrayList<>();
    }
}
