package com.peltara.appssecurity.security.warning;

import com.peltara.appssecurity.security.ScanScope2;

/**
 * Notified when the user takes an action on a warning.
 */
public interface WarningListener {

    /**
     * Warning has been displayed
     */
    void onWarningShown(com.peltara.appssecurity.security.warning.Incident incident, ScanScope2 pw, boolean needsUserAction);

    /**
     * The user has dismissed this warning.
     */
    void onWarningDismissed(com.peltara.appssecurity.security.warning.Incident incident, ScanScope2 pw, boolean deleted);

    /**
     * Warning has been removed
     */
    void onWarningRemoved(com.peltara.appssecurity.security.warning.Incident incident);

    /**
     * The user has acted on a warning.
     */
    void onWarningAction(com.peltara.appssecurity.security.warning.Incident incident, ScanScope2 pw);
}
