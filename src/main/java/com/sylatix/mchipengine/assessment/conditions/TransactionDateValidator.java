/*
 * Checks that the transaction date in DSRP or QRC credentials forms a valid MChipDate, and adds
 * TRANSACTION_CONDITIONS_NOT_ALLOWED when isValid returns false. Credentials of any other scope
 * leave tranDate null and get an empty list. What counts as a valid date is decided entirely
 * inside MChipDate.
 */
package com.sylatix.mchipengine.assessment.conditions;

import com.sylatix.mchipengine.assessment.rules.AssessmentCheck;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.credentials.DsrpCredentials;
import com.sylatix.mchipengine.credentials.QrcCredentials;
import com.sylatix.mchipengine.dsrp.DsrpInputDataImpl;
import com.sylatix.mchipengine.dsrp.QrcInputDataImpl;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

public final class TransactionDateValidator extends AssessmentCheck {

    /**
     * TransactionDate Validator checks if the format of TransactionDate is valid.
     * 
     * @param credentials
     *            an instance of credentials
     * @return list of reasons
     */
    @Override
    public final List<Reason> collectReasons(CredentialsBase credentials) {
        List<Reason> reasons = new ArrayList<Reason>();
        // Stays null when the scope is neither DSRP nor QRC, which the null test below relies on.
        MChipDate tranDate = null;
        if (credentials.getCredentialsScope() == CredentialsScope.DSRP) {
            DsrpInputDataImpl inputData = ((DsrpCredentials) credentials).getDsrpData();
            // The raw date value is passed straight to MChipDate, with no parsing or null check
            // here.
            tranDate = new MChipDate(inputData.getTransactionDate());
        }
        if (credentials.getCredentialsScope() == CredentialsScope.QRC) {
            QrcInputDataImpl inputData = ((QrcCredentials) credentials).getQrcData();
            tranDate = new MChipDate(inputData.getTransactionDate());
        }
        // Guards against calling isValid when no scope matched.
        if (tranDate != null) {
            if (!tranDate.isValid()) {
                reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
            }
        }
        return reasons;
    }
}
