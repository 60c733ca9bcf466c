/*
 * Checks that DefaultAdviceManager.getFinalAssessment returns the advice inside the engine's
 * AdviceAndReasons unchanged, for both DECLINE and PROCEED, with the other two arguments passed as
 * null.
 */
package com.sylatix.mpsdk.implementation;

import static org.junit.Assert.assertEquals;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Reason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.AdviceAndReasons;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The SDK's default wallet advice keeps the engine's own assessment. */
public class DefaultAdviceManagerTest {

    /**
     * Builds an engine assessment that carries only the given advice and an empty reason list.
     */
    private static AdviceAndReasons engineSays(final Advice advice) {
        return new AdviceAndReasons() {
            @Override public Advice getAdvice() { return advice; }
            @Override public List<Reason> getReasons() { return Collections.emptyList(); }
        };
    }

    @Test
    public void finalAssessmentIsTheEnginesAdvice() {
        DefaultAdviceManager manager = new DefaultAdviceManager();
        // Both outcomes are checked, so a manager that answered one fixed value would fail one of
        // the two lines.
        assertEquals(Advice.DECLINE, manager.getFinalAssessment(engineSays(Advice.DECLINE), null, null));
        assertEquals(Advice.PROCEED, manager.getFinalAssessment(engineSays(Advice.PROCEED), null, null));
    }
}
