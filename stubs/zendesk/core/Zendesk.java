// Stand-in for the Zendesk SDK's Zendesk: holds the account (Help Center address, app id, client id) and identity.
package zendesk.core;

import android.content.Context;

public enum Zendesk {
    INSTANCE;

    private String zendeskUrl;
    private String appId;
    private String clientId;
    private AnonymousIdentity identity;

    public void init(Context context, String zendeskUrl, String appId, String clientId) {
        this.zendeskUrl = zendeskUrl;
        this.appId = appId;
        this.clientId = clientId;
    }

    public boolean isInitialized() {
        return zendeskUrl != null;
    }

    public String getZendeskUrl() {
        return zendeskUrl;
    }

    public void setIdentity(AnonymousIdentity identity) {
        this.identity = identity;
    }
}
