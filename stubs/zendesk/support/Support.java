// Stand-in for the Zendesk SDK's Support: once initialised with a Zendesk account, gives the Help Center provider.
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private ProviderStore providerStore;

    public void init(Zendesk zendesk) {
        providerStore = zendesk.isInitialized() ? new ProviderStore(new HelpCenterProvider(zendesk.getZendeskUrl())) : null;
    }

    public ProviderStore provider() {
        return providerStore;
    }
}
