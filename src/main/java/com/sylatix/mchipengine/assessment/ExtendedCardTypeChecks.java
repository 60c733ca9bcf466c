package com.sylatix.mchipengine.assessment;

import com.sylatix.mchipengine.assessment.conditions.AmountValidator;
import com.sylatix.mchipengine.assessment.conditions.CountryCodeValidator;
import com.sylatix.mchipengine.assessment.conditions.CurrencyCodeValidator;
import com.sylatix.mchipengine.assessment.conditions.TransactionDateValidator;
import com.sylatix.mchipengine.assessment.conditions.TransactionTypeValidator;
import com.sylatix.mchipengine.assessment.conditions.UnpredictableNumberValidator;

/**
 * ExtendedCardTypeChecks extends the {@link AssessmentChecks} with the extended set of card type checks.
 */
public final class ExtendedCardTypeChecks extends AssessmentChecks {

  /**
   * Calls {@link #checkCardType} for each of the card type checks.
   */
  public ExtendedCardTypeChecks() {
    // The superclass constructor has already added the general checks. The order here sets the
    // order of reasons from reasonsForCardType, because a repeated reason keeps its first
    // position.
    checkCardType(new AmountValidator());
    checkCardType(new CurrencyCodeValidator());
    checkCardType(new TransactionTypeValidator());
    checkCardType(new CountryCodeValidator());
    checkCardType(new UnpredictableNumberValidator());
    checkCardType(new TransactionDateValidator());
  }
}
