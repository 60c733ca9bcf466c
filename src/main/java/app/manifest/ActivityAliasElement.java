/*
 * Parses an activity-alias element into a component tied to its application: it demands
 * TARGET_ACTIVITY, reads PROCESS with the application's process name as fallback, then calls
 * parseCommon for the name, label, icon, child elements and export flag.
 */
package app.manifest;

import app.io.function.Supplier;
import app.resource.table.ManifestAttribute;
import app.resource.table.ManifestParser;

/**
 * Wrapper for &lt;activity-alias&gt; element.
 */
public final class ActivityAliasElement extends ComponentElement {

    private ActivityAliasElement(ApplicationElement application) {
        super(application);
    }

    /*
     * static constructor
     */

    public static ActivityAliasElement parse(ManifestParser parser, ApplicationElement application) {
        ActivityAliasElement activity = new ActivityAliasElement(application);
        // A missing TARGET_ACTIVITY makes orElseThrow raise MissingAttributeException before any
        // child element is read.
        String targetActivity = parser.getString(ManifestAttribute.TARGET_ACTIVITY).orElseThrow(new Supplier() {
            @Override
            public final Object get() {
                return new MissingAttributeException(ManifestAttribute.TARGET_ACTIVITY);
            }
        });
        String process = parser.getString(ManifestAttribute.PROCESS).orElse(application.getProcessName());
        activity.parseCommon(parser);
        return activity;
    }
}
