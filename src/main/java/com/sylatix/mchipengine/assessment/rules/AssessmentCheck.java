package com.sylatix.mchipengine.assessment.rules;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.List;

/**
 * Class defining an assessment check.
 */
public abstract class AssessmentCheck {

    /**
     * Logger for all assessment checks.
     */
    protected MChipLogger logger = ApduContext.getLogger();

    /**
     * Returns the list of {@link Reason}s to support the assessment check decisions.
     *
     * @param credentials card or QR code related information
     * @return the list of {@link Reason}s to support the assessment check decisions
     */
    public abstract List<Reason> collectReasons(CredentialsBase credentials) throws TransactionException;
}
