/*
 * Base for element parsers holding a label, an optional icon and meta-data entries. parseCommon
 * reads the enabled and permission attributes, then consumes the start tags below the current
 * element up to its end tag, keeping meta-data itself and passing every other tag to the
 * subclass's handleElement.
 */
package app.manifest;

import app.io.Maybe;
import app.resource.table.ManifestAttribute;
import app.resource.table.ManifestParser;

import java.util.LinkedList;
import java.util.List;

/**
 * Superclass for all element parsers.
 */
public abstract class ManifestElement {

    // Attributes.
    /** @see ManifestAttribute#LABEL */
    protected String label;
    /** @see ManifestAttribute#ICON */
    protected Maybe<String> icon;

    /**
     * Gets one entry per meta-data child, in document order.
     */
    private List<MetaDataElement> metaData = new LinkedList<>();

    /**
     * Called with the parser on a child start tag other than meta-data; whatever the
     * implementation reads with next is not seen by the loop here.
     */
    protected abstract void handleElement(ManifestParser parser);

    protected void parseCommon(ManifestParser parser) {
        String name;
        boolean enabled;
        Maybe<String> permission;
        // ENABLED defaults to true.
        enabled = parser.getBoolean(ManifestAttribute.ENABLED).orElse(true);
        permission = parser.getString(ManifestAttribute.PERMISSION);
        int minDepth = parser.getDepth();
        int type;
        // 3 is an end tag, 2 a start tag; stops at the end tag of this element.
        while ((type = parser.next()) != 3 || parser.getDepth() != minDepth) {
            if (type != 2) {
                continue;
            }
            String tag = parser.getName();
            List<MetaDataElement> target;
            MetaDataElement element;
            // meta-data requires NAME, raising MissingAttributeException otherwise; RESOURCE and
            // VALUE are optional.
            if ("meta-data".equals(tag)) {
                target = metaData;
                element = new MetaDataElement();
                name = parser.getString(ManifestAttribute.NAME).orElseThrow(new MetaDataNameSupplier());
                Maybe<String> resource = parser.getString(ManifestAttribute.RESOURCE);
                Maybe<String> value = parser.getString(ManifestAttribute.VALUE);
                target.add(element);
            } else {
                handleElement(parser);
            }
        }
    }

    /*
     * getters
     */

    /**
     * @see #label
     */
    public final String getLabel() {
        return label;
    }

    /**
     * @see #icon
     */
    public final Maybe<String> getIcon() {
        return icon;
    }
}
