/*
 * Maps OS threat description text to a Classification by case-sensitive substring search, unlike
 * ClassificationParser: "root_jailbreak" matches, but "ROOT_JAILBREAK", null and empty text give
 * UNKNOWN.
 */
package com.peltara.threatcore.model;

import com.peltara.change.events.threat.Classification;

public class OsClassificationParser {
    public static Classification parseClassification(String classificationToParse) {
        if (classificationToParse == null || classificationToParse.isEmpty()) {
            return Classification.UNKNOWN;
        } else if (classificationToParse.contains("access_control_violation")) {
            return Classification.ACCESS_CONTROL_VIOLATION;
        } else if (classificationToParse.contains("root_jailbreak")) {
            return Classification.ROOT_JAILBREAK;
        }

        return Classification.UNKNOWN;
    }
}
