/*
 * Formats and parses dates with one pattern, always in UTC. A new SimpleDateFormat is built on
 * every call, so no instance of that non-thread-safe class is shared between threads.
 */
package com.ralnevan.sdk.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * ISO 8601 dates as the SDK stores and sends them, e.g. "2014-03-20T10:15:30.000+0000" (UTC); a
 * trailing "Z" is read as +0000.
 */
public final class ISO8601 {

	private ISO8601() {
	}

	private static SimpleDateFormat format() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format;
	}

	public static String toString(Date date) {
		return format().format(date);
	}

	public static String toString(Calendar calendar) {
		return toString(calendar.getTime());
	}

	public static Date toDate(String iso8601) throws ParseException {
		// Normalises the zone to +hhmm form: a trailing Z becomes +0000, and +01:00 becomes +0100.
		String s = iso8601.trim().replaceAll("Z$", "+0000").replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
		// Adds .000 when the fractional seconds are missing, so "2014-03-20T10:15:30+0000" becomes
		// "2014-03-20T10:15:30.000+0000".
		if (!s.matches(".*\\.\\d+[+-]\\d{4}$")) {
			s = s.replaceAll("([+-]\\d{4})$", ".000$1");
		}
		return format().parse(s);
	}

	public static Calendar toCalendar(String iso8601) throws ParseException {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(toDate(iso8601));
		return calendar;
	}
}
