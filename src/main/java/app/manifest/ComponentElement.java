/*
 * Base parser for application components: parseCommon reads the name, label and icon, falling back
 * to the application's, then lets ManifestElement walk the children, where handleElement collects
 * intent-filter elements, and finally derives the exported default from whether any were found.
 */
package app.manifest;

import app.io.Maybe;
import app.io.function.Mapper;
import app.io.function.Supplier;
import app.resource.table.ManifestAttribute;
import app.resource.table.ManifestParser;
import app.resource.table.ResourceEntry;
import app.resource.table.ResourceValueResolver;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Superclass for all component parsers.
 */
public abstract class ComponentElement extends ManifestElement {

    private ApplicationElement application;
    private List<IntentFilterElement> intentFilters;

    /**
     * Convenience form that takes the manifest's application as owner.
     */
    public ComponentElement(Manifest manifest) {
        this(manifest.application);
    }

    public ComponentElement(ApplicationElement application) {
        this.application = application;
        intentFilters = new LinkedList<>();
    }

    @Override
    protected void handleElement(ManifestParser parser) {
        String tag = parser.getName();
        // Only intent-filter tags are handled here; other child tags are ignored.
        if ("intent-filter".equals(tag)) {
            intentFilters.add(IntentFilterElement.parse(parser, this));
        }
    }

    @Override
    protected final void parseCommon(ManifestParser parser) {
        String name = parser.getString(ManifestAttribute.NAME).orElseThrow(new Supplier() {
            @Override
            public final Object get() {
                return new MissingAttributeException(ManifestAttribute.NAME);
            }
        });
        // A present LABEL wins; otherwise the application's label, set before the application
        // parsed its children, is inherited.
        Maybe<String> label = parser.getString(ManifestAttribute.LABEL);
        if (label.isPresent()) {
            Object value = label.value;
            Objects.requireNonNull(value);
            this.label = (String) value;
        } else {
            this.label = application.getLabel();
        }
        Maybe<String> icon = parser.getResource(ManifestAttribute.ICON).flatMap(new Mapper() {
            @Override
            public final Object apply(Object object) {
                ResourceEntry entry = (ResourceEntry) object;
                String icon;
                // Entries with a value are resolved through a resolver on the parser's resource
                // table; otherwise describe gives the text.
                if (entry.value != null) {
                    icon = new ResourceValueResolver(parser.resourceTable).resolve(entry.value);
                } else {
                    icon = entry.describe();
                }
                return Maybe.of(icon);
            }
        });
        // No ICON falls back to the application's icon, which may itself be an empty Maybe.
        if (!icon.isPresent()) {
            icon = application.getIcon();
        }
        this.icon = icon;
        // Label and icon are set before this call because intent filters parsed inside it fall
        // back to them.
        super.parseCommon(parser);
        // Read after the children so the intent-filter list is complete: with no EXPORTED
        // attribute, one or more filters give true and none gives false.
        boolean exported = parser
            .getBoolean(ManifestAttribute.EXPORTED)
            .orElse(!this.getIntentFilters().isEmpty());
    }

    /*
     * getters
     */

    /**
     * @see #intentFilters
     */
    public List<IntentFilterElement> getIntentFilters() {
        return intentFilters;
    }
}
