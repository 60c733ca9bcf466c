/*
 * Resolves a resource id to the ResourceRef that best matches the default locale. load first
 * builds a map from each config's locale, made from its language and country codes, to the entry's
 * plain value, keeping the first config seen for each locale. It then walks ResourceBundle's
 * candidate list for the default locale and returns the first value found, or null when no config
 * has a value or no candidate matches.
 */
package app.resource.table;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import app.io.ByteUtils;

public final class ConfigLocaleLoader extends ValueLoader {

    private final ResourceTable table;
    private final boolean prependRoot;

    public ConfigLocaleLoader(ResourceTable table) {
        this(table, true);
    }

    private ConfigLocaleLoader(ResourceTable table, boolean prependRoot) {
        this.table = table;
        this.prependRoot = prependRoot;
    }

    @Override
    public final ResourceRef load(long resId) {
        Locale defaultLocale = Locale.getDefault();
        // The low 16 bits pick the entry, so id 0x7f010003 reads entry 3 from each config.
        int entryIndex = (int) (resId & 0x0000FFFF);
        Map<Locale, ResourceRef> localeValues = new HashMap<Locale, ResourceRef>();
        for (ResourceConfig config : table.getPackagesForId(resId)) {
            Locale locale = Locale.forLanguageTag(
                    (ResourceConfig.encodeLocalePart(
                            ByteUtils.shortToBytes(ByteUtils.swapShortByteOrder(config.language)), 97) +
                            "_" + ResourceConfig.encodeLocalePart(
                            ByteUtils.shortToBytes(ByteUtils.swapShortByteOrder(config.country)), 48))
                            .replaceFirst("_", "-"));
            if (!localeValues.containsKey(locale)) {
                ConfigEntry entry = config.entries.get(entryIndex);
                if (entry != null) {
                    ResourceRef value = entry.value;
                    if (value != null) {
                        localeValues.put(locale, value);
                    }
                }
            }
        }
        if (!localeValues.isEmpty()) {
            List<Locale> candidates = ResourceBundle.Control
                    .getControl(ResourceBundle.Control.FORMAT_DEFAULT).getCandidateLocales("", defaultLocale);
            // Candidates are tried in order, so moving ROOT to the front makes a value stored
            // under Locale.ROOT win over any more specific match, such as en_US and en for an
            // en_US default.
            if (prependRoot) {
                Locale root = Locale.ROOT;
                candidates.remove(root);
                candidates.add(0, root);
            }

            for (Locale locale : candidates)
                if (localeValues.containsKey(locale))
                    return localeValues.get(locale);
        }
        return null;
    }
}
