/*
 * Rejects a contactless tap whose values differ from those stored for a previous tap, adding
 * CONTEXT_NOT_MATCHING when they do. The previous-tap context comes from a static accessor on
 * ContactlessCredentials, so it is shared across credential instances rather than carried by the
 * one passed in. With no stored context the tap counts as a first tap and passes.
 */
package com.sylatix.mchipengine.assessment.checks;

import com.sylatix.mchipengine.assessment.rules.AssessmentCheck;
import com.sylatix.mchipengine.emvtags.ModelRegistry;
import com.sylatix.mchipengine.emvtags.exceptions.EmptyEmvTagException;
import com.sylatix.mchipengine.credentials.ContactlessCredentials;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.dsrp.PreviousTapContext;
import com.sylatix.mchipengine.transaction.ContactlessInfo;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

/**
 * Class containing the context match checking logic for contactless dual tap.
 */
public final class ContextMatchCheck extends AssessmentCheck {

    private boolean matchesPreviousTap(final ContactlessCredentials credentials) {
        final ModelRegistry models = credentials.getEmvTagData();

        // A null context means no earlier tap was recorded; all comparisons are skipped and the
        // method returns true at its end.
        final PreviousTapContext context = ContactlessCredentials.getPreviousTapContext();
        if (null != context) {
            logger.d("Previous tap values: amount %s, currencyCode %s, isAlternateAid %s",
                    context.getPreviousTap().getValue(),
                    context.getTransactionInfo().getValue(),
                    context.isContactless());

            try {
                final long amount = models.getCardDataModel().getValue();
                final String currencyCode = models.getFileModel().getValue();
                final boolean isAlternateAid = ((ContactlessInfo) credentials.getContextHandler()).isCdCvm();

                // All three values must match: amount as a long with ==, currency code with
                // equals, and the flag with ==. Example: stored amount 1000 and current amount
                // 1000 but a different currency code gives false.
                final boolean isValid = context.getPreviousTap().getValue() == amount
                        && context.getTransactionInfo().getValue().equals(currencyCode)
                        && context.isContactless() == isAlternateAid;
                if (isValid) {
                    return true;
                } else {
                    logger.e("Second tap values: amount %s, currencyCode %s, isAlternateAid %s",
                            amount, currencyCode, isAlternateAid);
                }
            } catch (EmptyEmvTagException e) {
                // if amount or currency code tags not present
                return false;
            }
            // Reached only after a mismatch has been logged, since a matching tap returns inside
            // the try.
            return false;
        }
        // The initial tap - the values are not yet "set", so it is valid.
        return true;
    }

    @Override
    public final List<Reason> collectReasons(final CredentialsBase credentials) {
        final List<Reason> reasons = new ArrayList<>();
        // The scope test runs first, so the cast to ContactlessCredentials is only made for
        // contactless credentials; DSRP and QR scopes always yield an empty list.
        if (credentials.getCredentialsScope() == CredentialsScope.CONTACTLESS
                && !matchesPreviousTap(((ContactlessCredentials) credentials))) {
            reasons.add(Reason.CONTEXT_NOT_MATCHING);
        }
        return reasons;
    }
}
