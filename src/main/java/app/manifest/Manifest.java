package app.manifest;

import app.resource.table.ManifestParser;

import java.util.LinkedList;
import java.util.List;

/**
 * An APK's manifest as the element parsers read it: the package, its application (with its
 * components) and its queries. The package name is also the default label and process name.
 */
public final class Manifest {

    /** The package name; what the application's label and process name default to. */
    String label;
    ApplicationElement application;
    private final List<QueriesComponent> queries = new LinkedList<>();

    private Manifest() {
    }

    /**
     * Reads the manifest from its parser, which must stand before the root element.
     *
     * @throws ManifestParseException when the manifest names no package, or a required attribute
     *         of an element is missing
     */
    public static Manifest parse(ManifestParser parser) throws ManifestParseException {
        Manifest manifest = new Manifest();
        int event;
        while ((event = parser.next()) != ManifestParser.END_DOCUMENT) {
            if (event != ManifestParser.START_TAG) {
                continue;
            }
            String tag = parser.getName();
            if (parser.getDepth() == 1 && "manifest".equals(tag)) {
                manifest.label = parser.getAttributeValue("", "package");
            } else if (parser.getDepth() == 2 && "application".equals(tag)) {
                manifest.application = ApplicationElement.parse(parser, manifest);
            } else if (parser.getDepth() == 2 && "queries".equals(tag)) {
                manifest.queries.add(QueriesComponent.parseQueries(parser, manifest));
            }
        }
        if (manifest.label == null) {
            throw new ManifestParseException("The manifest names no package");
        }
        return manifest;
    }

    public String getPackageName() {
        return label;
    }

    public ApplicationElement getApplication() {
        return application;
    }

    public List<QueriesComponent> getQueries() {
        return queries;
    }
}
