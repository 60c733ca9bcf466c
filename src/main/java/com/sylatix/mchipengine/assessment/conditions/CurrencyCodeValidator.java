/*
 * Checks the transaction currency code in DSRP or QRC credentials and adds
 * TRANSACTION_CONDITIONS_NOT_ALLOWED when the code cannot be parsed or falls outside 0 to 999.
 * Both scopes parse the bytes' hex string in radix 16 into currencyCode, and one range test
 * follows.
 */
package com.sylatix.mchipengine.assessment.conditions;

import com.sylatix.mchipengine.assessment.rules.AssessmentCheck;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.credentials.DsrpCredentials;
import com.sylatix.mchipengine.credentials.QrcCredentials;
import com.sylatix.mchipengine.dsrp.QrcInputDataImpl;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

public final class CurrencyCodeValidator extends AssessmentCheck {

    /**
     * Currency Code Validator checks transaction currency code is valid.
     * 
     * @param credentials
     *            an instance of credentials
     * @return list of reasons
     */
    @Override
    public final List<Reason> collectReasons(CredentialsBase credentials) {
        List<Reason> reasons = new ArrayList<Reason>();
        int currencyCode = 0;

        try {
            if (credentials.getCredentialsScope() == CredentialsScope.DSRP) {
                // Example: bytes 09 78 give "0978", which in radix 16 is 2424, above 999, so it is
                // rejected below.
                currencyCode = Integer.valueOf(BinaryValue.fromBytes(
                        ((DsrpCredentials) credentials).getDsrpData().getCurrencyCode()).toHexString(), 16);
            }
            if (credentials.getCredentialsScope() == CredentialsScope.QRC) {
                QrcInputDataImpl inputData = ((QrcCredentials) credentials).getQrcData();
                // An absent or empty QRC code leaves currencyCode at 0, which passes the range
                // test.
                if ((inputData.getCurrencyCode() != null) && (inputData.getCurrencyCode().length > 0)) {
                    currencyCode = Integer.valueOf(BinaryValue.fromBytes(inputData.getCurrencyCode()).toHexString(), 16);
                }
            }

        } catch (NumberFormatException e) {
            // The failed parse leaves currencyCode at 0, so the range test below adds nothing
            // more.
            reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
        }

        if ((currencyCode > 999) || (currencyCode < 0)) {
            reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
        }
        return reasons;
    }
}
