/*
 * Parses an Info.plist stream through InfoPlist's constructor and exposes the CFBundleIdentifier
 * and CFBundleVersion values as NFC-normalized strings, each an empty string when its key is
 * absent.
 */
package app.ipa;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BundleInfo extends InfoPlist {

    private static final Logger log =
        LoggerFactory.getLogger(BundleInfo.class);

    public BundleInfo(LprojResolver resolver, InputStream stream)
        throws InfoPlistException, IOException {
        super(stream);
        // Runs only after super(stream) has parsed the plist, so this map does not exist yet while
        // parse executes.
        localeValues = Collections
            .synchronizedMap(new HashMap<Locale, Object>());
    }

    private Map<Locale, Object> localeValues;

    public final String getBundleIdentifier() {
        return getStringOr("CFBundleIdentifier", "");
    }

    public final String getBundleVersion() {
        return getStringOr("CFBundleVersion", "");
    }

}
