/*
 * Answers numbered requests from the parent service through the callback. Code 5 reports whether
 * PocPrefs marks the Dortarix user active, code 11 reports the canonical class name of IMOBILE,
 * and every other code gets null.
 */
package com.velviria.icici.bank.imobile.DortaRix;

import com.velviria.icici.bank.imobile.IMOBILE;

import in.dortarix.mpin.services.MpinService;
import in.dortarix.mpin.services.ResultCallback2;
import storage.prefs.PocPrefs;

public class ICICIMPINService extends MpinService {

    @Override
    public void handleRequest(int requestCode, String data, ResultCallback2 callback) {

        switch( requestCode ) {
            case 5:
                if (PocPrefs.isDortarixUserActive(getApplicationContext())) {
                    // The flag goes back as the text "true" or "false", not as a boolean.
                    callback.onResponse("true");
                } else {
                    callback.onResponse("false");
                }
                break;
            case 11:
                Class finalClass = IMOBILE.class;
                callback.onResponse(finalClass.getCanonicalName());
                break;
            // Unknown codes still get an answer, so each request receives exactly one onResponse
            // call.
            default:
                callback.onResponse(null);
        }
    }
}
