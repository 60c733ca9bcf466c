/*
 * Decides whether the transaction conditions configured in the profile allow the current
 * transaction, returning a list with TRANSACTION_CONDITIONS_NOT_ALLOWED when they do not and an
 * empty list otherwise. For contactless scope, the context handler's isCdCvm flag chooses between
 * the alternate and standard conditions. Once the credentials are finished, the first byte of the
 * conditions value is tested for the international or domestic bit; before that, the mask is
 * matched against the card verification results. DSRP and QR scopes match their profile's
 * decline-conditions mask against the card verification results, all mask matching goes through
 * hasMatchingBits, and an absent mask or value leaves the result empty.
 */
package com.sylatix.mchipengine.assessment.checks;

import com.sylatix.mchipengine.assessment.rules.AssessmentCheck;
import com.sylatix.mchipengine.emvtags.model.CardVerificationResults;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.transaction.ContactlessInfo;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

/**
 * Class containing the transaction conditions checking logic.
 */
public final class TransactionConditionsCheck extends AssessmentCheck {

    /**
     * Checks if some specified bits are set in the card verification results.
     *
     * @param conditionsMask the transaction conditions
     * @param cardVerificationResults the card verification results
     * @return true if some specified bits are set
     */
    private static boolean hasMatchingBits(final BinaryValue conditionsMask,
                                           final CardVerificationResults cardVerificationResults) {
        // Example: with a two-byte mask, mask bytes 0 and 1 are ANDed with CVR bytes 3 and 4. Mask
        // byte 0 = 0x30 and CVR byte 3 = 0x10 give 0x10, so the result is true and the loop stops.
        // An empty mask never enters the loop and yields false.
        boolean atLeastOneConditionMet = false;
        final BinaryValue cvr = cardVerificationResults.getCvr();

        for (int i = 0; i < conditionsMask.length(); i++) {
            // If at least one term of the allowed conditions is met then the assessment passes.
            if ((cvr.byteAt(3 + i) & conditionsMask.byteAt(i)) != 0) {
                atLeastOneConditionMet = true;
                break;
            }
        }
        return atLeastOneConditionMet;
    }

    @Override
    public final List<Reason> collectReasons(final CredentialsBase credentials) {
        // The CVR is read before the scope is known, even though the finished contactless path
        // never uses it.
        final CardVerificationResults cardVerificationResults =
                credentials.getEmvTagSet().getContext();

        // Assigned exactly once in whichever branch applies; the paths that end in the final empty
        // list never assign it.
        final boolean transactionConditionAllowed;

        if (credentials.getCredentialsScope() == CredentialsScope.CONTACTLESS) {
            final BinaryValue conditionsMask;
            final BinaryValue conditions;

            if (((ContactlessInfo) credentials.getContextHandler()).isCdCvm()) {
                // Alternate AID: the alternate transaction conditions are used.
                conditionsMask =
                        credentials
                                .getTransactionRecord()
                                .getContactlessProfile()
                                .getAlternateConditions()
                                .getMask();
                conditions =
                        credentials
                                .getTransactionRecord()
                                .getContactlessProfile()
                                .getAlternateConditions()
                                .getValue();
            } else {
                // Otherwise the standard transaction conditions are used.
                conditionsMask =
                        credentials
                                .getTransactionRecord()
                                .getContactlessProfile()
                                .getStandardConditions()
                                .getMask();
                conditions =
                        credentials
                                .getTransactionRecord()
                                .getContactlessProfile()
                                .getStandardConditions()
                                .getValue();
            }

            // The finished path tests the conditions value and the unfinished path tests the mask;
            // if the one it needs is null, control falls through to the empty result at the end.
            if (credentials.isFinished() && conditions != null) {
                // Example: a first conditions byte of 0x06 allows both international and domestic
                // use, 0x02 only domestic and 0x04 only international.
                if (ConditionsOfUse.INTERNATIONAL
                    == credentials.getContextHandler().getConditionsOfUse()) {
                    // International use is allowed when bit 0x04 of the first byte is set.
                    transactionConditionAllowed = (conditions.byteAt(0) & 0x04) == 0x04;
                    final List<Reason> reasons =  new ArrayList<>();
                    if (!transactionConditionAllowed) {
                        reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
                    }
                    return reasons;
                }
                // Domestic use is allowed when bit 0x02 of the first byte is set.
                transactionConditionAllowed = (conditions.byteAt(0) & 0x02) == 0x02;
                final List<Reason> reasons =  new ArrayList<>();
                if (!transactionConditionAllowed) {
                    reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
                }
                return reasons;
            } else if (!credentials.isFinished() && conditionsMask != null) {
                // Before the transaction is finished, the outcome depends on at least one masked
                // CVR bit being set; no match adds the reason.
                transactionConditionAllowed =
                        hasMatchingBits(conditionsMask, cardVerificationResults);
                final List<Reason> reasons =  new ArrayList<>();
                if (!transactionConditionAllowed) {
                    reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
                }
                return reasons;
            }
        } else if (credentials.getCredentialsScope() == CredentialsScope.DSRP) {
            // DSRP
            final BinaryValue conditionsMask =
                    credentials.getTransactionRecord().getDsrpProfile().getDeclineConditions();
            // For DSRP a reason is added when no bit of the decline-conditions mask is set in the
            // CVR bytes; a null mask adds nothing.
            if (conditionsMask != null) {
                transactionConditionAllowed =
                        hasMatchingBits(conditionsMask, cardVerificationResults);
                final List<Reason> reasons =  new ArrayList<>();
                if (!transactionConditionAllowed) {
                    reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
                }
                return reasons;
            }
        } else {
            // QR
            final BinaryValue conditionsMask =
                    credentials.getTransactionRecord().getQrcProfile().getDeclineConditions();
            // QR follows the same rule as DSRP, using the QR profile's mask.
            if (conditionsMask != null) {
                transactionConditionAllowed =
                        hasMatchingBits(conditionsMask, cardVerificationResults);
                final List<Reason> reasons =  new ArrayList<>();
                if (!transactionConditionAllowed) {
                    reasons.add(Reason.TRANSACTION_CONDITIONS_NOT_ALLOWED);
                }
                return reasons;
            }
        }
        // Reached when the relevant mask or value is null, so missing configuration never produces
        // a reason.
        return new ArrayList<>();
    }
}
