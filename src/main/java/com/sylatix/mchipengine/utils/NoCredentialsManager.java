/*
 * Reports that no transaction credentials exist: every scope lacks valid credentials and no
 * range's UMD credentials are subject to CVM, whatever arguments are passed.
 */
package com.sylatix.mchipengine.utils;

import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;

public final class NoCredentialsManager implements TransactionCredentialsManager {

	@Override
	public final boolean hasValidCredentialsFor(CredentialsScope scope) {
		return false;
	}

	@Override
	public final boolean areUmdCredentialsSubjectToCvmFor(TransactionRange range, CredentialsScope scope) {
		return false;
	}
}
