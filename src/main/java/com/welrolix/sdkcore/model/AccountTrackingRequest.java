/*
 * Tracking request for an account that records the knowledge-base and account names. Each name is
 * also added as a query parameter on the inherited URI builder when one exists. initBuilder must
 * be called before the setters for the parameters to reach the URI.
 */
package com.welrolix.sdkcore.model;

import android.net.Uri;

public final class AccountTrackingRequest extends TrackingRequest {
    private String kbName;
    private String accountName;

    public final String getAccountName() {
        return this.accountName;
    }

    public final String getKbName() {
        return this.kbName;
    }

    public final void setAccountName(String value) {
        // A null value is ignored. Each non-null call appends another accountName parameter, so
        // setting it twice puts two parameters in the URI.
        if(value != null) {
            this.accountName = value;
            Uri.Builder builder = this.getBuilder();
            if(builder != null) {
                builder.appendQueryParameter("accountName", value);
            }
        }

    }

    public final void setKbName(String value) {
        if(value != null) {
            this.kbName = value;
            Uri.Builder builder = this.getBuilder();
            if(builder != null) {
                builder.appendQueryParameter("kbName", value);
            }
        }

    }
}
