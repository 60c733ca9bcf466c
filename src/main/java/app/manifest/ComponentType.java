/*
 * Maps each component tag to its text; toString returns that text, which ApplicationElement
 * compares against parser tag names.
 */
package app.manifest;

/**
 * Constants that identify component tags.
 */
public enum ComponentType {

    ACTIVITY_ALIAS("activity-alias"),
    ACTIVITY("activity"),
    RECEIVER("receiver"),
    SERVICE("service"),
    PROVIDER("provider"),
    QUERIES("queries"),
    ;

    final String value;

    private ComponentType(String value) {
        this.value = value;
    }

    /*
     * overrides
     */

    @Override
    public final String toString() {
        return value;
    }
}
