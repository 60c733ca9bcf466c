/*
 * Supplies the final transaction assessment by returning the advice already carried in
 * AdviceAndReasons unchanged; the transaction and terminal information do not affect the result.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.AdviceAndReasons;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TerminalInformation;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TransactionInformation;
import com.sylatix.mpsdk.utils.log.LogUtils;

public class DefaultAdviceManager implements WalletAdviceManager {

    private LogUtils logUtils;

    public DefaultAdviceManager() {

        this.logUtils = LogUtils.getInstance("SDK | " + DefaultAdviceManager.class.getName());
    }

    @Override
    public Advice getFinalAssessment(AdviceAndReasons adviceAndReasons, TransactionInformation transactionInformation, TerminalInformation terminalInformation) {

        // The returned advice is exactly the upstream value, so any override logic would go here
        // before the return.
        Advice advice = adviceAndReasons.getAdvice();
        adviceAndReasons.getReasons();

        return advice;
    }
}
