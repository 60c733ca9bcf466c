package app.sender.manifest;

import com.peltara.newsroom.telemetry.publish.base.ChangeListener;

/**
 * Change listener for the configuration schema.
 */
final class ConfigurationSchema extends ChangeListener {
    @Override
    protected final String schemeName() {
        // Must match a case in ManifestSenderImpl.sendSchema, or the refresh only logs a warning.
        return "configuration";
    }
}
