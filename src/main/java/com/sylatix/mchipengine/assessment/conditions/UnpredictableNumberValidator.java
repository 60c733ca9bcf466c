/*
 * Checks the DSRP unpredictable number and adds TRANSACTION_CONDITIONS_NOT_ALLOWED when it is
 * zero, at least 0xFFFFFFFF, or cannot be parsed. Credentials of other scopes get an empty list.
 */
package com.sylatix.mchipengine.assessment.conditions;

import com.sylatix.mchipengine.assessment.rules.AssessmentCheck;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.credentials.DsrpCredentials;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

public final class UnpredictableNumberValidator extends AssessmentCheck {

    /**
     * UnpredictableNumber Validator checks the unpredictableNumber is not 0 and is below 0xFFFFFFFF.
     * 
     * @param credentials
     *            an instance of credentials
     * @return list of reasons
     */
    @Override
    public final List<Reason> collectReasons(CredentialsBase credentials) {
        List<Reason> reasons = new ArrayList<Reason>();

        try {
            if (credentials.getCredentialsScope() == CredentialsScope.DSRP) {
                // Example: bytes 12 34 56 78 give "12345678", which is 305419896 and passes, while
                // 00 00 00 00 gives 0 and is rejected.
                long unpredictableNumber = Long.valueOf(BinaryValue.fromBytes(
                        ((DsrpCredentials) credentials).getDsrpData().getUnpredictableNumber()).toHexString(), 16);
                // The upper bound uses >=, so 0xFFFFFFFF itself (4294967295) is rejected.
                if (unpredictableNumber == 0 || unpredictableNumber >= 0xffffffffl) {
                    reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
                }
            }
        } catch (NumberFormatException e) {
            // Input that fails to parse is reported with the same reason as an out-of-range value.
            reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
        }

        return reasons;
    }
}
