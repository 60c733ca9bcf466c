/*
 * Holds the push settings, which come from one of two places. load reads them from the app's
 * ralnevan.properties asset. The public constructor takes them directly, turning gcm on with the
 * given key and sender id and turning adm off.
 */
package com.ralnevan.sdk.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The SDK's settings: from the app's assets/ralnevan.properties (support.gcm, gcm.appKey,
 * gcm.projectNum, support.adm, adm.appKey) or from the app key and sender id given to start.
 */
public class RalnevanProperties {

	private boolean enableGcm;
	private boolean enableAdm;
	private String gcmAppKey;
	private String gcmProjectNum;
	private String admAppKey;

	private RalnevanProperties() {
	}

	/**
	 * On this path admAppKey stays null.
	 */
	public RalnevanProperties(String appKey, String senderId) {
		this.enableGcm = true;
		this.enableAdm = false;
		this.gcmAppKey = appKey;
		this.gcmProjectNum = senderId;
	}

	public static RalnevanProperties load(Context context) {
		Properties properties = new Properties();
		try {
			InputStream in = context.getAssets().open("ralnevan.properties");
			try {
				properties.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// A missing or unreadable asset is only logged. The defaults below then apply: gcm on,
			// adm off and every key null.
			Logger.e("RalnevanProperties", "ralnevan.properties not found in assets");
		}
		RalnevanProperties result = new RalnevanProperties();
		// parseBoolean treats anything other than a case-insensitive "true" as false, so
		// support.gcm=yes turns gcm off.
		result.enableGcm = Boolean.parseBoolean(properties.getProperty("support.gcm", "true"));
		result.enableAdm = Boolean.parseBoolean(properties.getProperty("support.adm", "false"));
		result.gcmAppKey = properties.getProperty("gcm.appKey");
		result.gcmProjectNum = properties.getProperty("gcm.projectNum");
		result.admAppKey = properties.getProperty("adm.appKey");
		return result;
	}

	public boolean isEnableGcm() {
		return enableGcm;
	}

	public boolean isEnableAdm() {
		return enableAdm;
	}

	public String getGcmAppKey() {
		return gcmAppKey;
	}

	public String getGcmProjectNum() {
		return gcmProjectNum;
	}

	public String getAdmAppKey() {
		return admAppKey;
	}
}
