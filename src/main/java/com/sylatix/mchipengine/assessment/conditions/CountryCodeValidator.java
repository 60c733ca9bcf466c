/*
 * Checks the transaction country code in DSRP or QRC credentials and adds
 * TRANSACTION_CONDITIONS_NOT_ALLOWED when the code cannot be parsed or falls outside 0 to 999. The
 * bytes are rendered as hex and parsed in radix 16 into one countryCode value, and a single range
 * test then covers both scopes.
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

public final class CountryCodeValidator extends AssessmentCheck {

    /**
     * Country Code Validator checks transaction country code is valid.
     * 
     * @param credentials
     *            an instance of credentials
     * @return list of reasons
     */
    @Override
    public final List<Reason> collectReasons(CredentialsBase credentials) {
        List<Reason> reasons = new ArrayList<Reason>();

        // Starting at 0 means that when nothing is parsed, for example a QRC code that is absent
        // or empty, the range test at the end passes.
        long countryCode = 0;
        try {
            if (credentials.getCredentialsScope() == CredentialsScope.DSRP) {
                byte[] countryCodeBytes = ((DsrpCredentials) credentials).getDsrpData().getCountryCode();
                if (countryCodeBytes == null) {
                    // A null DSRP code returns the empty list at once, skipping the range test.
                    return reasons;
                }
                // Example: bytes 03 E7 give "03E7", which is 999 and the top of the accepted
                // range, while 03 E8 gives 1000 and is rejected.
                countryCode = Integer.valueOf(BinaryValue.fromBytes(countryCodeBytes).toHexString(), 16);
            }
            if (credentials.getCredentialsScope() == CredentialsScope.QRC) {
                QrcInputDataImpl inputData = ((QrcCredentials) credentials).getQrcData();
                if ((inputData.getCountryCode() != null) && (inputData.getCountryCode().length > 0)) {
                    countryCode = Integer.valueOf(BinaryValue.fromBytes(inputData.getCountryCode()).toHexString(), 16);
                }
            }
        } catch (NumberFormatException e) {
            reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
        }
        // After a NumberFormatException countryCode is still 0, so this test adds no second
        // reason.
        if ((countryCode < 0 || countryCode > 999)) {
            reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
        }
        return reasons;
    }

}
