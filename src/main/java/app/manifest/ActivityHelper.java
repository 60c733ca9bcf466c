/*
 * Parses an element that must carry NAME, raising MissingAttributeException through orElseThrow
 * when it is absent, and reads MAX_SDK_VERSION as an optional integer; it reads no children and
 * never moves the parser.
 */
package app.manifest;

import app.io.Maybe;
import app.io.function.Supplier;
import app.resource.table.ManifestAttribute;
import app.resource.table.ManifestParser;

public final class ActivityHelper {

    /*
     * static constructor
     */

    public static ActivityHelper parse(ManifestParser iterator) {
        ActivityHelper activity = new ActivityHelper();
        String name = iterator
            .getString(ManifestAttribute.NAME)
            .orElseThrow(new Supplier() {
                @Override
                public final Object get() {
                    return new MissingAttributeException(ManifestAttribute.NAME);
                }
            });
        Maybe<Integer> maxSdkVersion = iterator.getInt(ManifestAttribute.MAX_SDK_VERSION, true);
        return activity;
    }
}
