/*
 * The wallet's result from getFinalAssessment, and also the engine's advice in AdviceAndReasons.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

public enum Advice {
    PROCEED,
    TRY_AGAIN,
    DECLINE
}
