/*
 * Maps free-form classification text to a Classification by searching it for known keywords, and
 * falls back to UNKNOWN for null, empty or unmatched input.
 */
package com.peltara.threatcore.model;

import com.peltara.change.events.threat.Classification;

import java.util.Locale;

public class ClassificationParser {
    public static Classification parseClassification(String classificationToParse) {
        if (classificationToParse == null || classificationToParse.isEmpty()) {
            return Classification.UNKNOWN;
        } else if (classificationToParse.toLowerCase(Locale.ENGLISH).contains("no_device_lock")) {
            return Classification.NO_DEVICE_LOCK;
        } else if (classificationToParse.toLowerCase(Locale.ENGLISH).contains("out_of_date_os")) {
            return Classification.OUT_OF_DATE_OS;
        } else if (classificationToParse.toLowerCase(Locale.ENGLISH).contains("out_of_date_aspl")) {
            return Classification.OUT_OF_DATE_ASPL;
        } else if (classificationToParse.toLowerCase(Locale.ENGLISH).contains("vpn_not_enabled")) {
            return Classification.VPN_NOT_ENABLED;
        } else if (classificationToParse.toLowerCase(Locale.ENGLISH).contains("pcp_disabled")) {
            return Classification.PCP_DISABLED;
        } else if (classificationToParse.toLowerCase(Locale.ENGLISH).contains("unencrypted")) {
            return Classification.UNENCRYPTED;
        } else if (classificationToParse.toLowerCase(Locale.ENGLISH).contains("developer_mode_enabled")) {
            return Classification.DEVELOPER_MODE_ENABLED;
        } else if (classificationToParse.toLowerCase(Locale.ENGLISH).contains("usb_debugging_enabled")) {
            return Classification.USB_DEBUGGING_ENABLED;
        } else if (classificationToParse.toLowerCase(Locale.ENGLISH).contains("unknown_sources_enabled")) {
            return Classification.UNKNOWN_SOURCES_ENABLED;
        } else if (classificationToParse.toLowerCase(Locale.ENGLISH).contains("agent_outdated")) {
            return Classification.AGENT_OUTDATED;
        }
        return Classification.UNKNOWN;
    }
}
