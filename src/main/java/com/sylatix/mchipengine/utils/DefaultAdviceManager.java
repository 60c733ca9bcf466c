/*
 * Supplies a WalletAdviceManager whose final assessment is simply the advice already carried in
 * the pre-assessment; the transaction and terminal information are ignored.
 */
package com.sylatix.mchipengine.utils;

import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Advice;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.AdviceAndReasons;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TerminalInformation;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TransactionInformation;

public final class DefaultAdviceManager implements WalletAdviceManager {

	@Override
	public final Advice getFinalAssessment(AdviceAndReasons preAssessment, TransactionInformation transactionInformation,
			TerminalInformation terminalInformation) {
		// preAssessment must not be null, since its advice is read directly.
		return preAssessment.getAdvice();
	}
}
