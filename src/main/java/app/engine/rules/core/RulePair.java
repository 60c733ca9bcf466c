package app.engine.rules.core;

/**
 * The two version filters of a package rule (for example the lowest and the highest version that
 * it covers); an empty filter covers every version on its side.
 */
public class RulePair {

    public final VersionCode first;
    public final VersionCode second;

    public RulePair(VersionCode first, VersionCode second) {
        this.first = first;
        this.second = second;
    }
}
