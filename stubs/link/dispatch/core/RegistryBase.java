// Stand-in for the app's renamed copy of DeepLinkDispatch's BaseRegistry (the base jar served is another version).
package link.dispatch.core;

import java.util.List;

/** A module's deep links; finds the entry that a URI opens. */
public abstract class RegistryBase {
    private final List<LinkEntry> registry;
    private final byte[] matchIndex;
    private final String[] pathSegmentReplacementKeys;

    protected RegistryBase(List<LinkEntry> registry, byte[] matchIndex, String[] pathSegmentReplacementKeys) {
        this.registry = registry;
        this.matchIndex = matchIndex;
        this.pathSegmentReplacementKeys = pathSegmentReplacementKeys;
    }

    public LinkEntry idxMatch(String uri) {
        for (LinkEntry entry : registry) {
            if (entry.matches(uri)) return entry;
        }
        return null;
    }

    public boolean supports(String uri) { return idxMatch(uri) != null; }

    public List<LinkEntry> getAllEntries() { return registry; }
}
