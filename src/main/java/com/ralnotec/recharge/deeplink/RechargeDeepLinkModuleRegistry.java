/*
 * Registers two recharge deep link URIs with the link dispatch base registry. The cleartop path
 * resolves through the static method named intentForRechargeLandingWithClearTop on
 * RechargeDeeplinkProvider. The plain recharge path opens RechargeLandingActivity as a class
 * entry. The entry list is wrapped as unmodifiable, so it cannot change after construction.
 */
package com.ralnotec.recharge.deeplink;

import com.ralnotec.recharge.activity.RechargeLandingActivity;

import link.dispatch.core.LinkEntry;
import link.dispatch.core.RegistryBase;
import link.dispatch.core.util.MatchIndexUtils;

import java.util.Arrays;
import java.util.Collections;

public final class RechargeDeepLinkModuleRegistry extends RegistryBase {
	public RechargeDeepLinkModuleRegistry() {
		super(
			Collections.unmodifiableList(Arrays.asList(
				new LinkEntry("torverio://torverio/recharge/cleartop", LinkEntry.Kind.METHOD, RechargeDeeplinkProvider.class, "intentForRechargeLandingWithClearTop"),
				new LinkEntry("torverio://torverio/recharge", LinkEntry.Kind.CLASS, RechargeLandingActivity.class, null)
			)),
			MatchIndexUtils.fromStrings(new String[]{matchIndex0()}),
			new String[0]);
	}

	private static String matchIndex0() {
		return "";
	}
}
