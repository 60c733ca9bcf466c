package com.sylatix.mchipengine.assessment;

import com.sylatix.mchipengine.assessment.checks.ContextMatchCheck;

/**
 * GeneralChecks extends the {@link AssessmentChecks} to check the {@link ContextMatchCheck}
 */
public final class GeneralChecks extends AssessmentChecks {

  /**
   * Calls {@link #values} with the {@link ContextMatchCheck}
   */
  public GeneralChecks() {
    // Runs after the six checks added by the superclass constructor, so its reasons come last.
    values(new ContextMatchCheck());
  }
}
