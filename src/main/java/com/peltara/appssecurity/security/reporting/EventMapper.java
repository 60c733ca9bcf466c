/*
 * Converts threat-model and scan values into the event message enums used by
 * DetectionEventReporter, with one static method per target type. Each method falls back to a
 * catch-all for inputs it does not list: UNKNOWN_RISKWARE, UNDEFINED_IN_CURRENT_CLIENT and
 * NO_ACTION. Severity is bucketed by threshold instead, and anything below moderate becomes
 * NONE_SEVERITY. toHeuristic, toResponse and toSeverity dereference their argument, so they throw
 * on null.
 */
package com.peltara.appssecurity.security.reporting;

import com.peltara.appssecurity.scan.CheckType;
import com.peltara.appssecurity.support.ThreatHelper;
import com.peltara.security.events.enums.Classification;
import com.peltara.security.events.enums.Heuristic;
import com.peltara.security.events.enums.Response;
import com.peltara.security.events.enums.Severity;

import threat.model.Assessment;

public class EventMapper {
    /**
     * The classification is first grouped into a ThreatHelper category and then mapped, and any
     * category not listed becomes UNKNOWN_RISKWARE. Every listed category keeps its name without
     * the prefix, except TC_SPYWARE, which maps to SPY.
     */
    public static Classification toClassification(threat.model.Classification classification) {
        ThreatHelper.ThreatCategory threatCategory = ThreatHelper.ThreatCategory.from(classification);
        switch (threatCategory) {
            case TC_ADWARE:
                return Classification.ADWARE;
            case TC_APP_DROPPER:
                return Classification.APP_DROPPER;
            case TC_BACKDOOR:
                return Classification.BACKDOOR;
            case TC_BOT:
                return Classification.BOT;
            case TC_CHARGEWARE:
                return Classification.CHARGEWARE;
            case TC_CLICK_FRAUD:
                return Classification.CLICK_FRAUD;
            case TC_DATA_LEAK:
                return Classification.DATA_LEAK;
            case TC_EXPLOIT:
                return Classification.EXPLOIT;
            case TC_RISKWARE:
                return Classification.RISKWARE;
            case TC_ROOT_ENABLER:
                return Classification.ROOT_ENABLER;
            case TC_SPAM:
                return Classification.SPAM;
            case TC_SPYWARE:
                return Classification.SPY;
            case TC_SURVEILLANCE:
                return Classification.SURVEILLANCE;
            case TC_TOLL_FRAUD:
                return Classification.TOLL_FRAUD;
            case TC_TROJAN:
                return Classification.TROJAN;
            case TC_VULNERABILITY:
                return Classification.VULNERABILITY;
            case TC_VIRUS:
                return Classification.VIRUS;
            case TC_WORM:
                return Classification.WORM;
            default:
                return Classification.UNKNOWN_RISKWARE;
        }
    }

    /**
     * Only four check types have a wire heuristic; every other CheckType is reported as
     * UNDEFINED_IN_CURRENT_CLIENT, and a null one throws at the switch.
     */
    public static Heuristic toHeuristic(CheckType checkType) {
        Heuristic proto;
        switch (checkType) {
            case KNOWN_FILE:
                proto = Heuristic.FILE_HASH;
                break;
            case CONTAINS_SEQUENCE:
                proto = Heuristic.SIMPLE_SEQUENCE;
                break;
            case KNOWN_PACKAGE:
                proto = Heuristic.PACKAGE_NAME_HASH;
                break;
            case KNOWN_SIGNER:
                proto = Heuristic.SIGNER_HASH;
                break;
            default:
                proto = Heuristic.UNDEFINED_IN_CURRENT_CLIENT;
        }
        return proto;
    }

    /**
     * Values are matched one at a time with equals on the argument, so a null response throws, and
     * any value not listed becomes NO_ACTION.
     */
    public static Response toResponse(threat.model.Response response) {
        Response proto;
        if (response.equals(threat.model.Response.REMOVE)) {
            proto = Response.REMOVE;
        } else if (response.equals(threat.model.Response.QUARANTINE)) {
            proto = Response.QUARANTINE;
        } else if (response.equals(threat.model.Response.MONITOR)) {
            proto = Response.MONITOR;
        } else if (response.equals(threat.model.Response.IGNORE)) {
            proto = Response.IGNORE;
        } else if (response.equals(threat.model.Response.UPDATE)) {
            proto = Response.UPDATE;
        } else if (response.equals(threat.model.Response.ALERT)) {
            proto = Response.ALERT;
        } else if (response.equals(threat.model.Response.UNIGNORE)) {
            proto = Response.UNIGNORE;
        } else if (response.equals(threat.model.Response.IGNORED_SCAN)) {
            proto = Response.IGNORED_SCAN;
        } else if (response.equals(threat.model.Response.NO_ASSESSMENT)) {
            proto = Response.NO_ASSESSMENT;
        } else {
            proto = Response.NO_ACTION;
        }

        return proto;
    }

    /**
     * Buckets the severity level by threshold: a level at least HIGH gives HIGH_SEVERITY, one at
     * least MODERATE gives MODERATE_SEVERITY, and anything lower gives NONE_SEVERITY.
     */
    public static Severity toSeverity(Assessment.Severity severity) {
        Severity proto;

        // Rebuilt from the raw level, so the comparisons depend only on getLevel.
        Assessment.Severity severity2 = new Assessment.Severity(severity.getLevel());

        if (severity2.isAtLeast(Assessment.Severity.HIGH)) {
            proto = Severity.HIGH_SEVERITY;
        } else if (severity2.isAtLeast(Assessment.Severity.MODERATE)) {
            proto = Severity.MODERATE_SEVERITY;
        } else {
            proto = Severity.NONE_SEVERITY;
        }

        return proto;
    }
}
