package com.sylatix.mchipengine.assessment.checks;

import com.sylatix.mchipengine.assessment.rules.AssessmentCheck;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.profile.ProfileSet;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;

import java.util.ArrayList;
import java.util.List;

/**
 * Class containing the CDCVM required checking logic.
 */
public final class CdcvmRequiredCheck extends AssessmentCheck {
    /**
     * Returns the list of {@link Reason}s about the CDCVM required policy.
     *
     * @param credentials card or QR code related information
     * @return the list of {@link Reason}s about the CDCVM required policy
     * @throws TransactionException if the CDCVM verification fails
     */
    @Override
    public final List<Reason> collectReasons(final CredentialsBase credentials) throws TransactionException {
        final List<Reason> reasons = new ArrayList<>();

        final TransactionCredentialsManager credentialsManager = credentials.getCredentialsManager();
        final TransactionRange transactionRange = credentials.getTransactionRange();

        // The authentication state is read once; the required-CDCVM decision below uses this
        // snapshot.
        final boolean cdcvmPerformed = credentials.getDataHandler().isAuthenticated();

        // whether the credentials for the requested range are subject to CVM
        final boolean needsCdcvm =
                credentialsManager.areUmdCredentialsSubjectToCvmFor(transactionRange,
                        credentials.getCredentialsScope());

        final ProfileSet transactionRecord = credentials.getTransactionRecord();
        final UmdGeneration umdGeneration;
        // Any scope other than CONTACTLESS or DSRP takes the QR profile.
        if (credentials.getCredentialsScope() == CredentialsScope.CONTACTLESS) {
            umdGeneration = transactionRecord.getContactlessProfile().getUmdGeneration();
        } else if (credentials.getCredentialsScope() == CredentialsScope.DSRP) {
            umdGeneration = transactionRecord.getDsrpProfile().getUmdGeneration();
        } else {
            umdGeneration = transactionRecord.getQrcProfile().getUmdGeneration();
        }

        // check if CDCVM is required
        if (umdGeneration != UmdGeneration.ALWAYS_GENERATE_RANDOM_UMD && needsCdcvm && !cdcvmPerformed) {
            // A reason is raised only when all three hold. ALWAYS_GENERATE_RANDOM_UMD exempts the
            // credentials, whatever the CVM requirement or authentication state.
            reasons.add(Reason.CREDENTIALS_NOT_ACCESSIBLE_WITHOUT_CDCVM);
        }

        return reasons;
    }
}
