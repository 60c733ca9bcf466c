package com.sylatix.mchipengine.assessment.checks;

import com.sylatix.mchipengine.assessment.rules.AssessmentCheck;
import com.sylatix.mchipengine.counter.TransactionTracker;
import com.sylatix.mchipengine.emvtags.exceptions.EmptyEmvTagException;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.profile.ProfileSet;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExpectedUserActionOnPoi;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.RichTransactionType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;

import java.util.ArrayList;
import java.util.List;

/**
 * Class containing the CVM model checking logic.
 */
public final class CvmModelCheck extends AssessmentCheck {

    /**
     * Checks CDCVM conditions, report CDCVM to be missing or insufficient if necessary.
     *
     * @param credentials card or QR code related information
     * @return the list of {@link Reason}s indicating that CDCVM is missing or insufficient
     */
    private static List<Reason> missingCdcvmReasons(final CredentialsBase credentials) throws TransactionException {
        // The branches are exclusive, so this list holds at most one reason. MISSING_CDCVM takes
        // precedence: the range limit is only checked once authentication is present.
        final List<Reason> reasons = new ArrayList<>();
        // get the authentication state, if it is absent report a missing CDCVM reason
        if (!credentials.getDataHandler().isAuthenticated()) {
            reasons.add(Reason.MISSING_CDCVM);
        } else if (!credentials.getDataHandler().isWithinLimit(credentials.getTransactionRange())) {
            reasons.add(Reason.INSUFFICIENT_CDCVM);
        }
        return reasons;
    }

    /**
     * Checks cases of FLEXIBLE CDCVM transactions, report CDCVM to be missing or insufficient if necessary.
     * CDCVM checks are only performed for transactions with the following properties:
     * <ul>
     *     <li> not low value </li>
     *     <li> not of type TRANSIT </li>
     * </ul>
     *
     * @param credentials card or QR code related information
     * @return the list of {@link Reason}s indicating that CDCVM is missing or insufficient
     */
    private static List<Reason> flexibleCdcvmReasons(final CredentialsBase credentials) throws TransactionException {
        final ArrayList<Reason> reasons = new ArrayList<>();
        RichTransactionType richTransactionType;
        try {
            // An empty EMV tag makes the type UNKNOWN instead of failing. UNKNOWN is not TRANSIT,
            // so the CDCVM check still runs.
            richTransactionType = credentials.getContextHandler().createRichTypeResolver().resolveTransactionType();
        } catch (EmptyEmvTagException ex) {
            // The rich transaction type is not available
            richTransactionType = RichTransactionType.UNKNOWN;
        }
        // Perform the check for transactions not transit and not low value
        if (!((credentials.getTransactionRange() == TransactionRange.LOW_VALUE)
            || (richTransactionType == RichTransactionType.TRANSIT))) {
            // Low-value and transit transactions skip CDCVM entirely. All others get the same
            // result as CDCVM_ALWAYS.
            reasons.addAll(missingCdcvmReasons(credentials));
        }
        return reasons;
    }

    @Override
    public final List<Reason> collectReasons(final CredentialsBase credentials) throws TransactionException {
        final List<Reason> reasons = new ArrayList<>();
        final TransactionTracker dataHandler = credentials.getDataHandler();
        final ProfileSet transactionRecord = credentials.getTransactionRecord();

        // Both authentication calls run for every CVM model, before the helpers read
        // isAuthenticated and isWithinLimit. This includes CARD_LIKE, which never reads them.
        dataHandler.refreshAuthentication();

        dataHandler.checkAuthenticationTime();

        final CvmModel cvmModel;
        // Any scope other than CONTACTLESS or DSRP is treated as QR.
        if (credentials.getCredentialsScope() == CredentialsScope.CONTACTLESS) {
            cvmModel = transactionRecord.getContactlessProfile().getCvmModel();
        } else {
            if (credentials.getCredentialsScope() == CredentialsScope.DSRP) {
                cvmModel = transactionRecord.getDsrpProfile().getCvmModel();
            } else {
                // Handling of QR code transactions
                cvmModel = transactionRecord.getQrcProfile().getCvmModel();
            }
        }

        switch (cvmModel) {
            case CARD_LIKE:
                final List<Reason> cardLikeReasons = new ArrayList<>();
                // CARD_LIKE objects only to high-value transactions where the point of interaction
                // expects no user action. Every other range yields no reason.
                if (credentials.getTransactionRange() == TransactionRange.HIGH_VALUE) {
                    if (ExpectedUserActionOnPoi.NONE == credentials.getContextHandler().getExpectedUserAction()) {
                        cardLikeReasons.add(Reason.INSUFFICIENT_POI_AUTHENTICATION);
                    }
                }
                reasons.addAll(cardLikeReasons);
                break;
            case CDCVM_ALWAYS:
                reasons.addAll(missingCdcvmReasons(credentials));
                break;
            case FLEXIBLE_CDCVM:
                reasons.addAll(flexibleCdcvmReasons(credentials));
                break;
            // A model not listed here yields an empty list, so it raises no objection.
            default:
                break;
        }
        return reasons;
    }
}
