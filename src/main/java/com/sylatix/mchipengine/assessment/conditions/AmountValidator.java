/*
 * Checks the transaction amount in DSRP or QRC credentials and returns a list holding
 * TRANSACTION_CONDITIONS_NOT_ALLOWED when the amount is out of range or cannot be parsed. The
 * amount bytes are turned into a hex string and parsed back in radix 16, so each byte gives two
 * digits. An empty list means the amount passed.
 */
package com.sylatix.mchipengine.assessment.conditions;

import com.sylatix.mchipengine.assessment.rules.AssessmentCheck;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.credentials.DsrpCredentials;
import com.sylatix.mchipengine.credentials.QrcCredentials;
import com.sylatix.mchipengine.dsrp.DsrpInputDataImpl;
import com.sylatix.mchipengine.dsrp.QrcInputDataImpl;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

public final class AmountValidator extends AssessmentCheck {

    /**
     * Amount Validator checks the amount is within the allowed range.
     * 
     * @param credentials
     *            an instance of credentials
     * @return list of reasons
     */
    @Override
    public final List<Reason> collectReasons(CredentialsBase credentials) {
        List<Reason> reasons = new ArrayList<Reason>();

        if (credentials.getCredentialsScope() == CredentialsScope.DSRP) {
            DsrpInputDataImpl inputData = ((DsrpCredentials) credentials).getDsrpData();
            try {
                // Example: bytes 00 00 00 00 10 00 give "000000001000", which parses to 4096. More
                // digits than a long holds, or characters outside radix 16, make Long.valueOf
                // throw NumberFormatException, which is caught below.
                long amount = Long.valueOf(BinaryValue.fromBytes(inputData.getAmount()).toHexString(), 16);
                // DSRP needs a strictly positive amount no greater than 999999999999, so zero is
                // rejected here.
                if (amount <= 0 || amount > 999999999999l) {
                    reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
                }
            } catch (NumberFormatException ex) {
                reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
            }
        }
        if (credentials.getCredentialsScope() == CredentialsScope.QRC) {
            QrcInputDataImpl inputData = ((QrcCredentials) credentials).getQrcData();
            try {
                // For QRC an absent or zero-length amount skips the check, so no reason is added.
                if ((inputData.getAmount() != null) && (inputData.getAmount().length > 0)) {
                    long qrcAmount = Long.valueOf(BinaryValue.fromBytes(inputData.getAmount()).toHexString(), 16);
                    // Unlike the DSRP branch, zero passes for QRC.
                    if (qrcAmount < 0 || qrcAmount > 999999999999l) {
                        reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
                    }
                }
            } catch (NumberFormatException ex) {
                reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
            }
        }

        return reasons;
    }
}
