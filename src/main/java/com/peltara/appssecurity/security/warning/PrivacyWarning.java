package com.peltara.appssecurity.security.warning;

import com.peltara.appssecurity.scan.ScannableApplication;

/**
 * Warns the user about a privacy issue of an application.
 */
public final class PrivacyWarning extends Warning {

    public PrivacyWarning(ScannableApplication app, String privacyScanHeuristic, String addOnPrivacyJustification) {
        // Identity comes only from the application's URI through Warning. The privacy arguments do
        // not affect equality.
        super(app);
        app.getAppLabel();
        app.getAppLabel();
    }
}
