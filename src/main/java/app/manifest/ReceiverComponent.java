/*
 * Builds a receiver component from the parser's current tag, reading its attributes and then
 * passing the same parser to the inherited parseCommon.
 */
package app.manifest;

import app.resource.table.ManifestAttribute;
import app.resource.table.ManifestParser;

@SuppressWarnings("unused")
public final class ReceiverComponent extends ComponentElement {
    private ReceiverComponent(final ApplicationElement application) {
        super(application);
    }

    public static ReceiverComponent parseReceiver(final ManifestParser parser, final ApplicationElement application) {
        final ReceiverComponent receiver = new ReceiverComponent(application);

        final boolean directBootAware = parser.getBoolean(ManifestAttribute.DIRECT_BOOT_AWARE).orElse(false);
        // Defaults to the application's process name when no process attribute is present.
        final String process = parser.getString(ManifestAttribute.PROCESS).orElse(application.getProcessName());

        receiver.parseCommon(parser);
        return receiver;
    }
}
