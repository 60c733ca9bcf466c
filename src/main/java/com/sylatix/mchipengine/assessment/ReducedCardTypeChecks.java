package com.sylatix.mchipengine.assessment;

import com.sylatix.mchipengine.assessment.conditions.AmountValidator;
import com.sylatix.mchipengine.assessment.conditions.CountryCodeValidator;
import com.sylatix.mchipengine.assessment.conditions.CurrencyCodeValidator;
import com.sylatix.mchipengine.assessment.conditions.TransactionDateValidator;

/**
 * ReducedCardTypeChecks extends the {@link AssessmentChecks} with a reduced set of card type checks.
 */
public final class ReducedCardTypeChecks extends AssessmentChecks {

  /**
   * Calls {@link #checkCardType} for each of the card type checks.
   */
  public ReducedCardTypeChecks() {
    // This is the extended set without the transaction type and unpredictable number validators.
    // The order sets the order of reported reasons.
    checkCardType(new AmountValidator());
    checkCardType(new CurrencyCodeValidator());
    checkCardType(new CountryCodeValidator());
    checkCardType(new TransactionDateValidator());
  }
}
