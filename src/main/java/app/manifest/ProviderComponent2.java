/*
 * Builds a provider component from the parser's current tag: parseProvider reads the tag's
 * attributes, keeps the authorities list, then hands the same parser to the inherited parseCommon.
 * When handleElement is called with the parser on a child tag, each grant-uri-permission or
 * path-permission tag appends one new entry to the matching list.
 */
package app.manifest;

import app.io.Maybe;
import app.resource.table.ManifestAttribute;
import app.resource.table.ManifestParser;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("unused")
public final class ProviderComponent2 extends ComponentElement {
    private List<String> authorities;
    /**
     * Both child lists start empty and grow in document order, one entry per matching child tag;
     * creating them here lets handleElement add to them without a null check.
     */
    private List<ScanTags> grantUriPermissions = new LinkedList<>();
    private List<PermissionTags> pathPermissions = new LinkedList<>();

    private ProviderComponent2(final ApplicationElement application) {
        super(application);
    }

    /**
     * The only constructor is private, so code outside the class gets instances through this
     * factory; the attributes are read first and parseCommon runs last on the same parser.
     */
    public static ProviderComponent2 parseProvider(final ManifestParser parser, final ApplicationElement application) {
        final ProviderComponent2 provider = new ProviderComponent2(application);

        // Passes ':' to getList as the separator for the authorities value.
        provider.authorities = parser.getList(ManifestAttribute.AUTHORITIES, ":");
        final boolean directBootAware = parser.getBoolean(ManifestAttribute.DIRECT_BOOT_AWARE).orElse(false);
        final boolean grantUriPermissions = parser.getBoolean(ManifestAttribute.GRANT_URI_PERMISSIONS).orElse(false);
        parser.getInteger(ManifestAttribute.INIT_ORDER, true);
        final boolean multiprocess = parser.getBoolean(ManifestAttribute.MULTIPROCESS).orElse(false);
        // Falls back to the application's process name when the tag sets no process.
        final String process = parser.getString(ManifestAttribute.PROCESS).orElse(application.getProcessName());
        final Maybe<String> permission = parser.getString(ManifestAttribute.PERMISSION);
        final Maybe<String> readPermission = parser.getString(ManifestAttribute.READ_PERMISSION);
        final boolean syncable = parser.getBoolean(ManifestAttribute.SYNCABLE).orElse(false);
        final Maybe<String> writePermission = parser.getString(ManifestAttribute.WRITE_PERMISSION);

        provider.parseCommon(parser);
        return provider;
    }

    @Override
    protected final void handleElement(final ManifestParser parser) {
        final String name = parser.getName();

        // Tags with any other name fall through both branches and are ignored.
        if ("grant-uri-permission".equals(name)) {
            final ScanTags grantUriPermission = new ScanTags();
            parser.getString(ManifestAttribute.PATH);
            parser.getString(ManifestAttribute.PATH_PATTERN);
            parser.getString(ManifestAttribute.PATH_PREFIX);
            grantUriPermissions.add(grantUriPermission);

        } else if ("path-permission".equals(name)) {
            final PermissionTags pathPermission = new PermissionTags();
            parser.getString(ManifestAttribute.PATH);
            parser.getString(ManifestAttribute.PATH_PREFIX);
            parser.getString(ManifestAttribute.PATH_PATTERN);
            parser.getString(ManifestAttribute.PERMISSION);
            parser.getString(ManifestAttribute.READ_PERMISSION);
            parser.getString(ManifestAttribute.READ_PERMISSION);
            parser.getString(ManifestAttribute.WRITE_PERMISSION);
            pathPermissions.add(pathPermission);
        }
    }
}
