package com.sylatix.mchipengine.assessment;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.AdviceAndReasons;

import java.util.List;

/**
 * Implementation of {@link AdviceAndReasons} interface. Advice and reasons are set on assessment outcome
 */
public class MchipAdviceAndReasons implements AdviceAndReasons {

  private Advice mAdvice;

  private List<Reason> mReasons;

  /**
   * Constructor
   * @param advice on assessment outcome
   * @param reasons on assessment outcome
   */
  public MchipAdviceAndReasons(Advice advice, List<Reason> reasons) {
    mAdvice = advice;
    // The list is stored as passed, and getReasons returns that same list, so later changes by the
    // caller are visible here.
    mReasons = reasons;
  }

  @Override
  public Advice getAdvice() {
    return mAdvice;
  }

  @Override
  public List<Reason> getReasons() {
    return mReasons;
  }

  @Override
  public String toString() {
    // Writes the advice and reasons to the debug log and returns only a fixed label, so the values
    // never appear in the returned string.
    MChipLogger logger = ApduContext.getLogger();
    logger.d("Assessment result: ");
    logger.d("[Advice=%s", mAdvice);
    logger.d("Reasons=%s]", mReasons);
    return "MchipAdviceAndReasons";
  }
}
