/*
 * Parses a queries tag by pulling parser events until its own end tag, collecting intent filters,
 * provider authorities and package names into three lists. Only the intent filters are exposed,
 * through getIntentFilters.
 */
package app.manifest;

import app.resource.table.ManifestAttribute;
import app.resource.table.ManifestParser;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("unused")
public class QueriesComponent extends ComponentElement {
    private static final p.d.b logger = p.d.c.f(QueriesComponent.class);

    private List<String> packages;
    private List<IntentFilterElement> intents;
    private List<String> providerAuthorities;

    private QueriesComponent(final Manifest context) {
        super(context);
    }

    public static QueriesComponent parseQueries(final ManifestParser parser, final Manifest context) {
        final QueriesComponent queries = new QueriesComponent(context);
        // All three lists start empty, so a queries tag with no children still yields non-null
        // lists.
        queries.packages = new LinkedList<>();
        queries.intents = new LinkedList<>();
        queries.providerAuthorities = new LinkedList<>();
        // The depth of the queries tag itself; an end tag back at this depth closes it, while end
        // tags at other depths keep the loop going.
        final int depth = parser.getDepth();
        for (;;) {
            final int event = parser.next();
            // 3: end tag, 2: start tag
            if (event == 3 && parser.getDepth() == depth) {
                break;
            }

            if (event == 2) {
                // A failure on one child is logged and the loop moves on to the next event, so one
                // bad tag does not stop the rest.
                try {
                    final String name = parser.getName();
                    if ("intent".equals(name)) {
                        queries.intents.add(IntentFilterElement.parse(parser, queries));
                    } else if ("provider".equals(name)) {
                        // Authorities from every provider tag are merged into one flat list.
                        queries.providerAuthorities.addAll(parser.getList(ManifestAttribute.AUTHORITIES, ":"));
                    } else if ("package".equals(name)) {
                        queries.packages.add(parser.getAttributeValue(null, "name"));
                    }
                } catch (final Exception error) {
                    logger.warn("Exception parsing QUERIES manifest component", error);
                }
            }
        }
        return queries;
    }

    @Override
    public final List<IntentFilterElement> getIntentFilters() {
        return intents;
    }
}
