/*
 * Builds the device class string from the platform API level and the screen density and stores it
 * on the application. The parts are joined in a fixed order: the letter A, the API level padded to
 * two digits, a density code, then a fixed suffix.
 */
package com.velviria.mclient.startup;

import android.os.Build;
import android.util.DisplayMetrics;

import com.velviria.mclient.activity.MClientActivity;

public class DeviceClassInitTask implements StartUpTask {

	@Override
	public void executeTask(MClientActivity activity) throws Exception {
		final DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		StringBuffer deviceClass = new StringBuffer();
		deviceClass.append("A");
		deviceClass.append(getFormattedVersion(Build.VERSION.SDK_INT));
		deviceClass.append(getScreenDensity(displayMetrics.densityDpi));
		deviceClass.append("30ALL0");
		activity.getMClientApplication().setDeviceClass(deviceClass.toString());
	}

	/**
	 * Only the high and low density buckets have codes of their own; every other densityDpi value,
	 * medium included, falls through to P52.
	 */
	private String getScreenDensity(int densityDpi) {
		String screenDensity = "P52";
		
		switch (densityDpi) {
		case DisplayMetrics.DENSITY_HIGH:
			screenDensity = "P53";
			break;
		case DisplayMetrics.DENSITY_LOW:
			screenDensity = "P51";
			break;
		default:
			break;
		}
		return screenDensity;
	}

	/**
	 * Pads only single-digit levels, so 8 becomes 08 and 19 stays 19; a high-density device at
	 * level 8 therefore yields A08P5330ALL0.
	 */
	private String getFormattedVersion(int SDK_INT) {
		final String versionInAndroid = String.valueOf(SDK_INT);

		if (versionInAndroid.length() > 1) {
			return versionInAndroid;
		} else {
			return "0" + versionInAndroid;
		}
	}

}
