package com.sylatix.mchipengine.walletinterface.walletdatatypes;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import java.util.List;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;

/**
 * The engine's advice on a transaction and the reasons for it.
 */
public interface AdviceAndReasons {
    Advice getAdvice();

    List<Reason> getReasons();
}
