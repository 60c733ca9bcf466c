/*
 * Wraps android.util.Log. Debug, info and event lines are written only while the SdkData.LOGGING
 * flag is on, and the flag is read on every call. Warnings and errors are written regardless of
 * the flag.
 */
package com.ralnevan.sdk.util;

import android.util.Log;

import com.ralnevan.sdk.SdkData;

/**
 * The SDK's log: debug and info lines only while SdkData.LOGGING is on; warnings and errors always.
 */
public final class Logger {

	public enum LogEvent {
		C2DM_REG, C2DM_MSG
	}

	private Logger() {
	}

	public static void d(String tag, String message) {
		if (SdkData.LOGGING) Log.d(tag, message);
	}

	public static void i(String tag, String message) {
		if (SdkData.LOGGING) Log.i(tag, message);
	}

	public static void w(String tag, String message) {
		Log.w(tag, message);
	}

	public static void e(String tag, String message) {
		Log.e(tag, message);
	}

	public static void e(String tag, String message, Throwable throwable) {
		Log.e(tag, message, throwable);
	}

	public static void event(LogEvent event, String message) {
		// Every event goes under the single tag RalnevanEvent, with the event name first, for
		// example "C2DM_REG <message>".
		if (SdkData.LOGGING) Log.i("RalnevanEvent", event.name() + " " + message);
	}
}
