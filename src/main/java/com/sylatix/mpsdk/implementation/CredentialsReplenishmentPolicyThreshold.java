/*
 * Decides whether a card needs new credentials by comparing its available credential count with a
 * limit, which defaults to 3.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.CredentialsReplenishmentPolicy;
import com.sylatix.mpsdk.utils.log.LogUtils;

public class CredentialsReplenishmentPolicyThreshold implements CredentialsReplenishmentPolicy {

	private LogUtils mLogUtils = LogUtils.getInstance("SDK | " +
			CredentialsReplenishmentPolicyThreshold.class.getName());

	private static final int DEFAULT_KEY_THRESHOLD_LIMIT = 3;

	private int mKeyThresholdLimit;

	public CredentialsReplenishmentPolicyThreshold() {

		this.mKeyThresholdLimit = DEFAULT_KEY_THRESHOLD_LIMIT;
	}

	public CredentialsReplenishmentPolicyThreshold(int keyThresholdLimit) {

		mKeyThresholdLimit = keyThresholdLimit;
	}

	@Override
	public boolean shouldRequestNewCredentials(Card card) {

		// Strict less-than: with limit 3, a count of 2 triggers a request and 3 does not; a limit
		// of 0 or below never triggers.
		return (card.getNumberOfAvailableCredentials() < mKeyThresholdLimit);
	}
}
