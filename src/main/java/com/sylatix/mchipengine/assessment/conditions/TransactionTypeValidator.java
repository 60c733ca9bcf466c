/*
 * Checks that the DSRP transaction type lies between 0 and 0x20, adding
 * TRANSACTION_CONDITIONS_NOT_ALLOWED otherwise. The credentials must be DsrpCredentials, since
 * they are cast without a scope check.
 */
package com.sylatix.mchipengine.assessment.conditions;

import com.sylatix.mchipengine.assessment.rules.AssessmentCheck;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.credentials.DsrpCredentials;
import com.sylatix.mchipengine.dsrp.DsrpInputDataImpl;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

public final class TransactionTypeValidator extends AssessmentCheck {

    /**
     * Transaction type validator checks the value of transaction type is valid.
     * 
     * @param credentials
     *            an instance of credentials
     * @return list of reasons
     */
    @Override
    public final List<Reason> collectReasons(CredentialsBase credentials) {
        List<Reason> reasons = new ArrayList<Reason>();

        DsrpInputDataImpl inputData = ((DsrpCredentials) credentials).getDsrpData();
        Number transactionType = inputData.getTransactionType();
        // A null type skips the check and yields an empty list.
        if (transactionType != null) {
            // byteValue keeps only the low 8 bits as a signed byte: 0x80 becomes -128 and is
            // rejected, while 0x120 narrows to 0x20 and passes.
            if (transactionType.byteValue() < 0 || transactionType.byteValue() > 0x20) {
                reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
            }
        }
        return reasons;
    }
}
