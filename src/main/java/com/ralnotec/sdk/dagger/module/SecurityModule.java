/*
 * Chooses the ISecretKeeper implementation by Android API level, building a new one on every call.
 */
package com.ralnotec.sdk.dagger.module;

import android.os.Build;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.security.ISecretKeeper;
import com.ralnotec.sdk.security.NucleiSecretKeeper;
import com.ralnotec.sdk.security.NucleiSecretKeeperV17;

public class SecurityModule {

	public ISecretKeeper provideNucleiCryptoHandler() {
		// JELLY_BEAN_MR2 is API 18: a device on API 17 gets NucleiSecretKeeperV17, while API 18 or
		// above gets NucleiSecretKeeper with the application context.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			return new NucleiSecretKeeper(NucleiApplication.getInstanceContext());
		} else {
			return new NucleiSecretKeeperV17();
		}
	}
}
