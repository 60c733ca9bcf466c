/*
 * Parses an intent-filter element for a component: parse reads its icon, label, priority and
 * order, inheriting icon and label from the component, then walks the children to the matching end
 * tag, adding action and category names to their lists and parsing data tags.
 */
package app.manifest;

import app.io.Maybe;
import app.io.function.Consumer2;
import app.resource.table.ManifestAttribute;
import app.resource.table.ManifestParser;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Wrapper for &lt;intent-filter&gt; element.
 */
public final class IntentFilterElement {

    /**
     * Package-visible lists filled in document order; duplicate names are kept.
     */
    List<String> actions;
    List<String> categories;
    private List<DataElement> dataElements;

    public IntentFilterElement() {
        actions = new LinkedList<>();
        categories = new LinkedList<>();
        dataElements = new LinkedList<>();
    }

    /*
     * static constructor
     */

    public static IntentFilterElement parse(ManifestParser iterator, ComponentElement component) {
        IntentFilterElement filter = new IntentFilterElement();
        // An absent ICON falls back to the component's icon, which the component sets before its
        // children are parsed.
        Maybe<String> icon = iterator.getString(ManifestAttribute.ICON);
        if (!icon.isPresent()) {
            icon = component.getIcon();
        }
        // Priority and order default to 0 when absent.
        int priority = iterator.getInt(ManifestAttribute.PRIORITY, true).orElse(0);
        int order = iterator.getInt(ManifestAttribute.ORDER, true).orElse(0);
        Maybe<String> maybe = iterator.getString(ManifestAttribute.LABEL);
        String label;
        if (maybe.isPresent()) {
            Object object = maybe.value;
            Objects.requireNonNull(object);
            label = (String) object;
        } else {
            label = component.getLabel();
        }
        // Depth of this start tag; a nested end tag reports a greater depth, so only this
        // element's own end tag stops the loop.
        int minDepth = iterator.getDepth();
        int type;
        // 3 is an end tag, 2 a start tag; stops at the end tag of this element.
        while ((type = iterator.next()) != 3 || iterator.getDepth() != minDepth) {
            // Text, end tags of children and other events are skipped; only start tags are
            // examined.
            if (type != 2) {
                continue;
            }
            String tag = iterator.getName();
            Maybe<String> attribute;
            Consumer2<String> action;
            if ("action".equals(tag)) {
                attribute = iterator.getString(ManifestAttribute.NAME);
                action = new Consumer2<String>() {
                    @Override
                    public final void accept(String value) {
                        filter.actions.add(value);
                    }
                };
            } else if ("category".equals(tag)) {
                attribute = iterator.getString(ManifestAttribute.NAME);
                action = new Consumer2<String>() {
                    @Override
                    public final void accept(String value) {
                        filter.categories.add(value);
                    }
                };
            } else {
                // data tags become DataElements; any other tag is skipped, and continue bypasses
                // the ifPresent call below.
                if ("data".equals(tag)) {
                    filter.dataElements.add(DataElement.parse(iterator));
                }
                continue;
            }
            // The chosen consumer appends the NAME to actions or categories; an action or category
            // without NAME adds nothing.
            attribute.ifPresent(action);
        }
        return filter;
    }
}
