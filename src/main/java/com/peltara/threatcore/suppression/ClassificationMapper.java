/*
 * Translates threat categories from the threat.model API into the change-events Classification
 * enum. A static initializer fills a lookup table once, when the class loads. toClassification
 * then derives a ThreatCategory from the API value and looks it up in that table, falling back to
 * Classification.UNKNOWN. The suppression filter uses the result to compare assessments against
 * its configured ignore list.
 */
package com.peltara.threatcore.suppression;

import com.peltara.androidcommons.util.CollectionUtils2;
import com.peltara.appssecurity.support.ThreatHelper.ThreatCategory;
import com.peltara.change.events.threat.Classification;

import java.util.Map;

final class ClassificationMapper {

    private static final Map<ThreatCategory, Classification> classificationMap;

    public static final Classification unknownClassification;

    static {
        // Each ThreatCategory key is put once and paired with its like-named Classification,
        // except TC_SURVEILLANCE, which maps to SURVEILLANCEWARE. The lookup below treats any
        // category absent here as UNKNOWN.
        CollectionUtils2.MapBuilder<ThreatCategory, Classification> builder = new CollectionUtils2.MapBuilder<>();
        builder.put(ThreatCategory.TC_ROOT_ENABLER, Classification.ROOT_ENABLER);
        builder.put(ThreatCategory.TC_RISKWARE, Classification.RISKWARE);
        builder.put(ThreatCategory.TC_ADWARE, Classification.ADWARE);
        builder.put(ThreatCategory.TC_CHARGEWARE, Classification.CHARGEWARE);
        builder.put(ThreatCategory.TC_DATA_LEAK, Classification.DATA_LEAK);
        builder.put(ThreatCategory.TC_TROJAN, Classification.TROJAN);
        builder.put(ThreatCategory.TC_WORM, Classification.WORM);
        builder.put(ThreatCategory.TC_VIRUS, Classification.VIRUS);
        builder.put(ThreatCategory.TC_EXPLOIT, Classification.EXPLOIT);
        builder.put(ThreatCategory.TC_BACKDOOR, Classification.BACKDOOR);
        builder.put(ThreatCategory.TC_BOT, Classification.BOT);
        builder.put(ThreatCategory.TC_APP_DROPPER, Classification.APP_DROPPER);
        builder.put(ThreatCategory.TC_CLICK_FRAUD, Classification.CLICK_FRAUD);
        builder.put(ThreatCategory.TC_SPAM, Classification.SPAM);
        builder.put(ThreatCategory.TC_SPYWARE, Classification.SPYWARE);
        builder.put(ThreatCategory.TC_SURVEILLANCE, Classification.SURVEILLANCEWARE);
        builder.put(ThreatCategory.TC_VULNERABILITY, Classification.VULNERABILITY);
        builder.put(ThreatCategory.TC_TOLL_FRAUD, Classification.TOLL_FRAUD);
        builder.put(ThreatCategory.UNKNOWN, Classification.UNKNOWN);
        classificationMap = builder.build();
        unknownClassification = Classification.UNKNOWN;
    }

    /**
     * A null argument gives unknownClassification, and so does a derived category that is missing
     * from the table. Every value stored in the table is a non-null constant.
     */
    public static Classification toClassification(threat.model.Classification apiClassification) {
        if (apiClassification == null)
            return unknownClassification;

        ThreatCategory category = ThreatCategory.from(apiClassification);
        if (!classificationMap.containsKey(category)) {
            return unknownClassification;
        }

        return classificationMap.get(category);
    }
}
