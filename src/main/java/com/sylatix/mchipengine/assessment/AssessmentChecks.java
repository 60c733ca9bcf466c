package com.sylatix.mchipengine.assessment;

import com.sylatix.mchipengine.assessment.rules.AssessmentCheck;
import com.sylatix.mchipengine.assessment.checks.CdcvmRequiredCheck;
import com.sylatix.mchipengine.assessment.checks.CredentialsAvailabilityCheck;
import com.sylatix.mchipengine.assessment.checks.CvmModelCheck;
import com.sylatix.mchipengine.assessment.checks.TransactionConditionsCheck;
import com.sylatix.mchipengine.assessment.checks.TransitSupportCheck;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the reasons for the assessment from a list of general checks and a list of card type specific checks.
 */
public abstract class AssessmentChecks {

  /**
   * Both lists are filled only by constructors of this package's subclasses and are not changed
   * after construction.
   */
  private List<AssessmentCheck> cardTypeChecks = new ArrayList<>();
  private List<AssessmentCheck> generalChecks = new ArrayList<>();

  /**
   * Instantiates the list of general checks
   * <br> Adds checks for : {@link CvmModelCheck} {@link com.sylatix.mchipengine.assessment.checks.ConsentCheck}
   * {@link CdcvmRequiredCheck} {@link CredentialsAvailabilityCheck} {@link TransactionConditionsCheck} {@link TransitSupportCheck}
   */
  AssessmentChecks() {
    generalChecks.add(new CvmModelCheck());
    generalChecks.add(new com.sylatix.mchipengine.assessment.checks.ConsentCheck());
    generalChecks.add(new CdcvmRequiredCheck());
    generalChecks.add(new CredentialsAvailabilityCheck());
    generalChecks.add(new TransactionConditionsCheck());
    generalChecks.add(new TransitSupportCheck());
  }

  final void checkCardType(AssessmentCheck chk) {
    cardTypeChecks.add(chk);
  }

  /**
   * Despite its name, this adds to the general checks, not the card type checks; GeneralChecks
   * relies on it.
   */
  final void values(AssessmentCheck chk) {
    generalChecks.add(chk);
  }

  /**
   * Assessment of card based on its type: e.g. {@link ExtendedCardTypeChecks} and
   * {@link ReducedCardTypeChecks}
   * @param credentials object the card type checks are run on
   * @return a list of reasons for assessment based on the card type
   * @throws TransactionException if a check fails
   */
  public final List<Reason> reasonsForCardType(CredentialsBase credentials) throws TransactionException {
    // Each call builds a new list, so callers may modify the result.
    return collectReasons(cardTypeChecks, credentials);
  }

  /**
   * Assessment based on the general checks
   * @param credentials object the general checks are run on
   * @return a list of reasons for assessment based on the general checks
   * @throws TransactionException if a check fails
   */
  public final List<Reason> reasonsForGeneral(CredentialsBase credentials) throws TransactionException {
    return collectReasons(generalChecks, credentials);
  }

  /**
   * Runs a list of checks and gathers their reasons without duplicates
   *
   * @param checks are conditions that can eliminate the eligibility of the transaction
   * @param credentials required to check the credentials state
   * @return the distinct reasons returned by the checks
   * @throws TransactionException if a check fails
   */
  private static List<Reason> collectReasons(List<AssessmentCheck> checks, CredentialsBase credentials) throws TransactionException {
    // An empty check list gives an empty result. Reasons keep the order in which the checks first
    // report them. Duplicates are found with equals.
    List<Reason> result = new ArrayList<>();
    for (AssessmentCheck chk : checks) {
      // If any check throws, the exception propagates and the reasons gathered so far are
      // discarded.
      for (Reason reason : chk.collectReasons(credentials)) {
        if (!result.contains(reason)) {
          result.add(reason);
        }
      }
    }
    return result;
  }

}
