/*
 * Formats log messages prefixed with the calling file and method as "[File::method]message".
 * logDebug and logError build that string only when ApplicationiMobile.globalFlag is set, and pass
 * it to no output.
 */
package com.velviria.icici.bank.imobile.utils;

import com.velviria.icici.bank.imobile.ApplicationiMobile;

public class LogUtils2 {

	public static String buildLogMessage(String logMsg) {

	    // Under the frame layout this code assumes, index 4 is the method that called logDebug or
	    // logError. Calling buildLogMessage by another path picks a different frame.
	    StackTraceElement elemnt = Thread.currentThread().getStackTrace()[4];

	    StringBuilder sb = new StringBuilder();
	    sb.append("[");
	    sb.append(elemnt.getFileName().replace(".java", "")).append("::").append(elemnt.getMethodName());
	    sb.append("]");
	    sb.append(logMsg);

	    return sb.toString();
	}

	public static final void logDebug(String msg) {
	    if (ApplicationiMobile.globalFlag) {
		String log = buildLogMessage(msg);
	    }
	}

	public static final void logError(String msg) {
	    if (ApplicationiMobile.globalFlag) {
		String log = buildLogMessage(msg);
	    }
	}

}
