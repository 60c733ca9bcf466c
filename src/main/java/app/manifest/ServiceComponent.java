/*
 * Builds a service component from the parser's current tag: it reads the attributes, keeps the
 * foreground service types list, and finishes by passing the same parser to the inherited
 * parseCommon.
 */
package app.manifest;

import app.resource.table.ManifestAttribute;
import app.resource.table.ManifestParser;
import java.util.List;

@SuppressWarnings("unused")
public final class ServiceComponent extends ComponentElement {
    private List<String> foregroundServiceTypes;

    private ServiceComponent(final ApplicationElement application) {
        super(application);
    }

    public static ServiceComponent parseService(final ManifestParser parser, final ApplicationElement application) {
        final ServiceComponent service = new ServiceComponent(application);

        parser.getString(ManifestAttribute.DESCRIPTION);
        final boolean directBootAware = parser.getBoolean(ManifestAttribute.DIRECT_BOOT_AWARE).orElse(false);
        // The separator given is the regex-escaped pipe "\\|", not the ':' that the provider
        // authorities use.
        service.foregroundServiceTypes = parser.getList(ManifestAttribute.FOREGROUND_SERVICE_TYPE, "\\|");
        parser.getBoolean(ManifestAttribute.ISOLATED_PROCESS);
        // Falls back to the application's process name.
        final String process = parser.getString(ManifestAttribute.PROCESS).orElse(application.getProcessName());

        service.parseCommon(parser);
        return service;
    }
}
