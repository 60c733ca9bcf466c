/*
 * Sets up the Zendesk and Support SDKs from credentials fetched through SdkUpdateHandler.
 * initZendesk subscribes to the third-party config, and configureZendesk reads the URL, app id and
 * OAuth client keys, each defaulting to an empty string. Zendesk.init runs only when all three are
 * non-empty; otherwise the partner credential reload flag is set. An anonymous identity, Support
 * initialization and a true value on zenDeskInitalizer follow in either case.
 */
package com.ralnotec.sdk;

import android.content.Context;

import com.common.master.proto.messages.SdkConfigKey;
import com.common.master.proto.messages.ThirdPartySdkConfigResponse;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.SdkUpdateHandler;
import com.ralnotec.sdk.utilities.ThirdPartyCredentialManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import j.d.k0.b;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.Support;

public class ZendeskHelperUtils{

	/**
	 * Receives true from configureZendesk after each setup attempt, whether or not Zendesk.init
	 * ran.
	 */
	public static b<Boolean> zenDeskInitalizer = b.d();

	private static void configureZendesk(Context context, ThirdPartySdkConfigResponse response) {
		String zendeskUrl = "";
		String zendeskOauthClient = "";
		String zendeskAppId = "";

		if (response != null) {
			zendeskUrl = response.getPayloadOrDefault(SdkConfigKey.ZENDESK_URL.name(), "");
			zendeskAppId = response.getPayloadOrDefault(SdkConfigKey.ZENDESK_APP_ID.name(), "");
			zendeskOauthClient = response.getPayloadOrDefault(SdkConfigKey.ZENDESK_OAUTH_CLIENT.name(), "");
		} else {
			// With no response the three strings stay empty, so the check below calls this a
			// second time.
			handleMissingZendeskCredentials();
		}

		Logger.log("ZendeskHelperUtils zendeskUrl=" + zendeskUrl + " zendeskAppId="+ zendeskAppId + " zendeskOauthClient=" + zendeskOauthClient);
		// All three values are required; one empty value skips Zendesk.init.
		if(!zendeskUrl.isEmpty() && !zendeskAppId.isEmpty() && !zendeskOauthClient.isEmpty()) {
			Zendesk.INSTANCE.init(context, zendeskUrl, zendeskAppId, zendeskOauthClient);
		} else {
			handleMissingZendeskCredentials();
		}

		AnonymousIdentity identity = new AnonymousIdentity();
		Zendesk.INSTANCE.setIdentity(identity);
		Support.INSTANCE.init(Zendesk.INSTANCE);
		zenDeskInitalizer.onNext(true);
	}

	private static void configureZendeskFromResponse(Context context, ThirdPartySdkConfigResponse response) throws Exception {
		configureZendesk(context, response);
	}

	public static void initZendesk(Context context) {
			SdkUpdateHandler.getThirdPartySdkCredentials()
				.p(j.d.j0.a.b())
				.l(AndroidSchedulers.mainThread())
				.n((ThirdPartySdkConfigResponse response) ->
				configureZendeskFromResponse(context, response)
				, Logger::logException);
	}

	public static boolean isZenDeskInitialised() {
		// True only when Support has a provider and that provider exposes a help-center provider.
		return Support.INSTANCE.provider() != null && Support.INSTANCE.provider().helpCenterProvider() != null;
	}

	private static void handleMissingZendeskCredentials() {
		ThirdPartyCredentialManager.getInstance().updateShouldReloadPartnerCredentialFlag(true);
		Logger.log("Could't find ZenDesk credentials");
	}
}
