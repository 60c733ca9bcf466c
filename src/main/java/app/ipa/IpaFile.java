/*
 * Finds every entry whose name fits INFO_PLIST_PATTERN, an Info.plist below Payload/, in an IPA
 * zip and turns each into an IpaReader. getBundles loads them on its first call by scanning the
 * archive once and caches the array, so even an empty or partial result is returned again without
 * rereading.
 */
package app.ipa;

import app.io.ObjectIdVersion;
import app.io.StreamUtils;

import com.peltara.scan.file.ContainerFile;
import com.peltara.scan.file.zip.ZipArchive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IpaFile extends ContainerFile {

    static {
        Pattern.compile("^Payload/.*\\.app/");
        Pattern.compile("^Payload/[^/]+\\.app/?$");
    }

    /**
     * matches() needs the whole name to fit; for Payload/App.app/PlugIns/Ext.appex/Info.plist the
     * greedy group 1 is Payload/App.app/PlugIns/Ext.appex/, the directory with its trailing slash.
     */
    private static final Pattern INFO_PLIST_PATTERN =
        Pattern.compile("^(Payload/.*/)Info.plist");

    static {
        ObjectIdVersion oidVersion = ObjectIdVersion.IPA_OBJECT_ID_V1;
    }

    protected IpaFile() throws java.io.FileNotFoundException {
        super(null, null);
    }

    private IpaReader[] bundles;

    private IpaReader[] loadBundles() {
        final ArrayList<IpaReader> result = new ArrayList<IpaReader>();
        ZipArchive zip = null;


        try {
            zip = newFileReader();
            // the first failing bundle ends the scan of the archive
            try {
                for (ZipArchive.Entry entry; (entry = zip.nextEntry()) != null;) {

                    Matcher matcher =
                        INFO_PLIST_PATTERN.matcher(entry.getNormalizedName());
                    if (matcher.matches()) {
                        result.add(new IpaReader(this, matcher.group(1), entry
                            .openStream()));
                    }
                }
            } catch (Exception e) {
                // Bundles read before the failing entry stay in the result.
                LOG.warn("Could not load bundle {}: {}", null, e.getMessage(), e);
            }
        } catch (IOException e) {
            LOG.warn("Could not completely load bundles: {}", e.getMessage(), e);
        } finally {
            StreamUtils.closeQuietly(zip);
        }
        // Never null; empty when no entry matched or the archive could not be opened.
        return result.toArray(new IpaReader[result.size()]);
    }

    public final IpaReader[] getBundles() {
        if (bundles == null) {
            bundles = loadBundles();
        }
        return bundles;
    }

}
