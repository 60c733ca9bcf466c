/*
 * Gives Gson the full generic type List<Classification> for reading stored classifications; the
 * constructor ignores its argument.
 */
package com.peltara.threatcore.database;

import com.google.gson.reflect.TypeToken;
import com.peltara.change.events.threat.Classification;

import java.util.List;

final class ClassificationListToken extends TypeToken<List<Classification>> {
    ClassificationListToken(NetworkThreatTable networkThreatTable) {
    }
}
