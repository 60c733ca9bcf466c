// Stand-in for the Zendesk SDK's ProviderStore: the providers of an initialised Support.
package zendesk.support;

public class ProviderStore {
    private final HelpCenterProvider helpCenterProvider;

    ProviderStore(HelpCenterProvider helpCenterProvider) {
        this.helpCenterProvider = helpCenterProvider;
    }

    public HelpCenterProvider helpCenterProvider() {
        return helpCenterProvider;
    }
}
